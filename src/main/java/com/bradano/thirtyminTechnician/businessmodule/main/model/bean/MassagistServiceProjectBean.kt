/*
 * Wraps a mutable ListBean list, empty by default.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.model.bean

data class MassagistServiceProjectBean(
    var lists: MutableList<ListBean> = mutableListOf()
) {
    /**
     * All fields, price and service_time included, are Strings defaulting to empty.
     */
    data class ListBean(
        var goods_id: String = "",
        var goods_name: String = "",
        var service_time: String = "",
        var price: String = "",
        var thumb: String = ""
    )
}
