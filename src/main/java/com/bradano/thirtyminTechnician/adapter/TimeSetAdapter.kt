/*
 * Lists appointment time slots, each showing start and end times inside a SwipeMenuLayout with
 * delete and edit buttons. All taps go to one optional listener. Delete calls onDeleteClick, while
 * both edit and a tap on the row body call onItemClick, and they differ only in the view passed
 * along.
 */
package com.bradano.thirtyminTechnician.adapter

import android.content.Context
import android.widget.Button
import android.widget.LinearLayout
import com.bradano.action.bean.MassageAppointBean
import com.bradano.common.adapter.PullRecylerBaseAdapter
import com.bradano.common.adapter.PullRecylerViewHolder
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.view.OnItemClickListener
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

class TimeSetAdapter(context: Context, dataList: MutableList<MassageAppointBean.DataBeanX.DataBean>) :
    PullRecylerBaseAdapter<MassageAppointBean.DataBeanX.DataBean>(
        context,
        R.layout.adapter_time_set,
        dataList
    ) {

    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun convert(helper: PullRecylerViewHolder?, item: MassageAppointBean.DataBeanX.DataBean?) {
        // start_time and end_time are shown through toString, without any formatting.
        helper!!.setText(R.id.tv_time_start, item!!.start_time.toString())
        helper.setText(R.id.tv_time_end, item.end_time.toString())
        val smLayout = helper.getView(R.id.sm_layout) as SwipeMenuLayout
        val btnDelete = helper.getView(R.id.btn_delete) as Button
        btnDelete.setOnClickListener {
            if (onItemClickListener != null) {
                // adapterPosition is read at tap time, so it follows later inserts and removals.
                // It is -1 (NO_POSITION) while the row is being removed.
                onItemClickListener!!.onDeleteClick(helper.adapterPosition)
            }
        }
        val btnEdit = helper.getView(R.id.btn_edit) as Button
        btnEdit.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(it, helper.adapterPosition)
            }
            // Only the edit tap closes the swipe menu. A delete tap leaves it open.
            smLayout.smoothClose()
        }
        val llItem = helper.getView(R.id.ll_item) as LinearLayout
        llItem.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(it, helper.adapterPosition)
            }
        }

    }

}
