/*
 * Models one page of an order list: the order rows, each with its goods lines, plus a PagerBean
 * for paging.
 */
package com.bradano.thirtyminTechnician.businessmodule.order.model.bean

import com.bradano.common.newcode.bean.PagerBean

/**
 * pager has no default, so every construction must pass it, though null is accepted. lists
 * defaults to a fresh empty mutable list.
 */
data class OrderListBean(
        val lists: MutableList<ListBean> = mutableListOf(),
        val pager: PagerBean?
) {
    /**
     * One order row. Status, amount, fee and time fields are all kept as raw strings, so any
     * numeric or date use needs parsing first.
     */
    data class ListBean(
            val order_id: String = "",
            val order_sn: String = "",
            val order_status: String = "",
            val shipping_status: String = "",
            val pay_status: String = "",
            val shipping_fee: String = "",
            val order_amount: String = "",
            val add_time: String = "",
            val massage_type: String = "",
            val massage_name: String = "",
            val format_status: String = "",
            val can_del: String = "",
            val goods_lists: MutableList<GoodsListBean> = mutableListOf()
    ) {
        /**
         * One goods line of an order. goods_number is a string like every other field.
         */
        data class GoodsListBean(
                val goods_name: String = "",
                val goods_number: String = ""
        )
    }
}
