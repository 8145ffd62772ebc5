/*
 * Renders merchant search results as rows showing the logo, the name and four figures with fixed
 * Chinese labels. Every field goes through formatNullString before display. LoadMoreModule lets
 * the owning list page in more results.
 */
package com.zenrinex.massagist.ui.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.loadImage
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.home.bean.CanEnterMerchantBean

/**
 * 可入驻咨询查询结果适配器
 */
class ConsultMerchantHomeAdapter(data: MutableList<CanEnterMerchantBean.ListBean>? = null) :
    BaseQuickAdapter<CanEnterMerchantBean.ListBean, BaseViewHolder>(
        R.layout.item_consult_merchant_home, data
    ), LoadMoreModule {

    init {
        // Registering these ids is what makes taps on the enter and contact buttons reach the
        // adapter's child-click listener. A view left out of this list never triggers that
        // listener.
        addChildClickViewIds(R.id.tv_enter_merchant, R.id.tv_contact_merchant)
    }

    override fun convert(holder: BaseViewHolder, item: CanEnterMerchantBean.ListBean) {
        holder.getView<ImageView>(R.id.riv_merchant_image)
            .loadImage(formatNullString(item.logo_path))

        holder.setText(R.id.tv_merchant_name, item.supplier_name)
            .setText(
                R.id.tv_merchant_open_time,
                "开店时长：${formatNullString(item.entry_time_text)}"
            )
            .setText(
                R.id.tv_merchant_good_comment,
                "好评率 ${formatNullString(item.high_evaluate_text)}"
            )
            .setText(
                R.id.tv_merchant_service_count,
                "服务次数 ${formatNullString(item.order_count)}"
            )
            .setText(
                R.id.tv_merchant_comment_number,
                "评价 ${formatNullString(item.comment_count)}"
            )

    }
}
