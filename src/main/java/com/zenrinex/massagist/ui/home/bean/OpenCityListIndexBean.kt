/*
 * Holds open cities three ways: grouped under a letter in lists, the letter strings in
 * index_lists, and flat in city_lists; every field is nullable but defaults to an empty list or
 * string.
 */
package com.zenrinex.massagist.ui.home.bean

data class OpenCityListIndexBean(
    val lists: List<ListBean>? = ArrayList(),
    val index_lists: List<String>? = ArrayList(),
    val city_lists: List<CityListBean>? = ArrayList(),
) {
    data class ListBean(
        val city_char: String?="",
        val cities: List<CitiesBean>? = ArrayList(),
    ) {
        /**
         * Same four string fields as CityListBean, kept as a separate type.
         */
        data class CitiesBean(
            val city_id: String? = "",
            val city_name: String? = "",
            val city_char: String? = "",
            val popular: String? = "",
        )
    }

    data class CityListBean(
        val city_id: String?="",
        val city_name: String?="",
        val city_char: String?="",
        val popular: String?="",
    )
}
