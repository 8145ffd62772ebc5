/*
 * Renders the paged order list: convert fills each item_order row from an OrderBean.ListBean and
 * shows or hides the sign-in, delete and platform tag views. LoadMoreModule adds the library's
 * load-more support. Taps on the delete icon and the sign-in button are reported as child clicks
 * to the listener the screen registers.
 */
package com.zenrinex.massagist.ui.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.order.bean.OrderBean

/**
 * @Description: 订单列表条目
 *
 */
class OrderAdapter(data: MutableList<OrderBean.ListBean>? = null) :
    BaseQuickAdapter<OrderBean.ListBean, BaseViewHolder>(R.layout.item_order, data),
    LoadMoreModule {

    init {
        // Only views registered here raise child-click events, so any new clickable view in
        // item_order must be added to this call.
        addChildClickViewIds(R.id.iv_delete_icon, R.id.tv_sign_in)
    }

    /**
     * An arrive_time of "0" counts the same as a blank one. For example, showSignIn "1" with
     * arrive_time "0" shows tv_sign_in and hides tv_already_sign_in, while showSignIn "0" with a
     * blank arrive_time hides both.
     */
    override fun convert(holder: BaseViewHolder, item: OrderBean.ListBean) {
        // 订单编号
        holder.setText(
            R.id.tv_order_number,
            resIdToString(R.string.order_sn_colon) + formatNullString(item.order_sn)
        )
            // 订单状态描述
            .setText(R.id.tv_order_status, formatNullString(item.status_text))
            // 最佳到达时间
            .setText(R.id.tv_appointment_time, formatNullString(item.best_time_text))
            // 订单金额合计
            .setText(R.id.tv_aggregate, "￥" + formatNullString(item.order_amount))
            // 订单车费
            .setText(R.id.tv_fare, "￥" + formatNullString(item.shipping_fee))
            // 签到按钮显隐,字段showSignIn为0时直接隐藏,否则已有到达时间时隐藏
            .setGone(
                R.id.tv_sign_in,
                "0" == item.showSignIn || (!item.arrive_time.isNullOrBlank() && "0" != item.arrive_time)
            )
            .setGone(
                R.id.tv_already_sign_in,
                item.arrive_time.isNullOrBlank() || "0" == item.arrive_time
            )
            .setGone(R.id.iv_delete_icon, "1" != item.can_del)
            // 服务名称
            .setText(R.id.tv_service_name, formatNullString(item.goodsInfo?.goods_name))
            // platform为1时显示33标签
            .setGone(R.id.iv_33_tag, "1" != item.platform)
            // platform为3时显示adw标签
            .setGone(R.id.iv_adw_tag, "3" != item.platform)
    }
}
