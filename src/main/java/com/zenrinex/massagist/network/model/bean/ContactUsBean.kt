/*
 * Holds a nullable list of key and value pairs plus a nullable contact phone string.
 */
package com.zenrinex.massagist.network.model.bean

class ContactUsBean(
    val lists: List<ListBean>? = mutableListOf(),
    val contactPhone: String? = "",
) {
    data class ListBean(
        val key: String? = "",
        val value: String? = "",
    )
}
