package com.bradano.thirtyminTechnician.businessmodule.main.model.bean

/**
 * 城市热门
 */
data class CityHotBean(
    // 城市ID
    var cityId: String = "",
    // 城市名
    var cityName: String = ""
)
