/*
 * Binds one goods line inside an order row: the goods name, then its quantity prefixed with "×",
 * so a goods_number of 2 shows as "×2".
 */
package com.bradano.thirtyminTechnician.businessmodule.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.order.model.bean.OrderListBean

class OrderServiceListAdapter(data: MutableList<OrderListBean.ListBean.GoodsListBean>?) : BaseQuickAdapter<OrderListBean.ListBean.GoodsListBean, BaseViewHolder>(R.layout.item_order_service_list, data) {

    override fun convert(helper: BaseViewHolder?, item: OrderListBean.ListBean.GoodsListBean?) {
        // A null holder or item leaves the row unbound instead of failing.
        if (helper == null || item == null) return
        helper
            .setText(R.id.tv_service_name, item.goods_name)
            .setText(R.id.tv_service_number, "×" + item.goods_number)
    }
}
