/*
 * Shows each service of an order list entry as a single line of text, with BaseQuickAdapter
 * calling convert once for each item.
 */
package com.zenrinex.massagist.ui.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.extension.resIdToString
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.order.bean.OrderBean

/**
 * 订单布局适配器
 */
class OrderServiceAdapter(
    data: MutableList<OrderBean.ListBean.ServiceBean>? = null
) : BaseQuickAdapter<OrderBean.ListBean.ServiceBean, BaseViewHolder>(R.layout.item_order_service_m, data) {
    override fun convert(holder: BaseViewHolder, item: OrderBean.ListBean.ServiceBean) {
        // A null name or count becomes empty text, and four tabs set the ×count apart from the
        // name.
        holder.setText(R.id.tv_service, "${resIdToString(R.string.service_colon)}${item.goods_name ?: ""}\t\t\t\t×${item.goods_number ?: ""}")
    }
}
