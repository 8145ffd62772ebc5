/*
 * Nullable list of cities, each a nullable string id and name pair.
 */
package com.zenrinex.massagist.ui.home.bean

data class OpenCityBean(var lists: MutableList<ListBean>? = mutableListOf()) {
    data class ListBean(var city_id: String? = "", var city_name: String? = "")
}
