/*
 * Callback for a RecyclerView item long press, given data, position and holder.
 */
package com.bradano.thirtyminTechnician.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public interface OnItemLongClickListener<T> {

    void onLongItemClick(T entity, int position, ViewHolder holder);
}
