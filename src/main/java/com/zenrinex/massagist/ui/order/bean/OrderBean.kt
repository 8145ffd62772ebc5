/*
 * Holds one page of order results: a nullable order list plus optional paging data, where each
 * order nests at most one service item.
 */
package com.zenrinex.massagist.ui.order.bean

import com.zenrinex.massagist.network.model.bean.PagerBean

/**
 * Lists defaults to an empty list, but the type still allows null.
 */
data class OrderBean(
    val lists: List<ListBean>? = mutableListOf(),
    val pager: PagerBean? = null
){
    /**
     * Amounts, times and status flags all stay nullable strings, so callers must parse them.
     */
    data class ListBean(
        val order_id: String? = "",
        val order_sn: String? = "",
        val order_status: String? = "",
        val shipping_status: String? = "",
        val pay_status: String? = "",
        val shipping_fee: String? = "",
        val order_amount: String? = "",
        val add_time: String? = "",
        val status_text: String? = "",
        val best_time_text: String? = "",
        val can_del: String? = "",
        val showSignIn: String? = "",
        val arrive_time: String? = "",
        val platform: String? = "",
        val goodsInfo: ServiceBean? = null
    ){
        data class ServiceBean(
            val goods_id: String? = "",
            val goods_name: String? = "",
            val goods_number: String? = "",
            val goods_price: String? = ""
        )
    }
}
