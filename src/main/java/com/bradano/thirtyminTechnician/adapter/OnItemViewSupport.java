/*
 * Returns an int choosing which item view to use for the given item.
 */
package com.bradano.thirtyminTechnician.adapter;

public interface OnItemViewSupport<T> {
    int getSupportItemView(T itemList);
}
