/*
 * Callback for a RecyclerView item tap, given item data, position and holder.
 */
package com.bradano.thirtyminTechnician.adapter;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public interface OnItemClickListener<T> {

    void onItemClick(T entity, int position, ViewHolder holder);
}
