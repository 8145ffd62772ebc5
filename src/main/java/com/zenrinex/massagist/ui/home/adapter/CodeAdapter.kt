/*
 * Binds each string directly as the text of the single tv_number view in an item_code row, with no
 * formatting.
 */
package com.zenrinex.massagist.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrinex.massagist.R

class CodeAdapter(data: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_code, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_number, item)
    }
}
