package com.bradano.thirtyminTechnician.adapter;

public interface OnItemLongClickListener<T> {

    /**
     * Receives the long-pressed entity, its adapter position and its holder.
     */
    void onLongItemClick(T entity, int position, ViewHolder holder);
}
