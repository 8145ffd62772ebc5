/*
 * Shows the masseur's service tags, one string per row, each put as is into the row's tag text.
 */
package com.zenrinex.massagist.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrinex.massagist.R

/**
 * 按摩师服务标签适配器
 */
class ServiceIntroTagAdapter(data: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_service_intro_tag, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tag_text,item)
    }
}
