/*
 * Presenter for the technician avatar screen: it fetches the current avatar, uploads a new image
 * as a multipart form, and cancels a pending upload, all keyed by massage_id. Each call signs its
 * parameters with RequestMap.sign(), sends them through PersonalDataModel, ties the stream to the
 * view's destroy event and registers it with addSubscribe so it can be released.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.presenter

import android.webkit.MimeTypeMap
import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.thirtyminTechnician.businessmodule.base.BasePresenter
import com.bradano.thirtyminTechnician.businessmodule.personaldata.activity.TechnicianAvatarActivity
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.PersonalDataModel
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class TechnicianAvatarPresenter :
    BasePresenter<TechnicianAvatarActivity, PersonalDataModel>() {

    /**
     * requestInterfaceCode is passed back unchanged to onError, so the view can tell which request
     * failed.
     */
    fun getTechnicianAvatar(massageId: String, requestInterfaceCode: Int) {
        val requestParams = RequestMap()
        requestParams["massage_id"] = massageId
        val disposable = model.getTechnicianAvatar(mContext, requestParams.sign())
            .compose(bindUntilOnDestroyEvent())
            .subscribe(
                { bean ->
                    view.getTechnicianAvatar(bean)
                }, { e ->
                    view.run {
                        // The failure is read as a ResponeThrowable to get its code and msg.
                        val code = (e as ResponeThrowable).code
                        val msg = (e as ResponeThrowable).msg
                        onError(code, msg, requestInterfaceCode)
                    }
                }
            )
        addSubscribe(disposable)
    }

    /**
     * avatar is a local file path, not a URL; it becomes the "avatar" file part of the form.
     */
    fun uploadTechnicianAvatar(massageId: String, avatar: String, requestInterfaceCode: Int){
        val requestParams = RequestMap()
        requestParams["massage_id"] = massageId
        val filesMap = HashMap<String, String>().apply {
            put("avatar", avatar)
        }
        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        //简单字段
        val signedParams = requestParams.sign()
        // Signed fields go in as plain text form parts, each key and value cast to String, ahead
        // of the file part.
        for ((key, value) in signedParams) {
            builder.addFormDataPart(key as String, value as String)
        }
        //文件部分
        for ((key, value) in filesMap) {
            val fileName = value
            val f = File(fileName)
            val path: String = f.path
            // Takes the text after the last dot as the extension, e.g. "/sdcard/a.jpg" gives
            // "jpg"; with no dot, lastIndexOf gives -1, so the whole path is used.
            val substring = path.substring(path.lastIndexOf(".") + 1, path.length)
            val singleton = MimeTypeMap.getSingleton()
            val media_type = singleton.getMimeTypeFromExtension(substring)
            // If MimeTypeMap knows no type for the extension, the part is sent as
            // application/octet-stream.
            val fileBody: RequestBody = RequestBody.create(MediaType.parse(media_type ?: "application/octet-stream"), f)
            builder.addFormDataPart(
                key,
                f.name,
                fileBody
            )
        }
        val requestBody: RequestBody = builder.build()

        // The built multipart body goes to the model as is, so signing happens only on the text
        // fields.
        val disposable = model.uploadTechnicianAvatar(mContext, requestBody)
            .compose(bindUntilOnDestroyEvent())
            .subscribe({ bean ->
                view.uploadSuccessful(bean)
            }, { e ->
                view.run {
                    val code = (e as ResponeThrowable).code
                    val msg = (e as ResponeThrowable).msg
                    onError(code, msg, requestInterfaceCode)
                }
            })
        addSubscribe(disposable)
    }

    fun cancelUploadTechnicianAvatar(massageId: String){
        val requestParams = RequestMap()
        requestParams["massage_id"] = massageId
        val disposable = model.cancelUploadTechnicianAvatar(mContext, requestParams.sign())
            .compose(bindUntilOnDestroyEvent())
            .subscribe({}, {})
        addSubscribe(disposable)
    }
}
