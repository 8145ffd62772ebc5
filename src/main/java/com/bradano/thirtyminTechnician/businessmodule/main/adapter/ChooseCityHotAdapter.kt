/*
 * Binds each hot-city entry to the item_hot_city layout, showing only its city name. The starting
 * list may be null, and null holders or items are skipped without binding.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.CityHotBean

class ChooseCityHotAdapter(data: MutableList<CityHotBean>?) :
    BaseQuickAdapter<CityHotBean, BaseViewHolder>(R.layout.item_hot_city, data) {

    override fun convert(helper: BaseViewHolder?, item: CityHotBean?) {
        if (helper == null || item == null) {
            return
        }

        helper.setText(R.id.tv_hot_city, item.cityName)
    }
}
