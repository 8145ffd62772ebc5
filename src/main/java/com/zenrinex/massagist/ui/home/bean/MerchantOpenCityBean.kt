/*
 * Carries the list of opened cities and a message string, both defaulting to empty.
 */
package com.zenrinex.massagist.ui.home.bean

/**
 * 描述: 开通城市实体类
 */
data class MerchantOpenCityBean(
    val cityLists: List<ListBean>? = ArrayList(),
    val city_msg: String? = ""
) {
    /**
     * Holds one city's id and name.
     */
    data class ListBean(
        val city_id: String? = "",
        val city_name: String? = ""
    )
}
