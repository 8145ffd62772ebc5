/*
 * Supplies the password and verification code for creating an ADW account.
 */
package com.zenrinex.massagist.ui.home.view

interface CreateADWAccountView {

    fun getPassword():String

    fun getVerificationCode():String
}
