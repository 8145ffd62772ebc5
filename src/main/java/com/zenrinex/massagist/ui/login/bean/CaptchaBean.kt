/*
 * Holds one nullable code string that defaults to empty.
 */
package com.zenrinex.massagist.ui.login.bean

data class CaptchaBean(
    val code: String? = ""
)
