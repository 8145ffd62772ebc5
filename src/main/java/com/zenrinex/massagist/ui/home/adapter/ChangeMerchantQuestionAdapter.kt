/*
 * Binds each question entry to a row, with the title on top and the content lines joined into one
 * details text. Null or empty content shows the "none" string instead.
 */
package com.zenrinex.massagist.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.extension.resIdToString
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.order.bean.QuestionBean

/**
 * 换商家问题界面列表适配器
 */
class ChangeMerchantQuestionAdapter(data: MutableList<QuestionBean.ListBean>? = null) :
    BaseQuickAdapter<QuestionBean.ListBean, BaseViewHolder>(
        R.layout.item_change_merchant_question_m,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: QuestionBean.ListBean) {
        holder.setText(R.id.tv_question_title, item.title)
        val contents = item.content
        if (contents.isNullOrEmpty()) {
            holder.setText(R.id.tv_question_details, resIdToString(R.string.none))
        } else {
            val builder = StringBuilder()
            // A single line is shown as is, and several lines each get a trailing newline,
            // including the last one; for example, ["a","b"] becomes "a\nb\n".
            if (contents.size == 1) {
                builder.append(contents[0])
            } else {
                contents.forEach {
                    builder.append(it).append("\n")
                }
            }
            holder.setText(R.id.tv_question_details, builder.toString())
        }
    }
}
