/*
 * Renders services as rows of adapter_service, each showing the name, the quantity prefixed with
 * x, the unit price with a per-visit suffix, and the duration followed by 分钟.
 */
package com.bradano.thirtyminTechnician.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.action.bean.ServiceBean
import com.bradano.thirtyminTechnician.R

class ServiceAdapter(data: List<ServiceBean>) :
    BaseQuickAdapter<ServiceBean, BaseViewHolder>(R.layout.adapter_service, data) {
    override fun convert(helper: BaseViewHolder?, item: ServiceBean?) {
        // A null helper or item leaves the row's views as they were.
        if (helper != null && item != null) {
            helper.setText(R.id.tv_service_name, item.goods_name)
                .setText(R.id.tv_count, "x" + item.goods_number)
                .setText(R.id.tv_price, "￥" + item.goods_price + "/人次")
                .setText(R.id.tv_service_time, item.service_time + "分钟")
        }
    }
}
