/*
 * Holds a nullable key/value list, empty by default, and a nullable contact phone string.
 */
package com.zenrinex.massagist.model.bean

class ContactUsBean(
    var lists: MutableList<ListBean>? = arrayListOf(),
    var contactPhone: String? = ""
) {
    data class ListBean(
        var key: String? = "",
        var value: String? = ""
    )
}
