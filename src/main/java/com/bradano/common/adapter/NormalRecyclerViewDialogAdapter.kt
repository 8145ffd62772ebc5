/*
 * Renders each string in its list as one item_normal_rv_dialog row, with the text in tv_content. A
 * null list is replaced by an empty one.
 */
package com.bradano.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.R

class NormalRecyclerViewDialogAdapter(data: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>
        (R.layout.item_normal_rv_dialog, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_content, item)
    }

}
