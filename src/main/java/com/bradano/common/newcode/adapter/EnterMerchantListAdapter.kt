/*
 * Binds each merchant ListBean to one item_merchant_list_view row. The logo is loaded into the
 * image view, and the name and four statistics are written to text views with Chinese label
 * prefixes.
 */
package com.bradano.common.newcode.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.common.R
import com.bradano.common.newcode.bean.EnterMerchantListBean
import com.bradano.common.newcode.utils.ImageLoaderUtils

/**
 *申驻商户列表适配器
 */
class EnterMerchantListAdapter(data: MutableList<EnterMerchantListBean.ListBean>?) :  BaseQuickAdapter<EnterMerchantListBean.ListBean, BaseViewHolder>(R.layout.item_merchant_list_view, data) {

    override fun convert(helper: BaseViewHolder?, item: EnterMerchantListBean.ListBean?) {
        // For a null holder or item, the row keeps whatever content it had before.
        if (helper == null || item == null) {
            return
        }

        ImageLoaderUtils.display(mContext, item.logo, helper.getView<AppCompatImageView>(R.id.iv_merchant_img))

        // Labels are joined as they stand, so entry_time "3年" shows as "开店时长：3年". An empty field
        // shows only its label.
        helper.setText(R.id.tv_merchant_name, item.supplier_name)
            .setText(R.id.tv_merchant_open_time, "开店时长：" + item.entry_time)
            .setText(R.id.tv_merchant_good_comment, "好评率 " + item.high_evaluate)
            .setText(R.id.tv_merchant_service_count, "服务次数 " + item.order_count)
            .setText(R.id.tv_merchant_comment_number, "评价 " + item.comment_count)
    }
}
