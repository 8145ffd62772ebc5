/*
 * Holds a supplier phone string beside a nullable list of services, each with an id, name, time,
 * price and image string.
 */
package com.zenrinex.massagist.ui.mine.bean

data class ServiceProjectBean(
    val supplier_phone: String? = "",
    val lists: MutableList<ListBean>? = mutableListOf()
){
    data class ListBean(
        val goods_id: String? = "",
        val goods_name: String? = "",
        val service_time: String? = "",
        val price: String? = "",
        val service_image: String? = ""
    )
}
