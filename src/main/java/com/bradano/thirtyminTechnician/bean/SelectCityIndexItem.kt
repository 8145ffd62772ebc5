/*
 * Groups cities under one city_char as an expandable list entry: every instance reports item type
 * TYPE_CITY_INDEX and level 0, and its expandable children are typed as CityBean.
 */
package com.bradano.thirtyminTechnician.bean

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bradano.action.bean.CityBean

data class SelectCityIndexItem(val cities: List<CityBean>,
                               val city_char: String) : AbstractExpandableItem<CityBean>(), MultiItemEntity {
    companion object {
        const val TYPE_CITY_INDEX = 0
    }

    override fun getItemType(): Int {
        return TYPE_CITY_INDEX
    }

    override fun getLevel(): Int {
        return 0
    }
}
