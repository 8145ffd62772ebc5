/*
 * Loads and submits the certificate image for one of two certificate kinds, health or massage,
 * chosen by the view's cert type string. On load, the type picks one of two queries, and both pass
 * a non-null result to composeCertificateInfo, which hands the image URLs, an edit flag and
 * refusal details to the view. On submit, after the user confirms, the presenter asks for upload
 * targets, uploads the view's image through FileUtils, and sends the returned file key to the
 * endpoint for that type, ending in uploadSucceed. One lazily built loading dialog spans this
 * whole chain: it is shown before the first request and dismissed on the failure branches or in
 * uploadSucceed.
 */
package com.zenrinex.massagist.ui.home.presenter

import android.app.Activity.RESULT_OK
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeDefault
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.ui.home.activity.CertificateUploadActivity
import com.zenrinex.massagist.ui.home.bean.CertificateBean
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.FileUtils

class CertificateUploadPresenter : BasePresenter<CertificateUploadActivity>() {
    /**
     * Built on first use and reused for every submit, so shows and dismisses across the nested
     * callbacks all act on the same dialog.
     */
    private val loadingDialog by lazy { DialogUtils.loadingDialog(context) }

    fun getMassagistCertificate() {
        // A type matching neither string loads nothing and leaves the status view as it is.
        when (view.getCertType()) {
            "health_certificate_start_to" -> getHealthCertificateInfo()
            "massage_certificate_start_to" -> getMassageCertificateInfo()
        }
    }

    private fun getHealthCertificateInfo() {
        val map = mutableMapOf(
            "v_code" to "v2"
        )
        model.getHealthCertificateData(map.encrypt(), view).subscribeMultipleStatusViewIntact(
            activity, view.getMultipleStatusView(), onSuccess = {
                it?.run {
                    composeCertificateInfo(it)
                }
            }
        )
    }

    private fun getMassageCertificateInfo() {
        val map = mutableMapOf(
            "v_code" to "v2"
        )
        model.getMassageCertificateData(map.encrypt(), view).subscribeMultipleStatusViewIntact(
            activity, view.getMultipleStatusView(), onSuccess = {
                it?.run {
                    composeCertificateInfo(it)
                }
            }
        )
    }

    private fun composeCertificateInfo(mData: CertificateBean) {
        // Only a can_edit value of exactly "1" makes the certificate editable; any other value
        // turns editing off.
        view.setCertificateImage(
            mData.url.formatNullString(),
            mData.url_big.formatNullString(),
            "1" == mData.can_edit.formatNullString(),
            mData.refuse_url.formatNullString(),
            mData.refuse_reason.formatNullString(),
        )
    }

    /** 提交按摩师资质审核 */
    fun uploadMassagistCertificate() {
        DialogUtils.showNormalDialog(context, resIdToString(R.string.cert_upload_tips)) {
            // Any type other than the health one is sent as massage_cert.
            val map = mutableMapOf(
                "service_type" to if ("health_certificate_start_to" == view.getCertType()) "massage_health" else "massage_cert",
                "num" to "1"
            )
            loadingDialog?.show()//显示Loading
            model.getUploadData(map.encrypt(), view).subscribeDefault(activity, {
                it?.run {
                    if (!lists.isNullOrEmpty()) {
                        // Only the first upload target gets the local image path, so at most one
                        // file is uploaded.
                        lists?.get(0)?.path = view.getCertImagePath()
                        FileUtils.uploadFile(lists!!, null, { _, _ ->
                            loadingDialog?.dismiss()
                            DialogUtils.showErrorDialog(
                                activity,
                                if ("health_certificate_start_to" == view.getCertType()) "上传健康证失败" else "上传按摩证失败"
                            )
                        }, {
                            // The key of the first upload result identifies the stored file to the
                            // certificate endpoint.
                            when (view.getCertType()) {
                                "health_certificate_start_to" ->
                                    uploadHealthCertificate(it[0].key.formatNullString())

                                "massage_certificate_start_to" ->
                                    uploadMassageCertificate(it[0].key.formatNullString())
                            }
                        })
                    }
                }
                // When there is no upload target, no later step will dismiss the loading dialog,
                // so it is dismissed here.
                if (it == null || it.lists.isNullOrEmpty()) {
                    loadingDialog?.dismiss()
                }
            }) { _, msg ->
                loadingDialog?.dismiss()
                DialogUtils.showErrorDialog(activity, msg)
            }
        }
    }

    private fun uploadHealthCertificate(key: String) {
        val map = mutableMapOf(
            "file_key" to key,
            "v_code" to "v2"
        )
        model.uploadHealthCertificate(map.encrypt(), view).subscribeDefault(activity, {
            uploadSucceed()
        }) { _, msg ->
            loadingDialog?.dismiss()
            DialogUtils.showErrorDialog(activity, msg)
        }
    }

    private fun uploadMassageCertificate(key: String) {
        val map = mutableMapOf(
            "file_key" to key,
            "v_code" to "v2"
        )
        model.uploadMassageCertificate(map.encrypt(), view).subscribeDefault(activity, {
            uploadSucceed()
        }) { _, msg ->
            loadingDialog?.dismiss()
            DialogUtils.showErrorDialog(activity, msg)
        }
    }

    private fun uploadSucceed() {
        loadingDialog?.dismiss()
        // A blank image path means the certificate was cleared, so the delete toast is shown;
        // otherwise the image went in for review.
        if (view.getCertImagePath().isNotBlank()) {
            R.string.submit_succeed_review.showToast()
        } else {
            R.string.delete_succeed.showToast()
        }
        // The caller receives RESULT_OK before the screen closes.
        view.setResult(RESULT_OK)
        view.back()
    }
}
