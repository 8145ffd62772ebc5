/*
 * Runs the massagist registration form. An ID card photo is uploaded, the recognized name and ID
 * number are copied into the view, a city id is looked up, and the form is checked and submitted.
 * uploadIdCard gets an upload slot, FileUtils sends the file, and uploadIdCardData registers the
 * returned key. submitRegister reads every field back from the view before sending. Customer
 * service details are cached in customerServiceBean; contactCustomerService loads them on demand
 * with show = true, and a successful load calls contactCustomerService again.
 */
package com.zenrinex.massagist.ui.login.presenter

import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.showToast
import com.bradano.common.utils.GlobalUtils
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeDefault
import com.zenrinex.massagist.network.subscribe.subscribeDefaultDelay
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.ui.home.activity.ContactCustomerServiceActivity
import com.zenrinex.massagist.ui.home.bean.ContactCustomerServiceBean
import com.zenrinex.massagist.ui.login.activity.RegisterInfoActivity
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.FileUtils

class RegisterInfoPresenter : BasePresenter<RegisterInfoActivity>() {

    //微信客服
    private val wechatApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
    }

    //客服
    private var customerServiceBean: ContactCustomerServiceBean? = null


    fun uploadIdCard(path: String) {
        val params = mutableMapOf<String, Any>()
        params["service_type"] = "massage_auth"
        params["num"] = "1"
        // Asks the server for upload credentials for one file ("num" is "1") under the
        // massage_auth service type.
        subscribeDefault(model.getUploadData(params.encrypt(), view), activity, { fileUploadBean ->
            fileUploadBean?.lists?.takeIf { it.isNotEmpty() }?.let {
                // Only the first slot is used, matching the single file requested; setting its
                // path tells FileUtils which local file to send.
                it[0].path = path
                FileUtils.uploadFile(lists = it, error = { _, _ ->
                    DialogUtils.showErrorDialog(activity, "上传身份证失败")
                }, success = { mutableList ->
                    uploadIdCardData(mutableList[0].key.formatNullString())
                })
            }
            // The takeIf/let chain above does nothing when the bean is null or its list is empty,
            // so this check is what reports that case to the view.
            if (fileUploadBean?.lists.isNullOrEmpty()) {
                view.uploadFailedFromIdCard()
            }
        }, { code, message ->
            view.uploadFailedFromIdCard()
        })
    }

    private fun uploadIdCardData(key: String) {
        val params = mutableMapOf<String, Any>()
        params["file_key"] = key
        params["v_code"] = "v2"
        // The key from the file upload is registered here, and the response is delivered through
        // the delayed subscriber with a delayTime of 1000.
        subscribeDefaultDelay(
            model.registerUploadFileIdCard(
                params.encrypt(),
                view
            ), activity, delayTime = 1000, success = {
                it?.apply {
                    // The view keeps this key; submitRegister later reads it with getIdCardKey and
                    // sends it as card_path.
                    view.uploadSuccessFromIdCard(key)
                    // Name and ID number are prefilled only when the response carries cardInfo;
                    // otherwise the user types them in.
                    cardInfo?.apply {
                        view.setMassagistName(name.formatNullString())
                        view.setIdCardNumber(idNum.formatNullString())
                    }
                }
            }, error = { code, message ->
                view.uploadFailedFromIdCard()
            })
    }

    fun submitRegister() {
        val idCardKey = view.getIdCardKey()
        val realName = view.getMassagistName()
        val idCardNumber = view.getIdCardNumber()
        val workingExperience = view.getWorkingExperience()
        val orderDistance = view.getOrderDistance()
        val enterCityName = view.getEnterCityName()
        val enterCityId = view.getEnterCityId()
        val departAddress = view.getDepartAddress()
        val latitude = view.getLatitude()
        val longitude = view.getLongitude()
        val daytimeDepartFare = view.getDaytimeDepartFare()
        val selfIntroduction = view.getSelfIntroduction()
        // Checks run in form order, and the first failure shows its message and returns, so only
        // one error dialog appears per attempt.
        if (idCardKey.isBlank()) {
            showErrorTips(R.string.id_card_upload_tips)
            return
        }
        if (realName.isBlank()) {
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
        // The departure address counts as set only when the text and both coordinates are present.
        if (departAddress.isBlank() || latitude.isBlank() || longitude.isBlank()) {
            showErrorTips(R.string.depart_address_tips)
            return
        }
        if (selfIntroduction.isBlank()) {
            showErrorTips(R.string.self_introduction_tips)
            return
        }
        // Lengths 10 through 30 pass; for example, 9 characters is rejected and 30 is accepted.
        // The blank check above runs first, so an empty text gets its own message.
        if (selfIntroduction.length < 10 || selfIntroduction.length > 30) {
            showErrorTips(R.string.selfIntroduction_tips)
            return
        }
        // enterCityId and daytimeDepartFare go into the request as read, without a check of their
        // own.
        val params = mutableMapOf<String, Any>()
        params["real_name"] = realName
        params["card_id"] = idCardNumber
        params["experience"] = workingExperience
        params["max_distance"] = orderDistance
        params["city_id"] = enterCityId
        params["lat"] = latitude
        params["long"] = longitude
        params["address"] = departAddress
        params["traffic_type"] = daytimeDepartFare
        params["desc"] = selfIntroduction
        params["card_path"] = idCardKey
        // Nothing is sent until the user confirms. On success a toast is shown and the screen goes
        // back; on failure the server message appears in a dialog.
        DialogUtils.showNormalDialog(
            context,
            resIdToString(R.string.submit_register_info_tips),
            confirmResult = {
                subscribeLoading(model.submitRegisterInfo(params.encrypt(),
                    view), activity, success = {
                    showToast(R.string.submit_succeed)
                    view.back()
                }, error = { code, message ->
                    DialogUtils.showErrorDialog(activity, message)
                })
            })
    }

    private fun showErrorTips(textId: Int) {
        DialogUtils.showErrorDialog(activity, resIdToString(textId))
    }

    /**
     * Failures are ignored, so the view's city stays as it was. Both values pass through
     * formatNullString, so setEnterCityInfo is still called when cityInfo is missing.
     */
    fun getCityId(cityName: String, districtName: String) {
        val params = mutableMapOf<String, Any>()
        params["city_name"] = cityName
        params["district_name"] = districtName
        subscribeDefault(model.registerGetCityId(params.encrypt(), view), activity, {
            val cityId = it?.cityInfo?.city_id.formatNullString()
            val cityName = it?.cityInfo?.city_name.formatNullString()
            view.setEnterCityInfo(cityId, cityName)
        }, { code, message ->
        })
    }

    /**
     * With show = true, a loading subscriber caches the result and opens the contact flow, and a
     * failure opens ContactCustomerServiceActivity instead. With show = false, the result is only
     * cached in the background and failures are ignored.
     */
    fun getContactCustomerServiceData(show: Boolean = false) {
        val contactCustomerServiceData = model.getContactCustomerServiceData(view)
        if (show) {
            subscribeLoading(contactCustomerServiceData, activity, success = {
                customerServiceBean = it
                contactCustomerService()
            }, error = { _, _ ->
                view.startToActivity(ContactCustomerServiceActivity::class.java)
            })
        } else {
            subscribeDefault(contactCustomerServiceData, activity, success = {
                customerServiceBean = it
            }, error = { _, _ ->

            })
        }
    }

    fun contactCustomerService() {
        // When nothing is cached yet, the call falls through to a visible fetch, and on success
        // that fetch calls back here.
        customerServiceBean?.apply {
            val corpId = corpId.formatNullString()
            val url = kfUrl.formatNullString()
            val phone = customerTel.formatNullString()
            when {
                // minimum WeChat API level that supports customer service chat
                wechatApi.wxAppSupportAPI >= 671090490 -> {
                    // On a WeChat version at or above the threshold, the chat is preferred when
                    // corpId and url are both set; otherwise the phone number is used, and then
                    // the contact screen.
                    if (corpId.isNotBlank() && url.isNotBlank()) {
                        DialogUtils.showNormalDialog(
                            context,
                            "即将前往微信客服消息",
                            confirmResult = {
                                val req = WXOpenCustomerServiceChat.Req()
                                req.corpId = corpId
                                req.url = url
                                wechatApi.sendReq(req)
                            })
                    } else if (phone.isNotBlank()) {
                        GlobalUtils.startToDial(context, phone)
                    } else {
                        view.startToActivity(ContactCustomerServiceActivity::class.java)
                    }
                }
                // Older or missing WeChat skips the chat option and goes straight to dialing when
                // a phone number exists.
                phone.isNotBlank() -> {
                    GlobalUtils.startToDial(context, phone)
                }
                else -> {
                    // With neither chat nor phone available, the in-app contact screen is the last
                    // fallback.
                    view.startToActivity(ContactCustomerServiceActivity::class.java)
                }
            }
        } ?: getContactCustomerServiceData(true)
    }
}
