/*
 * Carries a city id, a certify id and a city message, all defaulting to empty strings.
 */
package com.zenrinex.massagist.ui.home.bean

data class ChangeLocationBean(
        val city_id: String? = "",
        val certifyId: String? = "",
        val city_msg: String? = ""
)
