/*
 * Checks the new phone number and its verification code from the view, then sends the old and new
 * numbers with their codes to change the bound phone. On success it logs the user out; a server
 * error is shown in a dialog.
 */
package com.zenrinex.massagist.ui.home.presenter

import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.ui.home.activity.ChangeBindingPhoneActivity
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.LoginUtils

class ChangeBindingPhonePresenter : BasePresenter<ChangeBindingPhoneActivity>() {
    /** 修改绑定手机号 */
    fun changeBindingPhone() {
        val phone = view.getOldPhone()
        val code = view.getOldVerificationCode()
        val newPhone = view.getNewPhone()
        val newCode = view.getNewVerificationCode()
        val isSend = view.isGetCode()
        // Checks run in this order, and only the first failing one shows its toast before
        // returning.
        when {
            newPhone.isBlank() -> {
                R.string.new_phone_tips.showToast()
                return
            }
            // Only the length is checked, so any 11-character string passes.
            newPhone.length != 11 -> {
                R.string.phone_right_tips.showToast()
                return
            }
            newCode.isBlank() -> {
                R.string.verification_code_tips.showToast()
                return
            }
            // Fails if no verification code has been requested, even when a code has been typed.
            !isSend -> {
                R.string.verification_code_send_tips.showToast()
                return
            }
        }
        // The old phone and code are sent without any local checks.
        val map = mutableMapOf(
            "phone" to phone,
            "phone_code" to code,
            "new_phone" to newPhone,
            "new_phone_code" to newCode
        )
        model.changeBindingPhone(map.encrypt(), view).subscribeLoading(activity, onSuccess = {
            R.string.modification_succeed.showToast()
            LoginUtils.logout(activity)
        }) { _, msg ->
            DialogUtils.showErrorDialog(activity, msg)
        }
    }
}
