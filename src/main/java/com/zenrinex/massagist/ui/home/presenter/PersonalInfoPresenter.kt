/*
 * Fetches the massagist's profile, turns its codes into display text for PersonalInfoActivity, and
 * saves the editable part back. getPersonalInfoData subscribes in one of two ways depending on the
 * request type, and both paths pass a non-null bean to composePersonalInfoData, which fills the
 * view. saveMassagistPersonalInfo reads four values back from the view and checks them in order.
 * It then sends them encrypted and posts HomeRefreshEvent after a successful save.
 */
package com.zenrinex.massagist.ui.home.presenter

import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.sendMessageEvent
import com.bradano.common.extension.showToast
import com.bradano.httpapi.GlobalNetworkConstant
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.event.HomeRefreshEvent
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeDefault
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.ui.home.activity.PersonalInfoActivity
import com.zenrinex.massagist.ui.home.bean.PersonalInfoBean
import com.zenrinex.massagist.utils.DialogUtils

class PersonalInfoPresenter : BasePresenter<PersonalInfoActivity>() {

    /**
     * 获取按摩师个人信息数据
     */
    fun getPersonalInfoData(requestType: Int) {
        val observable = model.getPersonalInfoData(view)
        // Only FIRST_LOAD_DATA and DEFAULT_REQUEST_DATA are handled. Any other requestType
        // subscribes nothing and changes no view.
        when (requestType) {
            //带状态视图的完整加载
            GlobalNetworkConstant.RequestType.FIRST_LOAD_DATA -> {
                observable.subscribeMultipleStatusViewIntact(
                    activity,
                    view.getMultipleStatusView(),
                    onSuccess = { data ->
                        data?.let { val massagistPersonalBean = it
                            composePersonalInfoData(massagistPersonalBean)
                        }
                    })
            }
            //普通加载，完成后直接显示内容
            GlobalNetworkConstant.RequestType.DEFAULT_REQUEST_DATA -> {
                // Without the status-view wrapper, the content state is shown explicitly on
                // success. This happens before any data is applied, even when data is null.
                observable.subscribeDefault(activity, onSuccess = { data ->
                    view.getMultipleStatusView().showContent()
                    data?.let { val massagistPersonalBean = it
                        composePersonalInfoData(massagistPersonalBean)
                    }
                })
            }
        }
    }

    /**
     * 组装按摩师个人信息数据
     */
    private fun composePersonalInfoData(massagistPersonalInfoBean: PersonalInfoBean) {
        val massageInfo = massagistPersonalInfoBean.massageInfo
        // A null massageInfo leaves every view field as it was.
        massageInfo?.let {
            //审核未通过图标提示
            view.setAuditFailureIcons("0" != formatNullString(massageInfo.refuse_avatar),
                "0" != formatNullString(massageInfo.refuse_health),
                "0" != formatNullString(massageInfo.refuse_cert))
            //按摩师头像
            view.setMassagistAvatar(formatNullString(massageInfo.headimg_path))
            //按摩师手机号
            view.setMassagistAccountPhone(formatNullString(massageInfo.mobile))
            //接单中可接最大订单距离
            view.setMassagistOrderDistance(formatNullString(massageInfo.max_order_distance))
            //接单中白天路费类型
            val trafficTypeTitle =
                when (massageInfo.traffic_type) {
                    "0" -> resIdToString(R.string.free_fare)
                    "1" -> resIdToString(R.string.one_fare)
                    "2" -> resIdToString(R.string.double_fare)
                    else -> resIdToString(R.string.unknown)
                }
            // The when matches the raw field, so a null or unexpected code falls to the unknown
            // title. The code is passed next to its title, and saving later reads a fare type id
            // back from the view.
            view.setMassagistDaytimeFareType(trafficTypeTitle, formatNullString(massageInfo.traffic_type))
            //接单中可提供的上门服务类型
            val serviceTypeTitle =
                when (massageInfo.service_type) {
                    "1" ->
                        resIdToString(R.string.visiting_service_type_1)
                    "2" ->
                        resIdToString(R.string.visiting_service_type_2)
                    "3" ->
                        resIdToString(R.string.visiting_service_type_3)
                    else -> resIdToString(R.string.unknown)
                }
            // Service type uses codes 1 to 3 instead of 0 to 2. As with fare type, its raw code
            // goes to the view with the title.
            view.setMassagistServiceType(serviceTypeTitle, formatNullString(massageInfo.service_type))
            //按摩师类型
            view.setMassagistType(formatNullString(massageInfo.type_name))
            //按摩师编号
            view.setMassagistNumber(formatNullString(massageInfo.mass_num))
            //从业年限
            view.setMassagistWorkYears(formatNullString(massageInfo.experience) +
                    resIdToString(R.string.massagist_experience_text))
            //性别
            val sexTitle =
                when (massageInfo.sex) {
                    "1" ->
                        resIdToString(R.string.male)
                    "2" ->
                        resIdToString(R.string.female)
                    else -> resIdToString(R.string.unknown)
                }
            // Sex codes 1 and 2 map to male and female; anything else, including null, shows
            // unknown.
            view.setMassagistSex(sexTitle)
            //相似度
            view.setMassagistSimilarity(formatNullString(massageInfo.similar_text))
            //出生地
            view.setMassagistNativePlace(formatNullString(massageInfo.birthplace))
            //所在店铺
            view.setMassagistShop(formatNullString(massageInfo.supplier_name))
            //自我介绍
            view.setMassagistSelfIntroduction(formatNullString(massageInfo.desc))
        }
    }

    /**
     * 保存按摩师个人信息
     */
    fun saveMassagistPersonalInfo() {
        // Checks run in field order: distance, fare type, service type, then self-introduction.
        // The first blank one shows its tip and stops, so one toast appears per attempt.
        val massagistOrderDistance = view.getMassagistOrderDistance()
        val massagistDaytimeFareTypeId = view.getMassagistDaytimeFareTypeId()
        val massagistServiceTypeId = view.getMassagistServiceTypeId()
        val massagistSelfIntroduction = view.getMassagistSelfIntroduction()
        if (massagistOrderDistance.isBlank()) {
            R.string.select_order_distance_tips.showToast()
            return
        }
        if (massagistDaytimeFareTypeId.isBlank()) {
            R.string.select_daytime_fare_type_tips.showToast()
            return
        }
        if (massagistServiceTypeId.isBlank()) {
            R.string.visiting_service_type_tips.showToast()
            return
        }
        if (massagistSelfIntroduction.isBlank()) {
            R.string.self_introduction_tips.showToast()
            return
        }

        // The map holds only these four fields. Avatar, sex and the other displayed values are not
        // part of the save.
        val parameterMap = mutableMapOf("max_order_distance" to massagistOrderDistance,
                                        "traffic_type" to massagistDaytimeFareTypeId,
                                        "service_type" to massagistServiceTypeId,
                                        "desc" to massagistSelfIntroduction)
        // On success, a reminder dialog replaces the toast when the view reports a changed order
        // city, and HomeRefreshEvent is posted either way. A failure shows the message in an error
        // dialog and posts nothing.
        model.saveMassagistPersonalInfo(parameterMap.encrypt(), view).subscribeLoading(activity, onSuccess = {
            if (view.isChangeOrderCity()) {
                DialogUtils.showReminderDialog(context, resIdToString(R.string.save_succeed_change_order_city))
            } else
                R.string.save_succeed.showToast()

            sendMessageEvent(HomeRefreshEvent())
        }, onFailed = { status, msg ->
            DialogUtils.showErrorDialog(activity,
                msg
            )
        })
    }
}
