/*
 * Shows search results and full category lists with the same row layout as
 * OperationCourseLisAdapter, filling only the title. Its items come from
 * OperationCourseSearchAndAllBean rather than from a category's question list.
 */
package com.zenrinex.massagist.ui.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.mine.bean.OperationCourseSearchAndAllBean

/**
 * 搜索和分类列表的适配器
 */
class OperationCourseSearchAndAllAdapter(data: MutableList<OperationCourseSearchAndAllBean.ListBean>? = null) :
    BaseQuickAdapter<OperationCourseSearchAndAllBean.ListBean, BaseViewHolder>(
        R.layout.item_operation_course_list,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: OperationCourseSearchAndAllBean.ListBean) {
        holder.setText(R.id.rv_operation_course_title, item.title)
    }
}
