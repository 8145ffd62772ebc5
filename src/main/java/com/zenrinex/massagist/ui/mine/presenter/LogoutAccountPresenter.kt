/*
 * Drives the account-logoff page: it loads the current logoff record, sets which buttons and
 * reason widgets are shown, and keeps the record id for later. Submitting opens a
 * verification-code dialog whose confirm callback sends the trimmed reason with the code. Revoking
 * sends the stored id after a confirmation dialog. Both successful actions post HomeRefreshEvent
 * and close the page. Revocation depends on getLogoutAccountData having loaded a record first,
 * because it is the only place that fills the shared id.
 */
package com.zenrinex.massagist.ui.mine.presenter

import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.gone
import com.bradano.common.extension.invisible
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.sendMessageEvent
import com.bradano.common.extension.showToast
import com.bradano.common.extension.visible
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.event.HomeRefreshEvent
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.ui.mine.activity.LogoutAccountActivity
import com.zenrinex.massagist.ui.mine.bean.LogoutAccountInfoBean
import com.zenrinex.massagist.utils.DialogUtils

/**
 * 功能描述：注销用户页面 网络请求
 */
class LogoutAccountPresenter : BasePresenter<LogoutAccountActivity>() {
    /**
     * This holds the id of the loaded logoff record. It is set only when the response has info and
     * stays "" otherwise, which makes revocation show a failure dialog.
     */
    private var logoffId = ""
    
    /**
     * 获取注销用户信息数据
     */
    fun getLogoutAccountData() {
        // A null payload is ignored, so the widgets keep their current state.
        model.getLogoutAccountData(view).subscribeMultipleStatusViewIntact(
            activity, view.getMultipleStatusView(), onSuccess = {
                it?.let { composeLogoutAccountData(it) }
            })
    }
    
    /**
     * 注销用户信息数据处理
     */
    private fun composeLogoutAccountData(bean: LogoutAccountInfoBean) {
        val info = bean.info
        if (info != null) {
            logoffId = formatNullString(info.id)
            // Status "1" shows the revoke button with the read-only reason text. Any other status
            // hides the revoke button.
            if (formatNullString(info.status) == "1") {
                view.getRevocationLogoffButton().visible()
                view.getLogoffReasonEditText().invisible()
                view.getLogoffReasonTextView().visible()
            } else {
                view.getRevocationLogoffButton().gone()
            }
            // Both reason widgets get the same text, so whichever one ends up visible shows the
            // stored reason.
            view.getLogoffReasonEditText().setText(info.reason)
            view.getLogoffReasonTextView().text = info.reason
        } else {
            // With no info the revoke button is shown while the id is still blank, so tapping it
            // reaches the failure dialog in revocationLogoutAccount.
            view.getRevocationLogoffButton().visible()
        }
        
        // This runs after the status block and can override it. For example, status "1" with
        // show_submit "1" ends with the editable field visible and the text view hidden.
        if (formatNullString(bean.show_submit) == "1") {
            view.getSubmitButton().visible()
            view.getLogoffReasonEditText().visible()
            view.getLogoffReasonTextView().invisible()
        } else {
            view.getSubmitButton().gone()
        }
        
        // This applies only when show_submit is "0" and the raw status is "3": the reason becomes
        // read-only and an error dialog is shown.
        if ("0" == formatNullString(bean.show_submit) && info != null && "3" == info.status) {
            view.getLogoffReasonEditText().invisible()
            view.getLogoffReasonTextView().visible()
            DialogUtils.showErrorDialog(activity, resIdToString(R.string.revocation_logoff_tips))
        }
    }
    
    /**
     * 提交注销用户信息
     */
    fun submitLogoutAccount() {
        // The reason is trimmed before both the blank check and the request, so input made only of
        // spaces is rejected.
        val reason = view.getLogoffReasonEditText().text.toString().trim()
        if (reason.isBlank()) {
            showToast(R.string.logoff_reason_hint)
            return
        }
        // Inside the listener, dialog and code are the callback's own parameters. The dialog is
        // dismissed on both failure and success, and a failure also shows the server message.
        var dialog = DialogUtils.showLogoffAccountDialog(view, view.getCaptchaActivityForResult()
          , confirmOnClickListener = { code, dialog ->
              val params = mutableMapOf<String, Any>()
              params["reason"] = reason
              params["verify_code"] = code
              params["v_code"] = "v2"
              model.submitLogoutAccount(encrypt(params), view).subscribeLoading(activity, onFailed = { code, message ->
                  dialog.dismiss()
                  DialogUtils.showErrorDialog(activity, message)
              },onSuccess = {
                  dialog.dismiss()
                  showToast(R.string.submit_logoff_succeed_tips)
                  sendMessageEvent(HomeRefreshEvent())
                  view.back()
              })
          })
        // The activity is handed the dialog returned by DialogUtils.
        view.setLogoffAccountDialog(dialog)
    }
    
    /**
     * 撤销注销用户信息
     */
    fun revocationLogoutAccount() {
        // The id is blank when data was never loaded or the response had no info.
        if (logoffId.isBlank()) {
            DialogUtils.showErrorDialog(activity, resIdToString(R.string.revocation_logoff_failure))
            return
        }
        // The request is sent only after the user confirms in the dialog.
        DialogUtils.showNormalDialog(context, resIdToString(R.string.revocation_logoff_tips),
          confirmListener = {
            val params = mutableMapOf<String, Any>()
            params["id"] = logoffId
            model.revocationLogoutAccount(encrypt(params), view).subscribeLoading(activity, onSuccess = {
                showToast(R.string.revocation_logoff_succeed)
                sendMessageEvent(HomeRefreshEvent())
                view.back()
            })
        })
    }
}
