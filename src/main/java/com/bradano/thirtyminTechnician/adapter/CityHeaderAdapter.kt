/*
 * Shows a list of CityBean items as rows built from adapter_city_header, each row displaying only
 * the city's name in tv_city.
 */
package com.bradano.thirtyminTechnician.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.action.bean.CityBean
import com.bradano.thirtyminTechnician.R

class CityHeaderAdapter(data: List<CityBean>) :
    BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.adapter_city_header, data) {

    override fun convert(helper: BaseViewHolder, item: CityBean) {
        helper.setText(R.id.tv_city, item.city_name)
    }
}
