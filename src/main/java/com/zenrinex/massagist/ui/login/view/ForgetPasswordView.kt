/*
 * Exposes a password-reset form's nullable text fields and whether a code was requested.
 */
package com.zenrinex.massagist.ui.login.view

interface ForgetPasswordView {

    val newPasswordText: String?

    val confirmPasswordText: String?

    val verificationCodeText: String?

    val massagistAccountText: String?

    val isGetCode: Boolean

}
