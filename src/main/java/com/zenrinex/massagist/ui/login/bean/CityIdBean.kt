/*
 * Wraps optional city info whose id and name are nullable strings defaulting to empty.
 */
package com.zenrinex.massagist.ui.login.bean

data class CityIdBean(
    val cityInfo: CityInfoBean? = null
) {
    data class CityInfoBean(
        val city_id: String? = "",
        val city_name: String? = ""
    )
}
