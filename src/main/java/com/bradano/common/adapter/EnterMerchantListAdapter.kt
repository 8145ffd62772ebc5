/*
 * Binds each merchant entry to one item_merchant_list_view row through BaseQuickAdapter, which
 * calls convert for every row it shows or rebinds. A null data argument leaves the adapter with
 * its own empty list.
 */
package com.bradano.common.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.R
import com.bradano.common.bean.EnterMerchantListBean
import com.bradano.common.utils.ImageLoaderUtils

class EnterMerchantListAdapter(data: MutableList<EnterMerchantListBean.ListBean>? = null) :
    BaseQuickAdapter<EnterMerchantListBean.ListBean, BaseViewHolder>
        (R.layout.item_merchant_list_view, data) {

    override fun convert(holder: BaseViewHolder, item: EnterMerchantListBean.ListBean) {
        val ivMerchantImg = holder.getView<AppCompatImageView>(R.id.iv_merchant_img)
        ImageLoaderUtils.display(context, item.logo, ivMerchantImg)
        // setText returns the holder, so the calls chain. The labels read shop open duration,
        // positive rating rate, service count and review count, and each is followed by the field
        // value as it stands.
        holder.setText(R.id.tv_merchant_name, item.supplier_name)
            .setText(R.id.tv_merchant_open_time, "开店时长：${item.entry_time}")
            .setText(R.id.tv_merchant_good_comment, "好评率 ${item.high_evaluate}")
            .setText(R.id.tv_merchant_service_count, "服务次数 ${item.order_count}")
            .setText(R.id.tv_merchant_comment_number, "评价 ${item.comment_count}")
    }

}
