/*
 * Lists city search results, binding each CityItemBean's name into the search-result row. Unlike
 * ChooseCityAdapter, it ignores item type and index letter, so every result renders as a plain
 * name row.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.CityItemBean

class ChooseOpenCitySearchResultAdapter(data: MutableList<CityItemBean>?) :
    BaseQuickAdapter<CityItemBean, BaseViewHolder>(R.layout.item_choose_city_search_result, data) {

    override fun convert(helper: BaseViewHolder?, item: CityItemBean?) {
        if (helper == null || item == null) {
            return
        }

        helper.setText(R.id.tv_city_name, item.cityName)
    }
}
