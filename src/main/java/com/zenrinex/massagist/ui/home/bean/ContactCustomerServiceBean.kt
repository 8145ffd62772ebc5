/*
 * Holds customer-service contact data: a corp id, a URL, a telephone, an id and a path.
 */
package com.zenrinex.massagist.ui.home.bean

data class ContactCustomerServiceBean(
    val corpId: String? = "",
    val kfUrl: String? = "",
    val customerTel: String? = "",
    val original_id: String? = "",
    val path: String? = "",
)
