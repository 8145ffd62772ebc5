/*
 * Shows a list of strings in a RecyclerView through BaseQuickAdapter, binding each string as the
 * text of tv_content in one item_normal_rv_dialog row.
 */
package com.zenrinex.massagist.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrinex.massagist.R

class NormalRecyclerViewDialogAdapter @JvmOverloads constructor(data: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_normal_rv_dialog, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_content, item)
    }
}
