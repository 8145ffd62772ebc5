/*
 * Lists service items, each with its image, name, duration in minutes and price per person-time.
 * The delete icon is registered as a child click view, so the screen that attaches the child click
 * listener does the deleting.
 */
package com.zenrinex.massagist.ui.mine.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.loadImage
import com.bradano.common.extension.resIdToString
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.mine.bean.ServiceProjectBean

/**
 * 服务项目的适配器
 */
class ServiceProjectAdapter(data: MutableList<ServiceProjectBean.ListBean>? = null) :
    BaseQuickAdapter<ServiceProjectBean.ListBean, BaseViewHolder>(
        R.layout.item_service_project_m,
        data
    ) {
    init {
        // Without this registration, taps on the delete icon would not reach the child click
        // listener.
        addChildClickViewIds(R.id.iv_delete_icon)
    }

    override fun convert(holder: BaseViewHolder, item: ServiceProjectBean.ListBean) {
        holder.getView<ImageView>(R.id.iv_service_img).loadImage(item.service_image)
        holder.setText(R.id.tv_service_name, item.goods_name.formatNullString())
            .setText(
                R.id.tv_service_time,
                item.service_time.formatNullString() + resIdToString(R.string.minutes)
            )
            .setText(
                R.id.tv_service_price,
                "￥" + item.price.formatNullString() + " / " + resIdToString(R.string.person_time)
            )
    }
}
