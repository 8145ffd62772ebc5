/*
 * Carries optional account info: account number, password, token and refresh token, each a
 * nullable string defaulting to empty.
 */
package com.zenrinex.massagist.ui.login.bean

data class RegisterSuccessBean(
    val accountInfo: AccountInfoBean? = null
) {
    data class AccountInfoBean(
        val accountNo: String? = "",
        val accountPwd: String? = "",
        val token: String? = "",
        val refresh_token: String? = "",
    )
}
