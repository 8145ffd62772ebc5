/*
 * Holds the city-list response: the cities grouped under their first letter, the list of those
 * letters, and a separate list of hot cities. Every field defaults to an empty list or an empty
 * string, so an instance can be built with no arguments.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.model.bean

/**
 * 获取城市列表
 */
data class CityIndexBean(
    // 所有城市
    var lists: MutableList<ListBean> = mutableListOf(),
    // 所有城市的首字母
    var index_lists: MutableList<String> = mutableListOf(),
    // 热门城市
    var city_lists: MutableList<CityListsBean> = mutableListOf()
) {

    /**
     * One letter group: the letter in city_char and the cities filed under it.
     */
    data class ListBean(
        // 城市首字母
        var city_char: String = "",
        // 城市下所有的城市
        var cities: MutableList<CitiesBean> = mutableListOf()
    ) {
        /**
         * Has the same four fields as CityListsBean, but it is a separate nested type, so the two
         * are not interchangeable.
         */
        data class CitiesBean(
            // 城市ID
            var city_id: String = "",
            // 城市名
            var city_name: String = "",
            // 城市名首字母
            var city_char: String = "",
            // (1=热门城市；2=普通城市)
            var popular: String = ""
        )
    }

    /**
     * 热门城市的bean
     */
    data class CityListsBean(
        // 城市ID
        var city_id: String = "",
        // 城市名
        var city_name: String = "",
        // 城市名首字母
        var city_char: String = "",
        // (1=热门城市；2=普通城市)
        var popular: String = ""
    )
}
