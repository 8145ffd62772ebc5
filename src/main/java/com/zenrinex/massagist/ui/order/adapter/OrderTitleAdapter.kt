/*
 * Draws the order status tabs. Each tab's icon pair comes from its adapter position rather than
 * from the bean, and the bean's selected flag picks the text color and icon variant. The list
 * order must match the icon order: position 0 uses the all icons, then wait order, underway, wait
 * evaluate, already finish and already cancel for positions 1 to 5. A change to selected shows
 * only after the affected rows are bound again, for example through a notify call on the adapter.
 */
package com.zenrinex.massagist.ui.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.extension.resIdToColorId
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.order.bean.OrderTitleBean

/**
 * @description : 订单状态标题适配器,按位置显示对应图标及选中状态
 *
 */
class OrderTitleAdapter(data: MutableList<OrderTitleBean>? = null) :
    BaseQuickAdapter<OrderTitleBean, BaseViewHolder>(R.layout.item_order_title_m, data) {

    /**
     * Selected tabs get red_FA5656 text and the selected icon, others get gray_808080 text and the
     * normal icon. Each position branch repeats this same choice.
     */
    override fun convert(holder: BaseViewHolder, item: OrderTitleBean) {
        holder.setText(R.id.tv_title, item.title)
        // layoutPosition is read at bind time, so inserting, removing or moving tabs changes which
        // icon each title receives.
        when (holder.layoutPosition) {
            0 -> {
                if (item.selected) {
                    holder.setTextColor(R.id.tv_title, resIdToColorId(R.color.red_FA5656))
                    holder.setImageResource(R.id.iv_icon, R.mipmap.ic_order_all_selected_m)
                } else {
                    holder.setTextColor(R.id.tv_title, resIdToColorId(R.color.gray_808080))
                    holder.setImageResource(R.id.iv_icon, R.mipmap.ic_order_all_normal_m)
                }
            }
            1 -> {
                if (item.selected) {
                    holder.setTextColor(R.id.tv_title, resIdToColorId(R.color.red_FA5656))
                    holder.setImageResource(R.id.iv_icon, R.mipmap.ic_order_wait_order_selecred_m)
                } else {
                    holder.setTextColor(R.id.tv_title, resIdToColorId(R.color.gray_808080))
                    holder.setImageResource(R.id.iv_icon, R.mipmap.ic_order_wait_order_normal_m)
                }
            }
            2 -> {
                if (item.selected) {
                    holder.setTextColor(R.id.tv_title, resIdToColorId(R.color.red_FA5656))
                    holder.setImageResource(R.id.iv_icon, R.mipmap.ic_order_underway_selected_m)
                } else {
                    holder.setTextColor(R.id.tv_title, resIdToColorId(R.color.gray_808080))
                    holder.setImageResource(R.id.iv_icon, R.mipmap.ic_order_underway_normal_m)
                }
            }
            3 -> {
                if (item.selected) {
                    holder.setTextColor(R.id.tv_title, resIdToColorId(R.color.red_FA5656))
                    holder.setImageResource(R.id.iv_icon, R.mipmap.ic_order_wait_evaluate_selected_m)
                } else {
                    holder.setTextColor(R.id.tv_title, resIdToColorId(R.color.gray_808080))
                    holder.setImageResource(R.id.iv_icon, R.mipmap.ic_order_wait_evaluate_normal_m)
                }
            }
            4 -> {
                if (item.selected) {
                    holder.setTextColor(R.id.tv_title, resIdToColorId(R.color.red_FA5656))
                    holder.setImageResource(R.id.iv_icon, R.mipmap.ic_order_already_finish_selected_m)
                } else {
                    holder.setTextColor(R.id.tv_title, resIdToColorId(R.color.gray_808080))
                    holder.setImageResource(R.id.iv_icon, R.mipmap.ic_order_already_finish_normal_m)
                }
            }
            // Position 5 is the last one handled. A tab at position 6 or later matches no branch,
            // so only its title is set, with no color or icon change.
            5 -> {
                if (item.selected) {
                    holder.setTextColor(R.id.tv_title, resIdToColorId(R.color.red_FA5656))
                    holder.setImageResource(R.id.iv_icon, R.mipmap.ic_order_already_cancel_selected_m)
                } else {
                    holder.setTextColor(R.id.tv_title, resIdToColorId(R.color.gray_808080))
                    holder.setImageResource(R.id.iv_icon, R.mipmap.ic_order_already_cancel_normal_m)
                }
            }
        }
    }

}
