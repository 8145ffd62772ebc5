/*
 * Holds one service's detail: a goodsExist string beside an optional goods record with a name,
 * time, process and four string lists.
 */
package com.zenrinex.massagist.ui.mine.bean

data class ServiceDetailBean(
    val goodsExist: String? = "",
    val goodsInfo: GoodsInfoBean? = null
) {
    /**
     * Default lists are created fresh for each instance, but their nullable types still admit
     * null.
     */
    data class GoodsInfoBean(
        val goods_id: String? = "",
        val goods_name: String? = "",
        val service_time: String? = "",
        val service_process: String? = "",
        val apply_group: MutableList<String>? = mutableListOf(),
        val unfavorable_group: MutableList<String>? = mutableListOf(),
        val service_tool: MutableList<String>? = mutableListOf(),
        val service_efficacy: MutableList<String>? = mutableListOf()
    )
}
