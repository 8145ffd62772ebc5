/*
 * Binds each merchant entry into the item_consult_merchant_m row: the logo, the name and four
 * labelled figures for shop age, positive-rating rate, service count and review count. Each
 * nullable text goes through formatNullString before being joined to its label, while
 * supplier_name is set as it stands. LoadMoreModule plugs the adapter into BaseQuickAdapter's
 * paging support. The consult button is registered as a child-click view, so taps on it reach the
 * adapter's child-click listener instead of the item click.
 */
package com.zenrinex.massagist.ui.login.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.loadImage
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.login.bean.ConsultMerchantBean

/**
 * 咨询加盟商adapter
 * @param data 商家列表数据
 */
class ConsultMerchantAdapter(data: MutableList<ConsultMerchantBean.ListBean>? = null)
    : BaseQuickAdapter<ConsultMerchantBean.ListBean, BaseViewHolder>(R.layout.item_consult_merchant_m,data), LoadMoreModule{

        init {
            addChildClickViewIds(R.id.tv_consult_merchant)
        }

        override fun convert(holder: BaseViewHolder, item: ConsultMerchantBean.ListBean) {
        holder.getView<ImageView>(R.id.riv_merchant_image).loadImage(formatNullString(item.logo_path))
        holder.setText(R.id.tv_merchant_name, item.supplier_name)
            .setText(R.id.tv_merchant_open_time, "开店时长：" + formatNullString(item.entry_time_text))
            .setText(R.id.tv_merchant_good_comment, "好评率 ${formatNullString(item.high_evaluate_text)}")
            .setText(R.id.tv_merchant_service_count, "服务次数 ${formatNullString(item.order_count)}")
            .setText(R.id.tv_merchant_comment_number, "评价 ${formatNullString(item.comment_count)}")
    }
}
