/*
 * Wraps an optional nested card record whose text fields all default to empty strings but also
 * accept null.
 */
package com.zenrinex.massagist.ui.home.bean

//身份证识别
data class RegisterUploadFileBean (
    val cardInfo: CardInfoBean? = null
) {
    data class CardInfoBean (
        val Address: String? = "",
        val Birth: String? = "",
        val IdNum: String? = "",
        val Name: String? = "",
        val Nation: String? = "",
        val Sex: String? = ""
    )
}
