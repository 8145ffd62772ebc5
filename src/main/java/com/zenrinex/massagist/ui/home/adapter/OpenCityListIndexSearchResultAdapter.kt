/*
 * Lists city search results with the indexed list's bean type, but one layout showing only the
 * city name.
 */
package com.zenrinex.massagist.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.home.bean.OpenCityListIndexItemBean

class OpenCityListIndexSearchResultAdapter(data: MutableList<OpenCityListIndexItemBean>? = null) :
    BaseQuickAdapter<OpenCityListIndexItemBean, BaseViewHolder>(R.layout.item_choose_city_search_result_m, data) {
    /**
     * Item type is ignored here, so every bean renders as a name row.
     */
    override fun convert(holder: BaseViewHolder, item: OpenCityListIndexItemBean) {
        holder.setText(R.id.tv_city_name, item.cityName)
    }
}
