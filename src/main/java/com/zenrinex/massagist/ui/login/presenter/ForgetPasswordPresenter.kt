/*
 * Checks the password-reset form and submits it. The checks run in a fixed order, and the first
 * failing one shows its toast and returns, so only one message appears per tap. A form that passes
 * every check is encrypted and sent. Success toasts and goes back, and failure opens an error
 * dialog.
 */
package com.zenrinex.massagist.ui.login.presenter

import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.ui.login.activity.ForgetPasswordActivity
import com.zenrinex.massagist.utils.DialogUtils

/**
 * 忘记密码
 */
class ForgetPasswordPresenter : BasePresenter<ForgetPasswordActivity>() {

    /**
     * 修改密码
     */
    fun modificationPassword() {
        val account = view.massagistAccountText
        val password = view.newPasswordText
        val confirmPassword = view.confirmPasswordText
        val verificationCode = view.verificationCodeText
        val getCode = view.isGetCode
        if (account.isBlank()) {
            R.string.massagist_account_tips.showToast()
            return
        }
        // The account must be exactly 11 characters long, so a 10-character entry is refused with
        // its own message.
        if (account.length != 11) {
            R.string.massagist_account_right_tips.showToast()
            return
        }
        if (password.isBlank()) {
            R.string.new_password_tips.showToast()
            return
        }
        // The allowed length is 6 to 15 inclusive, so a 5-character password is rejected and a
        // 15-character one passes.
        if (password.length < 6 || password.length > 15) {
            R.string.password_length_tips.showToast()
            return
        }
        if (confirmPassword.isBlank()) {
            R.string.confirm_password_tips.showToast()
            return
        }
        if (password != confirmPassword) {
            R.string.entered_passwords_differ.showToast()
            return
        }
        if (verificationCode.isBlank()) {
            R.string.verification_code_tips.showToast()
            return
        }
        // This check runs after the code has been filled in, so a typed code is still refused
        // unless the view reports that a code was requested.
        if (!getCode) {
            R.string.verification_code_send_tips.showToast()
            return
        }
        // Both password and confirm_password are sent, even though they have already been checked
        // as equal.
        val user = mutableMapOf(
            "mobile" to account,
            "password" to password,
            "confirm_password" to confirmPassword,
            "verify_code" to verificationCode
        ).encrypt()
        model.modificationPassword(user, view).subscribeLoading(
            activity,
            onSuccess = {
                // 修改成功
                R.string.modification_succeed.showToast()
                view.back()
            }, onFailed = { _, msg ->
                // 错误对话框
                DialogUtils.showErrorDialog(activity, msg)
            })
    }
}
