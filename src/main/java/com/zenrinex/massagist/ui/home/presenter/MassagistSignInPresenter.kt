/*
 * Runs the technician check-in in two network steps. It first asks the server for one upload slot,
 * then uploads the recognition image into that slot. The returned file key is then submitted
 * together with the view's location fields. One lazily built loading dialog covers both steps and
 * is dismissed on every failure path and on final success. On success it posts a home refresh
 * event, sets RESULT_OK and closes the screen.
 */
package com.zenrinex.massagist.ui.home.presenter

import android.app.Activity
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.sendMessageEvent
import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.event.HomeRefreshEvent
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeDefault
import com.zenrinex.massagist.ui.home.activity.MassagistSignInActivity
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.FileUtils

class MassagistSignInPresenter : BasePresenter<MassagistSignInActivity>() {

    /**
     * Built once on first use, so both request stages show and dismiss the same dialog.
     */
    private val loadingDialog by lazy { DialogUtils.loadingDialog(context) }

    fun massagistSignIn() {
        val recognitionImage = view.getRecognitionImage()
        // With no image, a toast is shown and no request is sent.
        if (recognitionImage.isBlank()) {
            R.string.sign_in_tips_6.showToast()
            return
        }

        // "num" of "1" requests a single upload slot, matching the one image placed at index 0
        // below.
        val map = mutableMapOf(
            "service_type" to "massage_sign_qn",
            "num" to "1"
        )
        loadingDialog?.show()
        model.getUploadData(encrypt(map), view).subscribeDefault(
            activity, {
                it?.apply {
                    lists?.let { fileList ->
                        fileList[0].path = recognitionImage
                        // Upload failure shows a fixed check-in failure message instead of a
                        // server message.
                        FileUtils.uploadFile(fileList, uploadErrorListener = { _, _ ->
                            loadingDialog?.dismiss()
                            DialogUtils.showErrorDialog(activity, "打卡失败")
                        }, uploadCompleteListener = {
                            submitData(it?.get(0)?.key.formatNullString())
                        })
                    }
                }
            }, { _, msg -> loadingDialog?.dismiss(); DialogUtils.showErrorDialog(activity, msg) })
    }

    private fun submitData(key: String) {
        val map = mutableMapOf(
            "file_key" to key,
            "latitude" to view.getLatitude(),
            "longitude" to view.getLongitude(),
            "city_name" to view.getCityName(),
            "district_name" to view.getDistrictName(),
            "address" to view.getAddress(),
        )
        // `order_id` is sent only when the view has a non-empty order ID, so a plain check-in
        // omits the field entirely.
        if (view.getOrderId().isNotEmpty())
            map["order_id"] = view.getOrderId()
        model.massagistSignIn(encrypt(map), view).subscribeDefault(
            activity,
            {
                loadingDialog?.dismiss()
                R.string.sign_in_success.showToast()
                HomeRefreshEvent().sendMessageEvent()
                // RESULT_OK lets the opening screen tell that check-in succeeded before this
                // screen closes.
                view.apply {
                    setResult(Activity.RESULT_OK)
                    back()
                }
            }, { _, msg -> loadingDialog?.dismiss(); DialogUtils.showErrorDialog(activity, msg) })
    }
}
