/*
 * Lists the text parts of an operation course's details, one string per row, each put as is into
 * the row's text view.
 */
package com.zenrinex.massagist.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrinex.massagist.R

/**
 * 运营课详情主要内容的部分的适配器
 */
class OperationCourseDetailsAdapter(data: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_operation_course_details_text, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.text, item)
    }
}
