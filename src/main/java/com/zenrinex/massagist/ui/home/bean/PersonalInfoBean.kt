/*
 * Holds a personal profile in two nested data classes. The outer massageInfo defaults to null, so
 * a missing profile reads differently from one whose fields are all empty strings.
 */
package com.zenrinex.massagist.ui.home.bean

data class PersonalInfoBean(
    val massageInfo: MassagistInfo? = null,
) {

    /**
     * Every field is a nullable String that defaults to empty, so numeric-looking values such as
     * mass_num or max_order_distance must be parsed by callers.
     */
    data class MassagistInfo(
        val massage_id: String? = "",
        val name: String? = "",
        val headimg_path: String? = "",
        val mass_num: String? = "",
        val mobile: String? = "",
        val experience: String? = "",
        val sex: String? = "",
        val type_name: String? = "",
        val birthplace: String? = "",
        val max_order_distance: String? = "",
        val traffic_type: String? = "",
        val desc: String? = "",
        val supplier_id: String? = "",
        val city_id: String? = "",
        val service_type: String? = "",
        val similar_text: String? = "",
        val city_name: String? = "",
        val supplier_name: String? = "",
        val refuse_avatar: String? = "",
        val refuse_cert: String? = "",
        val refuse_health: String? = "",
    )
}
