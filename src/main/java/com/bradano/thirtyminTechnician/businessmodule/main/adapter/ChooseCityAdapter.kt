/*
 * Renders one city list that mixes two row kinds. Each CityItemBean's item type picks either the
 * index-letter layout or the city-name layout. convert then fills in the single text field that
 * layout holds.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.CityItemBean

class ChooseCityAdapter(data: MutableList<CityItemBean>?) :
    BaseMultiItemQuickAdapter<CityItemBean, BaseViewHolder>(data) {

    init {
        // 1: index letter row, 2: city name row
        addItemType(1, R.layout.item_city_index)
        addItemType(2, R.layout.item_city_name)
    }

    override fun convert(helper: BaseViewHolder?, item: CityItemBean?) {
        if (helper == null || item == null) {
            return
        }

        // Any type other than 1 is bound as a city-name row.
        if (helper.itemViewType == 1) {
            helper.setText(R.id.tv_city_index, item.cityIndex)
        } else {
            helper.setText(R.id.tv_city_name, item.cityName)
        }
    }
}
