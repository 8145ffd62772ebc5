/*
 * Each public function here runs one face-verified action by collecting the face SDK's meta info
 * into a parameter map, encrypting it and asking a backend endpoint through AppModel for a
 * certifyId. When the id is non-blank, verification starts with ZIMFacadeBuilder, the SDK response
 * is logged by printAuthenticationResultInfo, and its code is mapped onto the caller's
 * onSuccess(certifyId) or onFailed(message). Request errors forward the server message straight to
 * onFailed. The object holds no state, so each call builds its own map, AppModel and facade. The
 * four flows differ in extra parameters, endpoint, error text and how code 2006 is handled.
 */
package com.zenrinex.massagist.utils

import com.alipay.face.api.ZIMFacade
import com.alipay.face.api.ZIMFacadeBuilder
import com.dtf.face.api.DTResponse
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.sendMessageEvent
import com.bradano.common.extension.showToast
import com.bradano.httpapi.utils.LogUtils
import com.zenrinex.massagist.R
import com.zenrinex.massagist.event.HomeRefreshEvent
import com.zenrinex.massagist.network.model.AppModel
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeDefault
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity

/**
 * @description 阿里云认证
 */
object FacadeAuthUtil {

    /**
     * 身份认证
     */
    fun identityAuthenticationFacade(
        activity: RxAppCompatActivity,
        onSuccess: (String) -> Unit,
        onFailed: (String) -> Unit
    ) {
        // The map is built fresh per call, so parameters never carry over between requests.
        val params = mutableMapOf<String, Any>()
        // 获取人脸SDK元信息
        val metaInfos = ZIMFacade.getMetaInfos(activity.applicationContext)
        // The meta info comes from the application context rather than the activity, and every
        // request to AppModel includes it.
        params["metaInfo"] = metaInfos
        // The map is encrypted before it is sent, and the activity is given both to the request
        // and to the subscriber.
        AppModel().getIdentityAuthenticationFacadeAuthData(
            params.encrypt(), activity
        ).subscribeLoading(activity, onSuccess = { authData ->
            if (authData != null) {
                // A non-null body can still carry an empty or missing certifyId, so the id is
                // normalised first and then checked for blank.
                val certifyId = authData.certifyId.formatNullString()
                if (certifyId.isNotBlank()) {
                    // The SDK callback receives the response, which is cast to DTResponse for
                    // logging; a response of any other type would throw ClassCastException before
                    // any callback runs.
                    ZIMFacadeBuilder.create(activity.applicationContext)
                        // certifyId放入
                        .verify(certifyId, true, null) { response ->
                            // 打印阿里云返回的结果
                            printAuthenticationResultInfo(response as DTResponse)
                            // Here 1000 succeeds with the certifyId, 1003 fails with an empty
                            // message, 2006 fails with the identity-failed text, and any other
                            // code gives the generic operate_failed text.
                            when (response.code) {
                                1000 -> {
                                    onSuccess(certifyId.formatNullString())
                                }

                                // 不提示信息
                                1003 -> {
                                    onFailed("")
                                }

                                2006 -> onFailed(R.string.identity_authentication_failed.resIdToString())
                                else -> onFailed(R.string.operate_failed.resIdToString())
                            }
                            // The lambda's last expression, true, is the value it returns to the
                            // SDK.
                            true
                        }
                } else {
                    // A blank id is reported with the same open-failure text as a null body, so
                    // callers cannot tell the two cases apart.
                    onFailed(R.string.identity_authentication_service_open_failed.resIdToString())
                }
            }
            if (authData == null) {
                // This is a separate if rather than an else, but it tests the opposite of the
                // first condition, so exactly one branch runs per response.
                onFailed(R.string.identity_authentication_service_open_failed.resIdToString())
            }
        }, onFailed = { _, msg ->
            onFailed(msg)
        })
    }

    /**
     *人像比对
     */
    fun avatarFacade(
        activity: RxAppCompatActivity,
        onSuccess: (String) -> Unit,
        onFailed: (String) -> Unit,
    ) {
        // This follows the same flow as identity authentication but calls getAvatarFacadeAuthData
        // and uses the avatar-specific open-failure text.
        val params = mutableMapOf<String, Any>()
        // 获取人脸SDK元信息
        val metaInfos = ZIMFacade.getMetaInfos(activity.applicationContext)
        params["metaInfo"] = metaInfos
        AppModel().getAvatarFacadeAuthData(params.encrypt(), activity).subscribeLoading(activity,
            onSuccess = { authData ->
                if (authData != null) {
                    val certifyId = authData.certifyId.formatNullString()
                    if (certifyId.isNotBlank()) {
                        ZIMFacadeBuilder.create(activity.applicationContext)
                            // certifyId放入
                            .verify(certifyId, true, null) { response ->
                                // 打印阿里云返回的结果
                                printAuthenticationResultInfo(response as DTResponse)
                                when (response.code) {
                                    1000 -> {
                                        onSuccess(certifyId.formatNullString())
                                    }

                                    1003 -> {
                                        onFailed("")
                                    }

                                    // Unlike identityAuthenticationFacade, code 2006 here resolves
                                    // through onSuccess with the certifyId.
                                    2006 -> {
                                        onSuccess(certifyId.formatNullString())
                                    }

                                    else -> onFailed(R.string.operate_failed.resIdToString())
                                }
                                true
                            }
                    } else {
                        onFailed(R.string.avatar_compare_photo_service_open_failed.resIdToString())
                    }
                }
                if (authData == null) {
                    onFailed(R.string.avatar_compare_photo_service_open_failed.resIdToString())
                }
            },
            onFailed = { _, msg ->
                onFailed(msg)
            }

        )

    }

    /**
     *打卡
     */
    fun clockInFacade(
        activity: RxAppCompatActivity,
        cityName: String,
        districtName: String,
        type: String,
        onSuccess: (String) -> Unit,
        onFailed: (String) -> Unit,
    ) {
        // Sign-in adds location and sign type to the meta info, and all of them are encrypted
        // together.
        val params = mutableMapOf<String, Any>()
        // 获取人脸SDK元信息
        val metaInfos = ZIMFacade.getMetaInfos(activity.applicationContext)
        params["metaInfo"] = metaInfos
        params["city_name"] = cityName
        params["district_name"] = districtName
        // The type argument is sent as sign_type exactly as the caller gives it, with no check on
        // its value.
        params["sign_type"] = type
        // The sign-in endpoint is used, and response handling matches avatarFacade except for the
        // clockIn open-failure text.
        AppModel().getSignInFacadeAuthData(params.encrypt(), activity).subscribeLoading(activity,
            onSuccess = { authData ->
                if (authData != null) {
                    val certifyId = authData.certifyId.formatNullString()
                    if (certifyId.isNotBlank()) {
                        ZIMFacadeBuilder.create(activity.applicationContext)
                            // certifyId放入
                            .verify(certifyId, true, null) { response ->
                                // 打印阿里云返回的结果
                                printAuthenticationResultInfo(response as DTResponse)
                                when (response.code) {

                                    1000 -> {
                                        onSuccess(certifyId.formatNullString())
                                    }

                                    1003 -> {
                                        onFailed("")
                                    }

                                    // As in avatarFacade, code 2006 counts as success for sign-in.
                                    2006 -> {
                                        onSuccess(certifyId.formatNullString())
                                    }

                                    else -> onFailed(R.string.operate_failed.resIdToString())
                                }
                                true
                            }
                    } else {
                        onFailed(R.string.clockIn_service_open_failed.resIdToString())

                    }
                }
                if (authData == null) {
                    onFailed(R.string.clockIn_service_open_failed.resIdToString())
                }
            },
            onFailed = { _, msg ->
                onFailed(msg)
            }
        )

    }

    /**
     * 刷新定位
     */
    fun refreshLocationFacade(
        activity: RxAppCompatActivity,
        permissionRequestSource: String,
        cityName: String,
        cityId: String,
        latitude: String,
        longitude: String,
        address: String,
        onSuccess: (String) -> Unit,
        onFailed: (String) -> Unit,
    ) {
        // The location refresh sends coordinates, address, city id and a fixed version code along
        // with the meta info.
        val params = mutableMapOf<String, Any>()
        // 获取人脸SDK元信息
        val metaInfos = ZIMFacade.getMetaInfos(activity.applicationContext)
        params["metaInfo"] = metaInfos
        params["city_name"] = cityName
        params["city_id"] = cityId
        params["latitude"] = latitude
        params["longitude"] = longitude
        params["address"] = address
        // v_code is always "v2", whatever the caller passes.
        params["v_code"] = "v2"
        // The failure text is chosen up front from permissionRequestSource and is used only when
        // the response body is null. For example, "home_set_order_city" gives the set-order-city
        // message, and any unknown source gives the generic text.
        val errorTips = when (permissionRequestSource) {
            "home_refresh_location" -> {
                "开启刷新数据服务失败"
            }

            "home_set_order_city" -> {
                "开启设置接单城市服务失败"
            }

            "home_switchover_order_city" -> {
                "开启切换接单城市服务失败"
            }

            else -> {
                "开启服务失败"
            }
        }
        // This request uses subscribeDefault, whereas the other three flows use subscribeLoading.
        AppModel().getRefreshLocationData(params.encrypt(), activity).subscribeDefault(activity,
            onSuccess = { authData ->
                if (authData != null) {
                    val certifyId = authData.certifyId.formatNullString()
                    // A blank certifyId is not a failure here. The else branch shows a success
                    // toast chosen by the same source keys and posts HomeRefreshEvent, and neither
                    // onSuccess nor onFailed is called.
                    if (certifyId.isNotBlank()) {
                        ZIMFacadeBuilder.create(activity.applicationContext)
                            // certifyId放入
                            .verify(certifyId, true, null) { response ->
                                // 打印阿里云返回的结果
                                printAuthenticationResultInfo(response as DTResponse)
                                when (response.code) {
                                    1000 -> {
                                        // certifyId is passed as is, because it was already
                                        // normalised when it was read from the response.
                                        onSuccess(certifyId)
                                    }

                                    1003 -> {
                                        onFailed("")
                                    }

                                    // Code 2006 counts as success here too, matching sign-in and
                                    // avatar comparison.
                                    2006 -> {
                                        onSuccess(certifyId)
                                    }

                                    else -> onFailed(R.string.operate_failed.resIdToString())
                                }
                                true
                            }
                    } else {
                        // 无需人脸认证，直接提示成功并刷新首页
                        when (permissionRequestSource) {
                            "home_refresh_location" -> {
                                // Each known source has its own success string, and any other
                                // source falls back to operate_success.
                                R.string.refresh_succeed.showToast()
                            }

                            "home_set_order_city" -> {
                                R.string.set_order_city_succeed.showToast()
                            }

                            "home_switchover_order_city" -> {
                                R.string.switchover_order_city_succeed.showToast()
                            }

                            else -> {
                                R.string.operate_success.showToast()
                            }
                        }
                        // The home refresh event is posted after the toast for every source,
                        // including unknown ones.
                        HomeRefreshEvent().sendMessageEvent()
                    }
                }
                if (authData == null) {
                    // A null body reports the source-specific errorTips rather than a string
                    // resource.
                    onFailed(errorTips)
                }
            },
            onFailed = { _, msg ->
                onFailed(msg)
            }
        )

    }

    /**
     * Every DTResponse field that is read is written into one multi-line debug message, which is
     * called before any response code is handled.
     */
    private fun printAuthenticationResultInfo(response: DTResponse) {
        LogUtils.d(
            "阿里云认证：\n" +
                    "code = ${response.code}\n" +
                    "reason = ${response.reason}\n" +
                    "msg = ${response.msg}\n" +
                    "deviceToken = ${response.deviceToken}\n" +
                    "videoFilePath = ${response.videoFilePath}\n" +
                    "faceDectectAttr = ${response.faceDectectAttr}"
        )

    }
}
