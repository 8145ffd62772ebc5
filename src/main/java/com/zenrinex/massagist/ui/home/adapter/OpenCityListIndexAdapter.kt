/*
 * Renders one list that mixes index heading rows and city name rows; each bean's item type selects
 * both the row layout and which field is bound.
 */
package com.zenrinex.massagist.ui.home.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.home.bean.OpenCityListIndexItemBean

class OpenCityListIndexAdapter(data: MutableList<OpenCityListIndexItemBean>? = null) :
    BaseMultiItemQuickAdapter<OpenCityListIndexItemBean, BaseViewHolder>(data) {

    init {
        // These numbers must match the item types the beans report, and convert branches on the
        // same 1.
        addItemType(1, R.layout.item_city_index_m)
        addItemType(2, R.layout.item_city_name_m)
    }

    override fun convert(holder: BaseViewHolder, item: OpenCityListIndexItemBean) {
        when (holder.itemViewType) {
            1 -> {
                holder.setText(R.id.tv_city_index, item.cityIndex)
            }

            else -> {
                holder.setText(R.id.tv_city_name, item.cityName)
            }
        }
    }
}
