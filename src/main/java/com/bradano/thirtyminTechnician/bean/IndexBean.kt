/*
 * Holds a code, a message and data with a city list, index strings and per-index city groups.
 */
package com.bradano.thirtyminTechnician.bean

import com.bradano.action.bean.CityBean

data class IndexBean(
    val code: Int,
    val `data`: Data,
    val message: String
) {
    data class Data(
        val city_lists: List<CityBean>,
        val index_lists: List<String>,
        val lists: List<SelectCityIndexItem>
    )
}
