/*
 * Shows quick-guide questions: each row gets the item title and its content lines joined into one
 * text, or the none string when the content list is null or empty.
 */
package com.zenrinex.massagist.ui.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.extension.resIdToString
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.order.bean.QuestionBean

/**
 * @Description: 快速指引列表条目
 *
 */
class OrderAssistantAdapter(data: MutableList<QuestionBean.ListBean>? = null) :
    BaseQuickAdapter<QuestionBean.ListBean, BaseViewHolder>(
        R.layout.item_order_assistant_m, data
    ) {
    override fun convert(holder: BaseViewHolder, item: QuestionBean.ListBean) {
        holder.setText(R.id.tv_title, item.title)
        val content = item.content
        if (!content.isNullOrEmpty()) {
            val contentBuilder = StringBuilder()
            // A single line is shown as it is. With two or more lines, each one is followed by a
            // newline, so ["a","b"] becomes "a\nb\n" with a trailing break.
            if (content.size == 1) {
                contentBuilder.append(content[0])
            } else {
                content.forEachIndexed { _, s ->
                    contentBuilder.append(s)
                    contentBuilder.append("\n")
                }
            }
            holder.setText(R.id.tv_order_assistant_content, contentBuilder.toString())
        } else {
            holder.setText(R.id.tv_order_assistant_content, resIdToString(R.string.none))
        }
    }
}
