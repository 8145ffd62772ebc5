/*
 * Presenter for a registration screen that uploads an ID-card photo, deletes uploaded files, looks
 * up a city id and submits the registration form. Each action reads its inputs from the view,
 * builds a string parameter map and passes it through encrypt. It then hands the model's request
 * to a subscribe helper whose onSuccess or onFail callbacks write results back to the view or show
 * dialogs. The view's properties act as the shared state: an upload fills the name and ID number,
 * and getCityId fills the city that submitRegister later reads.
 */
package com.zenrinex.massagist.ui.login.presenter

import android.webkit.MimeTypeMap
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.bradano.httpapi.utils.JsonUtils
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeDefault
import com.zenrinex.massagist.network.subscribe.subscribeDefaultDelay
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.ui.login.activity.RegisterOldActivity
import com.zenrinex.massagist.utils.DialogUtils
import java.io.File
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class RegisterOldPresenter : BasePresenter<RegisterOldActivity>() {

    /**
     * 上传身份证照片
     * @param path 身份证图片路径
     */
    fun uploadIdCard(path:String) {
        val params = mutableMapOf<String, String>()
        params["file_type"] = "id_card"
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val file = File(path)
        // Takes the text after the last dot, so "/sdcard/photo.jpg" gives "jpg". With no dot,
        // lastIndexOf returns -1 and the whole path becomes the extension.
        val extension = path.substring(path.lastIndexOf(".") + 1, path.length)
        // When the extension is unknown the lookup yields null, and the file part is then sent
        // without a media type.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        builder.addFormDataPart("file", file.name, file.asRequestBody(mimeType?.toMediaTypeOrNull()))
        // The encrypted parameters go in as plain form fields after the file part.
        val param = encrypt(params) //加密参数
        for ((key, value) in param) {
            builder.addFormDataPart(key, value)
        }
        subscribeDefaultDelay(model.registerUploadFile(builder.build(), view), activity, 1000, onSuccess = { result ->
            if (result != null) {
                // The name and ID number are filled only when the response carries cardInfo.
                // Missing fields pass through formatNullString first.
                result.cardInfo?.let {
                    view.massagistName = formatNullString(it.name)
                    view.idCardNumber = formatNullString(it.idNum)
                }
            }
        }, onFail = { _, _ ->
            view.uploadFailedFromIdCard()
        })
    }

    /**
     * 删除上传图片
     * @param url 需要一并删除的文件地址
     */
    fun deleteUploadFile(url:String = "") {
        // The current ID-card URL is always deleted together with any URL passed in, so one
        // request clears both.
        val idCardUrl = view.idCardUrl
        val imageList = mutableListOf<String>()
        if (url.isNotBlank()) {
            imageList.add(url)
        }
        if (idCardUrl.isNotBlank()) {
            imageList.add(idCardUrl)
        }
        // With both values blank no request is made.
        if (imageList.size == 0) return
        val params = mutableMapOf<String, String>()
        val imagePathStr = JsonUtils.objToJson(imageList)
        // The list is serialized to JSON and then URL-encoded before encryption, so ["a"] becomes
        // %5B%22a%22%5D.
        params["files"] = URLEncoder.encode(imagePathStr, "UTF-8")
        val param = encrypt(params)
        // Both callbacks are empty, so the outcome of the delete is neither reported nor retried.
        subscribeDefault(model.deleteRegisterUploadFile(param, view), activity, onSuccess = {

        }, onFail = { _, _ ->

        })
    }

    /**
     * 提交注册申请
     */
    fun submitRegister() {
        val idCardUrl = view.idCardUrl
        val massagistName = view.massagistName
        val idCardNumber = view.idCardNumber
        val workingExperience = view.workingExperience
        val orderDistance = view.orderDistance
        val enterCityName = view.enterCityName
        val enterCityId = view.enterCityId
        val departAddress = view.departAddress
        val latitude = view.latitude
        val longitude = view.longitude
        val daytimeDepartFare = view.daytimeDepartFare
        val selfIntroduction = view.selfIntroduction
        val phone = view.phone
        val verificationCode = view.verificationCode
        // Checks run in form order, and only the first failing field shows its message before
        // returning.
        if (idCardUrl.isBlank()) {
            showErrorTips(R.string.id_card_upload_tips)
            return
        }
        if (massagistName.isBlank()) {
            showErrorTips(R.string.real_name_tips)
            return
        }
        if (idCardNumber.isBlank()) {
            showErrorTips(R.string.id_card_number_tips)
            return
        }
        if (workingExperience.isBlank()) {
            showErrorTips(R.string.working_experience_tips)
            return
        }
        if (orderDistance.isBlank()) {
            showErrorTips(R.string.register_order_distance_tips)
            return
        }
        if (enterCityName.isBlank()) {
            showErrorTips(R.string.enter_city_tips)
            return
        }
        // An address without both coordinates counts as missing.
        if (departAddress.isBlank() || latitude.isBlank() || longitude.isBlank()) {
            showErrorTips(R.string.depart_address_tips)
            return
        }
        if (selfIntroduction.isBlank()) {
            showErrorTips(R.string.self_introduction_tips)
            return
        }
        // Lengths from 10 to 30 inclusive pass. A 9-character text is rejected and a 30-character
        // one is accepted.
        if (selfIntroduction.length < 10 || selfIntroduction.length > 30) {
            showErrorTips(R.string.selfIntroduction_tips)
            return
        }
        if (phone.isBlank()) {
            showErrorTips(R.string.phone_number_tips)
            return
        }
        if (verificationCode.isBlank()) {
            showErrorTips(R.string.verification_code_tips)
            return
        }
        val params = mutableMapOf<String, String>()
        params["real_name"] = massagistName
        params["card_id"] = idCardNumber
        params["experience"] = workingExperience
        params["max_distance"] = orderDistance
        // The city id is sent as the view holds it, while only the city name is checked above.
        params["city_id"] = enterCityId
        params["lat"] = latitude
        params["long"] = longitude
        params["address"] = departAddress
        params["traffic_type"] = daytimeDepartFare
        params["desc"] = selfIntroduction
        params["phone"] = phone
        params["verify_code"] = verificationCode
        params["card_path"] = idCardUrl
        params["device"] = "android"
        params["v_code"] = "v2"
        // The request is sent only after the user confirms with the right-hand button. On success
        // the screen closes, and on failure the server's error message is shown.
        DialogUtils.showNormalDialog(
            context,
            resIdToString(R.string.submit_register_tips),
            rightBlock = {
                subscribeLoading(
                    model.submitRegister(encrypt(params), view),
                    activity,
                    2000,
                    onSuccess = { _ ->
                        view.finish()
                    },
                    onFail = { _, errorMsg ->
                        DialogUtils.showErrorDialog(
                            activity,
                            errorMsg
                        )
                    })
            })
    }

    /**
     * Resolves the string resource and shows it in the shared error dialog.
     */
    private fun showErrorTips(textId:Int) {
        DialogUtils.showErrorDialog(
            activity,
            resIdToString(textId)
        )
    }

    /**
     * 获取入驻城市
     */
    fun getCityId(cityName:String,districtName:String) {
        val param = mutableMapOf<String, String>()
        param["city_name"] = cityName
        param["district_name"] = districtName
        // On success the returned id and name go through formatNullString into the view, and they
        // are used later by submitRegister. A failure leaves the current city unchanged.
        subscribeDefault(model.registerGetCityId(encrypt(param), view), activity, onSuccess = {
            val cityId = it?.cityInfo?.city_id
            val cityName = it?.cityInfo?.city_name
            view.setEnterCityInfo(formatNullString(cityId),formatNullString(cityName))
        }, onFail = { _,_->

        })
    }
}
