/*
 * Row for a sectioned city list, typed as either an index header or a city name.
 */
package com.zenrinex.massagist.ui.home.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class OpenCityListIndexItemBean(
    var item_type:Int=-1,
    var cityId:String?="",
    var cityName:String?="",
    var cityIndex:String?=""
):MultiItemEntity{
    override val itemType: Int
        get() = item_type
    companion object{
        const val TYPE_CITY_INDEX = 1
        const val TYPE_CITY_NAME=2
    }
}
