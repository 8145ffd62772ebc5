/*
 * Loads and uploads a certificate for one massage_id, picking the health-certificate endpoints or
 * the other certificate endpoints by the uploadType string. getCertificate fetches a
 * CertificateBean, and downFiles either downloads its file through DownloadService or reports no
 * file, always passing the edit flag to the view. uploadQualificationCertificate sends the signed
 * fields and an optional file as one multipart form. Every result and error goes to the view, and
 * each subscription is tied to the view's destroy event.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.presenter

import android.webkit.MimeTypeMap

import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.thirtyminTechnician.businessmodule.base.BasePresenter
import com.bradano.thirtyminTechnician.businessmodule.personaldata.activity.UploadCertificateActivity
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.PersonalDataModel
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.CertificateBean
import com.bradano.thirtyminTechnician.businessmodule.utlis.DownloadService

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class CertificatePresenter : BasePresenter<UploadCertificateActivity, PersonalDataModel>() {


    fun getCertificate(massageId: String,uploadType:String){
        val map = RequestMap()
        map.put("massage_id",massageId)
        // Only the exact string "HealthCertificate" selects the health endpoint; any other value,
        // including an empty one, uses the other certificate endpoint.
        if(uploadType=="HealthCertificate") {
            addSubscribe(model.getHealthCertificate(mContext,map.sign()).compose(bindUntilOnDestroyEvent())
                .subscribe({
                    downFiles(it)
                }, {
                    // The error handler casts to ResponeThrowable so it can pass that type's code
                    // and message to the view.
                    view.onError((it as ResponeThrowable).code, it.msg)
                }))
        }else{
            addSubscribe(model.getMassagerCertificate(mContext,map.sign()).compose(bindUntilOnDestroyEvent())
                .subscribe({
                    downFiles(it)
                }, {
                    view.onError((it as ResponeThrowable).code, it.msg)
                }))
        }
    }


    /**
     * A null bean does nothing, so the view gets no getCertificate callback in that case.
     */
    private fun downFiles(bean: CertificateBean?) {
        bean?.let {
            // Only the string "1" gives true; any other value gives false.
            val canEdit=bean.can_edit=="1"
            // An empty url skips the download and gives the view null, so it can show that there
            // is no file.
            if(bean.url.isNotEmpty()) {
            DownloadService.downloadFile(mContext, bean.url, view) {
                view.getCertificate(it,canEdit)
            }
        }else view.getCertificate(null,canEdit)
        }
    }


    fun uploadQualificationCertificate(massageId: String, file: File?,uploadType:String) {
        val map = RequestMap()
        map.put("massage_id",massageId)

        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        // The signed parameters go in as plain form fields ahead of the file part.
        for (entry in map.sign().entries) {
            builder.addFormDataPart(entry.key, entry.value)
        }

        // With a null file, the request carries only the form fields.
        file?.apply {
            // The extension is the text after the last dot: for "/sdcard/cert.JPG" it is "JPG",
            // lowercased to "jpg" before the lookup. With no dot, lastIndexOf gives -1, so the
            // whole path is used. An unknown extension makes the lookup return null, which falls
            // back to application/octet-stream.
            val end = this.absolutePath.substring(this.absolutePath.lastIndexOf(".") + 1)
            val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end.toLowerCase())
                ?: "application/octet-stream"
            builder.addFormDataPart(
                "file",
                this.name,
                RequestBody.create(
                    MediaType.parse(type),
                    this
                )
            )
        }
        if(uploadType=="HealthCertificate") {
            addSubscribe(
                model.uploadHealthCertificate(mContext, builder.build()).compose(bindUntilOnDestroyEvent())
                    .subscribe({
                        // The success callback ignores the response body.
                        view.uploadSucceed()
                    }, {
                        view.onError((it as ResponeThrowable).code, it.msg)
                    })
            )
        }else{
            addSubscribe(
                model.uploadMassagerCertificate(mContext, builder.build()).compose(bindUntilOnDestroyEvent())
                    .subscribe({
                        view.uploadSucceed()
                    }, {
                        view.onError((it as ResponeThrowable).code, it.msg)
                    })
            )
        }
    }
}
