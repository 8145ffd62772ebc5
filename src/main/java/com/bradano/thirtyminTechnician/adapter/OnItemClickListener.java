package com.bradano.thirtyminTechnician.adapter;

public interface OnItemClickListener<T> {

    /**
     * Receives the clicked entity, its adapter position and the row's holder.
     */
    void onItemClick(T entity, int position, ViewHolder holder);
}
