/*
 * Binds each order row: it fills the order number, status, name, type, time, fee and amount texts,
 * and shows the delete icon unless can_del is "0". It fills a nested list with the order's goods
 * through OrderServiceListAdapter. Taps on the delete icon are reported as child clicks of this
 * adapter, so the host handles deletion.
 */
package com.bradano.thirtyminTechnician.businessmodule.order.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.order.model.bean.OrderListBean

class OrderAdapter(data: MutableList<OrderListBean.ListBean>?) : BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder>(R.layout.item_order_list, data) {

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder?, item: OrderListBean.ListBean?) {
        if (helper == null || item == null) return

        helper
            .setText(R.id.tv_order_number, "订单编号：" + item.order_sn)
            .setText(R.id.tv_order_status, item.format_status)
            .setText(R.id.tv_massager_name, item.massage_name)
            .setText(R.id.tv_massage_type, item.massage_type)
            .setText(R.id.tv_order_time, "下单时间：" + item.add_time)
            .setText(R.id.tv_transport, "（含交通费￥" + item.shipping_fee + "元）")
            .setText(R.id.tv_order_money, "￥" + item.order_amount + "元")
            .addOnClickListener(R.id.iv_delete)

        // Only the exact string "0" hides the icon; any other value, null included, shows it.
        if (item.can_del == "0") {
            helper.setVisible(R.id.iv_delete, false)
        } else {
            helper.setVisible(R.id.iv_delete, true)
        }

        val recyclerView = helper.getView<RecyclerView>(R.id.rv_service_list)

        // A new nested adapter is built on every bind, so a recycled row never keeps the previous
        // order's goods.
        val orderServiceListAdapter = OrderServiceListAdapter(item.goods_lists)

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = orderServiceListAdapter
        // Suppressing layout also drops scroll calls and touch events on the inner list, so it
        // stays static inside the row.
        recyclerView.suppressLayout(true)
    }
}
