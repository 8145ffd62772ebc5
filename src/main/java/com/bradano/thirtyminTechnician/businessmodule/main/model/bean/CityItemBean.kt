/*
 * One row of a city list shown by a multi-type adapter; item_type selects whether the row is a
 * letter index or a city name.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 选中城市列表
 */
data class CityItemBean(
        var item_type: Int = -1,
        // 城市ID
        var cityId: String = "",
        // 城市名
        var cityName: String = "",
        // 城市名首字母
        var cityIndex: String = ""
) : MultiItemEntity {

    /**
     * 返回列表项类型
     */
    override fun getItemType(): Int {
        // Returns item_type as stored, so the default -1 matches neither TYPE_CITY_INDEX nor
        // TYPE_CITY_NAME.
        return item_type
    }

    companion object {
        /**
         * 索引项
         */
        const val TYPE_CITY_INDEX = 1
        /**
         * 城市名项
         */
        const val TYPE_CITY_NAME = 2
    }

}
