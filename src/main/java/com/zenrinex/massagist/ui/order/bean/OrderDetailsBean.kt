/*
 * Holds an order's details in two optional parts: the order record and the service ordered. Each
 * part is a data class whose fields are all nullable strings with defaults, so any part can be
 * built with no arguments.
 */
package com.zenrinex.massagist.ui.order.bean

/**
 * Both parts default to null rather than to an empty bean, so readers must check each one before
 * use.
 */
data class OrderDetailsBean(
    val orderInfo: OrderInfoBean? = null,
    val goodsInfo: ServiceBean? = null
) {

    /**
     * Amounts, coordinates, distance and the show and contact fields are all held as text that
     * defaults to an empty string, so callers must parse numbers themselves.
     */
    data class OrderInfoBean(
        val order_id: String? = "",
        val order_sn: String? = "",
        val massage_id: String? = "",
        val supplier_id: String? = "",
        val consignee: String? = "",
        val mobile: String? = "",
        val address: String? = "",
        val latitude: String? = "",
        val longitude: String? = "",
        val distance: String? = "",
        val shipping_name: String? = "",
        val add_time_text: String? = "",
        val best_time_text: String? = "",
        val confirm_time_text: String? = "",
        val serve_start_time_text: String? = "",
        val serve_end_time_text: String? = "",
        val order_amount: String? = "",
        val shipping_id: String? = "",
        val shipping_fee: String? = "",
        val bonus: String? = "",
        val difference_amount: String? = "",
        val postscript: String? = "",
        val massage_phone: String? = "",
        val status_text: String? = "",
        val showReceive: String? = "",
        val showDepart: String? = "",
        val can_contact_user: String? = ""
    )

    /**
     * Price, number and service time are strings too, so any arithmetic on them needs parsing
     * first.
     */
    data class ServiceBean(
        val goods_name: String? = "",
        val goods_price: String? = "",
        val goods_number: String? = "",
        val service_time: String? = ""
    )

}
