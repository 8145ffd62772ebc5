/*
 * Checks a six-character verification code and a six-character password from the activity, sends
 * them encrypted through the model's createADWAccount call, and reports the result in a dialog. A
 * non-null result shows the returned phone, password and message list. A null result shows a plain
 * success reminder. Every button in either dialog posts HomeRefreshEvent and then calls back(). A
 * failed request only shows the error message, so the screen stays open for another try.
 */
package com.zenrinex.massagist.ui.home.presenter

import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.sendMessageEvent
import com.bradano.common.extension.showToast
import com.bradano.common.utils.KeyboardUtils
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.event.HomeRefreshEvent
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.ui.home.activity.CreateADWAccountActivity
import com.zenrinex.massagist.utils.AppMarketUtil
import com.zenrinex.massagist.utils.DialogUtils

class CreateADWAccountPresenter : BasePresenter<CreateADWAccountActivity>() {

    fun createADWAccount() {
        val verificationCode = view.getVerificationCode()
        val password = view.getPassword()
        // The blank check runs before the length check, so the length check only sees a non-null
        // value; for example "12345" passes here and then fails the next check with
        // verification_code_right_tips.
        if (verificationCode.isNullOrBlank()) {
            R.string.verification_code_tips.showToast()
            return
        }
        // Only the length is checked, so any six characters pass, such as "abc123".
        if ( verificationCode.length != 6) {
            R.string.verification_code_right_tips.showToast()
            return
        }
        if ( password.isNullOrBlank()) {
            R.string.password_number_tips.showToast()
            return
        }
        if ( password.length != 6) {
            R.string.password_number_right_tips.showToast()
            return
        }

        // The keys verify_code and password are the request field names, and the map is encrypted
        // before it reaches the model.
        val map = mutableMapOf("verify_code" to verificationCode,
            "password" to password)
        model.createADWAccount(map.encrypt(), view)
            .subscribeLoading(
                activity,
                onSuccess = {
                    if (it != null) {
                        // formatNullString is applied to the phone and password, so a missing
                        // accountInfo still reaches the dialog.
                        DialogUtils.showCreateADWAccountDialog(context,
                            it.accountInfo?.phone.formatNullString(),
                            it.accountInfo?.password.formatNullString(),
                            it.messageLists,
                            downloadADWMassagistClickListener = {
                                AppMarketUtil.toAppMarket(context)
                                HomeRefreshEvent().sendMessageEvent()
                                back()
                            }, closeClickListener = {
                                HomeRefreshEvent().sendMessageEvent()
                                back()
                            }
                        )
                    } else {
                        // A null body still counts as success, so the user gets a generic
                        // registration notice instead of the account details.
                        DialogUtils.showReminderDialog(
                            context,
                            R.string.dialog_register_success_tips.resIdToString(),
                            confirmListener = {
                                HomeRefreshEvent().sendMessageEvent()
                                back()
                            },
                        )
                    }
                },
                onFailed =
                { code, msg -> DialogUtils.showErrorDialog(activity, msg) }
            )
    }

    /**
     * The keyboard is closed while the activity is still alive, then the activity is finished and
     * its exit animation plays.
     */
    private fun back() {
        KeyboardUtils.closeKeyBoard(activity)
        view.finish()
        view.activityExitAnimation()
    }
}
