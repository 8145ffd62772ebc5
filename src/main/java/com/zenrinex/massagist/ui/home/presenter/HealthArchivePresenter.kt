/*
 * Loads a health record into the view and uploads edited temperature, code status and contact
 * status. getHealthArchive fetches through the model, with the multiple-status view handling
 * loading and error states, and passes a non-null result on to be shown. uploadHealthArchive
 * encrypts the three values and, on success, picks its message and refresh from
 * view.isCanNormalBack() before leaving.
 */
package com.zenrinex.massagist.ui.home.presenter

import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.sendMessageEvent
import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.event.HomeRefreshEvent
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.ui.home.activity.HealthArchiveActivity
import com.zenrinex.massagist.ui.home.bean.HealthArchiveBean
import com.zenrinex.massagist.utils.DialogUtils

class HealthArchivePresenter : BasePresenter<HealthArchiveActivity>() {

    fun getHealthArchive(){
        model.getHealthArchiveData(view)
            .subscribeMultipleStatusViewIntact(activity, view.getMultipleStatusView(),
                onSuccess = {
                    it?.let { composeHealthArchiveData(it) }
                })
    }

    /**
     * If info is null, no setter is called, so the fields keep whatever they showed before.
     */
    private fun composeHealthArchiveData(bean: HealthArchiveBean) {
        bean.info?.let {
            view.setTemperature(it.temp.formatNullString())
            view.setCodeStatus(it.code_status.formatNullString())
            view.setContactStatus(it.contact_status.formatNullString())
            view.setUpdateTime(it.update_time.formatNullString())
        }
    }

    fun uploadHealthArchive(){
        val temperature = view.getTemperature()
        val codeStatus = view.getCodeStatus()
        val contactStatus = view.getContactStatus()

        // Only temperature is required; a null or blank code status or contact status is sent as
        // it is.
        if (temperature.isNullOrBlank()) {
            R.string.temperature_tips.showToast()
            return
        }

        val map = mutableMapOf("temp" to temperature,
            "code_status" to codeStatus,
            "contact_status" to contactStatus,)

        model.uploadHealthArchive(map.encrypt(), view)
            .subscribeLoading(
                activity,
                onSuccess = {
                    if (view.isCanNormalBack()) {
                        R.string.update_succeed.showToast()
                        HomeRefreshEvent().sendMessageEvent()
                    } else {
                        R.string.basic_authentication_complete_tips.showToast()
                    }
                    view.back()
                },
                onFailed =
                { code, msg -> DialogUtils.showErrorDialog(activity, msg) }
            )
    }
}
