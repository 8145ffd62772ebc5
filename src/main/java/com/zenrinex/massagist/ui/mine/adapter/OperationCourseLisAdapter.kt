/*
 * Shows the questions of one category, each row showing only its title. OperationCourseAdapter
 * builds one of these for each category row and sets its item click itself.
 */
package com.zenrinex.massagist.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.mine.bean.OperationCourseBean

/**
 * 分类课列表的适配器
 */
class OperationCourseLisAdapter(data: MutableList<OperationCourseBean.ListBean.QuestionsList>? = null) :
    BaseQuickAdapter<OperationCourseBean.ListBean.QuestionsList, BaseViewHolder>(
        R.layout.item_operation_course_list,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: OperationCourseBean.ListBean.QuestionsList) {
        holder.setText(R.id.rv_operation_course_title, item.title)
    }
}
