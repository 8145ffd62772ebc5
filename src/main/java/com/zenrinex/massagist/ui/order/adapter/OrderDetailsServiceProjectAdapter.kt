/*
 * Binds each service item of an order's details to one row of a RecyclerView list through
 * BaseQuickAdapter, which calls convert once per shown item with the matching entry from the data
 * list given here or set later.
 */
package com.zenrinex.massagist.ui.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.order.bean.OrderDetailsBean

/**
 * 订单详情服务项目布局
 *
 */
class OrderDetailsServiceProjectAdapter(
    data: MutableList<OrderDetailsBean.ServiceBean>? = null,
) : BaseQuickAdapter<OrderDetailsBean.ServiceBean, BaseViewHolder>(R.layout.item_order_detsils_service_project_m, data) {

    override fun convert(holder: BaseViewHolder, item: OrderDetailsBean.ServiceBean) {
        // The price reads as ￥ plus the formatted price, a slash and the per-visit text, the time
        // is followed by the minutes text, and the quantity gets an × prefix, so a goods_number of
        // 2 shows as ×2.
        holder.setText(R.id.tv_service_name, item.goods_name)
            .setText(R.id.tv_service_price,"￥${formatNullString(item.goods_price)} / ${resIdToString(R.string.person_time)}")
            .setText(R.id.tv_service_time,"${item.service_time}${resIdToString(R.string.minutes)}")
            .setText(R.id.tv_service_number,"×${item.goods_number}")
    }
}
