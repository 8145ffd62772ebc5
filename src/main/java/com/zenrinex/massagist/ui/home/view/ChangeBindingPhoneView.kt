/*
 * Supplies old and new phone numbers, each with its own verification code, plus the isGetCode
 * flag.
 */
package com.zenrinex.massagist.ui.home.view

interface ChangeBindingPhoneView {

    fun getOldPhone(): String

    fun getOldVerificationCode(): String

    fun getNewPhone(): String

    fun getNewVerificationCode(): String

    fun isGetCode(): Boolean

}
