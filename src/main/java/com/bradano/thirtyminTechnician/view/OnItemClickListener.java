/*
 * Callback pair that reports a tap on an item with its view, or a delete at a position.
 */
package com.bradano.thirtyminTechnician.view;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view,int position);
    void onDeleteClick(int position);
}
