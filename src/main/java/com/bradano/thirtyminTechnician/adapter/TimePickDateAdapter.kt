/*
 * Shows selectable service dates and colours the checked one with the main colour. Taps go to an
 * optional OnItemClickListener along with the position. The adapter never changes the check flags
 * itself, so the highlight moves only after the click handler updates them and refreshes the list.
 */
package com.bradano.thirtyminTechnician.adapter

import android.content.Context
import android.os.Build
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import com.bradano.action.bean.ServiceTimeDay
import com.bradano.common.adapter.PullRecylerBaseAdapter
import com.bradano.common.adapter.PullRecylerViewHolder
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.view.OnItemClickListener

/**
 * The caller supplies the row layout, but it has to contain tv_order_date and cl_item because
 * convert casts both views.
 */
class TimePickDateAdapter(
    context: Context, layoutID: Int,
    datas: List<ServiceTimeDay.DataBean>
) :
    PullRecylerBaseAdapter<ServiceTimeDay.DataBean>(context, layoutID, datas) {
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Context.getColor(int) needs API 23, which is why this annotation is here.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun convert(holder: PullRecylerViewHolder, bean: ServiceTimeDay.DataBean) {
        val tv_order_date = holder.getView(R.id.tv_order_date) as TextView
        val cl_item = holder.getView(R.id.cl_item) as ConstraintLayout
        // the selected date is highlighted
        if (bean.check) {
            tv_order_date.setTextColor(context.getColor(R.color.massager_main_color))
        } else {
            tv_order_date.setTextColor(context.getColor(R.color.text_color))
        }
        tv_order_date.text = bean.date
        // The position is read when the row is tapped, so it stays current after items shift.
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener!!.onItemClick(it, holder.adapterPosition)
            }
        }
    }
}
