/*
 * Shows each operation-course category as a row with its name, a nested list of its questions and
 * a "see all" button. Tapping a nested question opens the details screen with that question's id.
 * Tapping "see all" opens the full category list with the category id and name. Both go through
 * the optional activity, so when it is null a tap does nothing.
 */
package com.zenrinex.massagist.ui.mine.adapter

import android.os.Bundle
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.weiget.decoration.NormalLinearDecoration
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.ui.mine.activity.OperationCourseAllActivity
import com.zenrinex.massagist.ui.mine.activity.OperationCourseDetailsActivity
import com.zenrinex.massagist.ui.mine.bean.OperationCourseBean

/**
 * 运营课里分类课列表的适配器
 */
class OperationCourseAdapter(
    data: MutableList<OperationCourseBean.ListBean>? = null,
    var activity: BaseActivity<*>? = null
) :
    BaseQuickAdapter<OperationCourseBean.ListBean, BaseViewHolder>(
        R.layout.item_operation_course,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: OperationCourseBean.ListBean) {
        holder.setText(R.id.tv_question_title, item.cate_name)

        holder.getView<RecyclerView>(R.id.rv_operation_course_list).apply {
            layoutManager = LinearLayoutManager(this@OperationCourseAdapter.context)
            // Rows are recycled, so without this check a reused inner list would gain one more
            // divider each time it is bound.
            if (itemDecorationCount == 0) {
                addItemDecoration(NormalLinearDecoration())
            }

            // A new inner adapter is built on every bind and holds only this category's questions.
            val operationCourseListAdapter = OperationCourseLisAdapter(item.questions)
            adapter = operationCourseListAdapter

            operationCourseListAdapter.setOnItemClickListener { adapter, view, position ->
                val bean = operationCourseListAdapter.data[position]
                activity?.startToActivity(
                    OperationCourseDetailsActivity::class.java, Bundle().apply {
                        putString("id", bean.id)
                    }
                )
            }
        }

        holder.getView<LinearLayoutCompat>(R.id.ll_sel_all).apply {
            setOnClickListener {
                activity?.startToActivity(
                    OperationCourseAllActivity::class.java,
                    Bundle().apply {
                        // The category id and name go under the keys "id" and "name" for the
                        // all-courses screen.
                        putString("id", item.cate_id)
                        putString("name", item.cate_name)
                    })
            }
        }
    }
}
