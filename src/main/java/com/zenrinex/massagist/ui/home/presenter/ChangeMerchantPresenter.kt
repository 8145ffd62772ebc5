/*
 * Runs the screen for moving to another merchant: it loads the current transfer details into the
 * view, submits or revokes a transfer after the user confirms a dialog, and loads help questions
 * for the transfer category. Each request goes through the model with the view attached, and
 * results come back through view setters. A successful apply or revoke closes the screen and posts
 * a HomeRefreshEvent.
 */
package com.zenrinex.massagist.ui.home.presenter

import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.sendMessageEvent
import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.event.HomeRefreshEvent
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeDefault
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.ui.home.activity.ChangeMerchantActivity
import com.zenrinex.massagist.ui.home.bean.ChangeMerchantInfoBean
import com.zenrinex.massagist.utils.DialogUtils

class ChangeMerchantPresenter: BasePresenter<ChangeMerchantActivity>() {

    //获取转商户界面数据
    fun getChangeMerchantData(){
        // Loading state and result are shown through the view's multiple-status view; null data is
        // ignored and leaves the screen unchanged.
        model.getChangeMerchantData(view).subscribeMultipleStatusViewIntact(activity,view.getMultipleStatusView(),
            onSuccess = { data->
                data?.let {
                    composeChangeMerchantData(data)
                }
            }
        )
    }

    //组装转商户数据
    private fun composeChangeMerchantData(data: ChangeMerchantInfoBean){
        // Fills the view only when transfer info exists; formatNullString is applied to each field
        // before it is set on the view.
        data.transferInfo?.let {
            view.setNewMerchantName(it.to_supplier_name.formatNullString())
            view.setChangeMerchantFinishTime(it.finish_time_text.formatNullString())
        }
    }

    //申请转商户
    fun applyChangeMerchant(){
        val invitationCode = view.getInvitationCode()
        // An empty or whitespace-only code shows a toast and returns before any dialog or request.
        if (invitationCode.isBlank()){
            R.string.invitation_code_tips.showToast()
            return
        }

        // The request is sent only after confirmation, and it uses the code read before the dialog
        // opened, so edits made while the dialog is showing are not sent.
        DialogUtils.showNormalDialog(context, R.string.change_merchant_tips_text.resIdToString(), confirmListener = {
            val param:MutableMap<String,Any> = mutableMapOf()
            param["supplier_code"] = invitationCode

            model.applyChangeMerchant(param.encrypt(),view).subscribeLoading(activity, onSuccess = {
                R.string.submit_succeed.showToast()
                view.back()

                sendMessageEvent(HomeRefreshEvent())
            }, onFailed = { _, msg ->
                DialogUtils.showErrorDialog(activity,msg)
            }
            )
        })
    }

    //撤销转商户
    fun revocationChangeMerchant(){
        // Same confirm-then-request pattern as applying, but with no parameters.
        DialogUtils.showNormalDialog(context, R.string.revocation_change_tips.resIdToString(), confirmListener = {
            model.revocationChangeMerchant(view).subscribeLoading(activity, onSuccess = {
                R.string.revocation_change_succeed.showToast()
                view.back()

                sendMessageEvent(HomeRefreshEvent())
            }, onFailed = { _, msg ->
                DialogUtils.showErrorDialog(activity,msg)
            }
            )
        })
    }

    //获取遇到问题数据
    fun getUseProblemInfo(){
        val param:MutableMap<String,Any> = mutableMapOf()
        // This fixed category key selects the questions for the transfer screen.
        param["cate_code"] = "transfer_supplier"

        model.getQuestionData(param.encrypt(),view).subscribeDefault(activity,  onSuccess = { data->
            data?.lists?.let {
                // An empty list is skipped, so the view keeps whatever it already shows.
                if (it.isNotEmpty()){
                    view.setUseProblemData(it)
                }
            }
        })
    }

}
