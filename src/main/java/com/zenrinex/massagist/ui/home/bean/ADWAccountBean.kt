/*
 * Holds account phone and password plus message strings; messages default to an empty mutable
 * list.
 */
package com.zenrinex.massagist.ui.home.bean

data class ADWAccountBean(
    val accountInfo: AccountInfoBean? = null,
    val messageLists: MutableList<String>? = arrayListOf()
) {
    data class AccountInfoBean(
        val phone: String? = "",
        val password: String? = ""
    )
}
