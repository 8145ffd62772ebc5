/*
 * Checks the new-password form read from the activity in a fixed order and stops at the first
 * failed rule with a toast. Only when every check passes does it build the parameter map and send
 * it through encrypt to the model under a loading subscription. On success it shows a toast and
 * logs the user out through LoginUtils.
 */
package com.zenrinex.massagist.ui.mine.presenter

import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.ui.mine.activity.ChangePasswordActivity
import com.zenrinex.massagist.utils.LoginUtils

/**
 * 功能描述：修改密码页面 网络请求
 */
class ChangePasswordPresenter : BasePresenter<ChangePasswordActivity>() {
    
    /**
     * 修改密码
     */
    fun changePassword() {
        val newPasswordText = view.getNewPasswordText()
        val confirmPasswordText = view.getConfirmPasswordText()
        val verificationCodeText = view.getVerificationCodeText()
        // The code-requested flag is checked last, so a missing code request is reported only
        // after all text fields are valid.
        val isGetCode = view.isGetCode
        
        if (newPasswordText.isBlank()) {
            showToast(R.string.new_password_tips)
            return
        }
        // The bounds are inclusive and count untrimmed characters: 6 or 15 characters pass, while
        // 5 or 16 fail.
        if (newPasswordText.length < 6 || newPasswordText.length > 15) {
            showToast(R.string.password_length_tips)
            return
        }
        if (confirmPasswordText.isBlank()) {
            showToast(R.string.confirm_password_tips)
            return
        }
        // The comparison is exact and case-sensitive, with no trimming of either field.
        if (newPasswordText != confirmPasswordText) {
            showToast(R.string.entered_passwords_differ)
            return
        }
        if (verificationCodeText.isBlank()) {
            showToast(R.string.verification_code_tips)
            return
        }
        if (!isGetCode) {
            showToast(R.string.verification_code_send_tips)
            return
        }
        
        val params = mutableMapOf<String, Any>()
        params["password"] = newPasswordText
        params["verify_code"] = verificationCodeText
        model.changePassword(encrypt(params), view).subscribeLoading(activity, onSuccess = {
            showToast(R.string.modification_succeed)
            LoginUtils.logout(activity)
        })
    }
}
