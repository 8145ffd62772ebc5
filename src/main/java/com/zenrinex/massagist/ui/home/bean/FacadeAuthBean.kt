/*
 * Pairs a request id with a certify id, both nullable and empty by default.
 */
package com.zenrinex.massagist.ui.home.bean

data class FacadeAuthBean(
    val requestId: String? = "",
    val certifyId: String? = ""
)
