/*
 * Shows hot cities in one fixed row layout, binding only each bean's city name into the row's text
 * view.
 */
package com.zenrinex.massagist.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.home.bean.OpenCityListIndexHotCityItemBean

/**
 * With no list given, the adapter starts empty until data is supplied later.
 */
class OpenCityListIndexHotCityAdapter(data: MutableList<OpenCityListIndexHotCityItemBean>? = null) :
    BaseQuickAdapter<OpenCityListIndexHotCityItemBean, BaseViewHolder>(R.layout.item_hot_city_m, data) {
    override fun convert(holder: BaseViewHolder, item: OpenCityListIndexHotCityItemBean) {
        holder.setText(R.id.tv_hot_city, item.cityName)
    }
}
