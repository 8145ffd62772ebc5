/*
 * Wraps one optional nested profile record; every profile field is a nullable string defaulting to
 * null, so numeric codes such as status and active_state arrive as text and need null checks.
 */
package com.zenrinex.massagist.ui.mine.bean

data class MineInfoBean(
    val massageInfo: MassagistInfoBean? = null,
) {
    data class MassagistInfoBean(
        val city_id: String? = null,
        val type_name: String? = null,
        val massage_id: String? = null,
        val supplier_id: String? = null,
        val phone: String? = null,
        val name: String? = null,
        val real_name: String? = null,
        val status: String? = null,//2审核通过/1审核中/4未通过
        val active_state: String? = null,//1已启用/2未启用
        val headimg_path: String? = null,
        val supplier_name: String? = null,
    )
}
