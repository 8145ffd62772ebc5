/*
 * Lists order counts grouped by month, one HistoryOrderBean per row. Each row shows its count and
 * a month label whose form depends on whether the entry falls in the current calendar year.
 */
package com.bradano.thirtyminTechnician.adapter

import android.content.Context
import com.bradano.action.bean.HistoryOrderBean
import com.bradano.common.adapter.PullRecylerBaseAdapter
import com.bradano.common.adapter.PullRecylerViewHolder
import com.bradano.thirtyminTechnician.R
import java.util.Calendar

class HistoryOrderCountAdapter(context: Context, dataList: List<HistoryOrderBean>) :
    PullRecylerBaseAdapter<HistoryOrderBean>(
        context,
        R.layout.adapter_history_count,
        dataList
    ) {

    /**
     * Read once when the adapter is built, so rows keep comparing against that year even if the
     * year turns while the adapter lives.
     */
    val year: Int = Calendar.getInstance().get(Calendar.YEAR)

    override fun convert(helper: PullRecylerViewHolder?, item: HistoryOrderBean?) {
        if (helper != null && item != null) {
            // entries of the current year show only the month
            if (item.year.toInt() == year) {
                helper.setText(R.id.tv_count_init, item.count.toString())
                helper.setText(R.id.tv_time_init, item.month + "月")
            } else {
                helper.setText(R.id.tv_count_init, item.count.toString())
                helper.setText(R.id.tv_time_init, item.year + "年" + item.month + "月")
            }
        }
    }
}
