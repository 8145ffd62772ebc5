/*
 * Binds notice entries to rows, showing the title and the content lines joined into one text. Null
 * or empty content shows the "none" string.
 */
package com.zenrinex.massagist.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.extension.resIdToString
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.order.bean.QuestionBean

/**
 * 入驻须知查询结果适配器
 */
class EnterMustReadAdapter(data: MutableList<QuestionBean.ListBean>? = null) :
    BaseQuickAdapter<QuestionBean.ListBean, BaseViewHolder>(
        R.layout.item_enter_must_read,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: QuestionBean.ListBean) {
        holder.setText(R.id.tv_title, item.title)
        val contents = item.content
        if (contents.isNullOrEmpty()) {
            holder.setText(R.id.tv_content, resIdToString(R.string.none))
        } else {
            val builder = StringBuilder()
            // One line is appended without a newline, and with several lines each one, including
            // the last, is followed by "\n".
            if (contents.size == 1) {
                builder.append(contents[0])
            } else {
                contents.forEach {
                    builder.append(it).append("\n")
                }
            }
            holder.setText(R.id.tv_content, builder.toString())
        }
    }
}
