/*
 * Renders one row per service project from the bean's lists. Each row has a thumbnail loaded
 * through ImageLoaderUtils into a RoundImageView, plus name, duration and price text.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.common.newcode.utils.ImageLoaderUtils
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.MassagistServiceProjectBean
import com.bradano.thirtyminTechnician.view.RoundImageView

class ServiceProjectAdapter(data:MutableList<MassagistServiceProjectBean.ListBean>?):
        BaseQuickAdapter<MassagistServiceProjectBean.ListBean,BaseViewHolder>
        (R.layout.item_massagist_service_project,data) {

    override fun convert(helper: BaseViewHolder?, item: MassagistServiceProjectBean.ListBean?) {
        if (helper == null || item == null) {
            return
        }
        // The view is fetched by type so the loader can draw into the rounded image view directly.
        val ivServiceImg = helper.getView<RoundImageView>(R.id.iv_service_img)
        ImageLoaderUtils.display(mContext,item.thumb,ivServiceImg)
        // Values are joined as strings with fixed units: service_time "60" becomes "60分钟"
        // (minutes), and price "98" becomes "￥98 / 人次" (per person-visit).
        helper.setText(R.id.tv_service_name,item.goods_name)
            .setText(R.id.tv_service_time,item.service_time + "分钟")
            .setText(R.id.tv_service_price,"￥" + item.price + " / 人次")
    }
}
