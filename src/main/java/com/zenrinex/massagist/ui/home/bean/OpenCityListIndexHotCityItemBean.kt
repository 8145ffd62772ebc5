/*
 * One hot city entry: nullable id and name, both defaulting to empty strings.
 */
package com.zenrinex.massagist.ui.home.bean

data class OpenCityListIndexHotCityItemBean(
    var cityId: String? = "",
    var cityName: String? = ""
)
