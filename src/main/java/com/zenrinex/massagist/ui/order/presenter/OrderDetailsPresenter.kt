/*
 * Presenter for the order details screen: it loads an order through the model and pushes formatted
 * text and visibility flags into the view's setters, and it runs the order actions (contact
 * customer, accept, depart, face-verified sign-in). Every model request passes its parameter map
 * through encrypt before sending. The only state kept between calls is massagistPhone, which is
 * filled when details load and is read by contactUser. Successful actions call
 * view.defaultLoadData to reload the details, then post a refresh event on the event bus.
 */
package com.zenrinex.massagist.ui.order.presenter

import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.sendMessageEvent
import com.bradano.common.extension.showToast
import com.bradano.common.utils.GlobalUtils
import com.bradano.httpapi.GlobalNetworkConstant
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.event.HomeRefreshEvent
import com.zenrinex.massagist.event.OrderRefreshEvent
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeDefault
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.ui.order.activity.OrderDetailsActivity
import com.zenrinex.massagist.ui.order.bean.OrderDetailsBean
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.FacadeAuthUtil
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity

class OrderDetailsPresenter : BasePresenter<OrderDetailsActivity>() {

    /**
     * Empty until a details response with a non-null orderInfo arrives, so calling contactUser
     * before that shows the data error dialog instead of the contact dialog.
     */
    private var massagistPhone = ""

    /**
     * requestType picks how the response is bound: the default request has no status view, while
     * the first load drives the view's multiple status view. Any other value matches neither
     * branch, so nothing subscribes to the result.
     */
    fun getOrderDetailsData(requestType: Int) {
        val params = mutableMapOf<String, String>()
        params["order_id"] = view.getOrderId()
        params["v_code"] = "v3"
        val result =
            model.getOrderDetailsData(params.encrypt(), view)
        when (requestType) {
            GlobalNetworkConstant.RequestType.DEFAULT_REQUEST_DATA -> {
                result.subscribeDefault(activity, onSuccess = {
                    it?.let { info ->
                        composeOrderDetailsData(info)
                    }
                })
            }
            GlobalNetworkConstant.RequestType.FIRST_LOAD_DATA -> {
                result.subscribeMultipleStatusViewIntact(
                    activity,
                    view.getMultipleStatusView(),
                    onSuccess = {
                        it?.let { info ->
                            composeOrderDetailsData(info)
                        }
                    })
            }
        }
    }

    /**
     * Runs only when orderInfo is non-null; otherwise the view and massagistPhone keep their
     * previous values. The goods block is nested inside, so goods fields are set only when both
     * orderInfo and goodsInfo are present.
     */
    private fun composeOrderDetailsData(info: OrderDetailsBean) {
        info.orderInfo?.let { orderInfo ->
            massagistPhone = orderInfo.massage_phone.formatNullString()
            view.setOrderStatus(orderInfo.status_text.formatNullString())
            view.setOrderContact(R.string.contacts_colon.resIdToString() + orderInfo.consignee.formatNullString())
            view.setOrderContactPhone(R.string.phone_colon.resIdToString() + orderInfo.mobile)
            // Only the exact string "1" shows the contact action; any other value, including null,
            // hides it.
            view.setContactUserVisibility("1" == orderInfo.can_contact_user)
            view.setOrderAddress(
                orderInfo.address.formatNullString(),
                orderInfo.latitude.formatNullString(),
                orderInfo.longitude.formatNullString()
            )
            // The distance is appended as is, followed by "km"; for example, a distance of "3.2"
            // yields the tips text followed by "3.2km".
            view.setOrderDistance(R.string.order_distance_tips_1.resIdToString() + orderInfo.distance + "km")
            // A null, empty or whitespace-only postscript shows the localized "none" text instead
            // of the remark.
            view.setRemark(if (orderInfo.postscript.isNullOrBlank()) R.string.none.resIdToString() else orderInfo.postscript.formatNullString())
            view.setServiceType(
                orderInfo.shipping_id.formatNullString(),
                orderInfo.shipping_name.formatNullString()
            )
            view.setOrderNumber(orderInfo.order_sn.formatNullString())
            view.setOrderAddTime(orderInfo.add_time_text.formatNullString())
            view.setOrderAppointmentTime(orderInfo.best_time_text.formatNullString())
            view.setOrderReceivingOrderTime(orderInfo.confirm_time_text.formatNullString())
            view.setOrderStartTime(orderInfo.serve_start_time_text.formatNullString())
            view.setOrderEndTime(orderInfo.serve_end_time_text.formatNullString())
            info.goodsInfo?.let { goodsInfo ->
                view.setProjectName(goodsInfo.goods_name.formatNullString())
                // For example, a goods_price of "98" yields "￥98 / " followed by the
                // per-person-time text.
                view.setProjectPrice("￥${goodsInfo.goods_price.formatNullString()} / ${R.string.person_time.resIdToString()}")
                view.setProjectTime("${goodsInfo.service_time.formatNullString()}${R.string.minutes.resIdToString()}")
                view.setProjectNumber("×${goodsInfo.goods_number.formatNullString()}")
            }
            view.setOrderFare("￥${orderInfo.shipping_fee.formatNullString()}")
            view.setOrderCouponDeductionMoney("-￥${orderInfo.bonus.formatNullString()}")
            view.setOrderMakeDifferenceMoney("￥${orderInfo.difference_amount.formatNullString()}")
            view.setOrderTotalMoney("￥${orderInfo.order_amount.formatNullString()}")
            // Receive and depart buttons follow the same "1" flag rule as the contact action;
            // their handlers are orderReceiving and startOff.
            view.setOrderReceivingVisibility("1" == orderInfo.showReceive)
            view.setStartOffVisibility("1" == orderInfo.showDepart)
        }
    }

    /**
     * The dialog is seeded with the stored phone, and its callback's phone is sent together with
     * the order id. On success, the app dials the response's telX rather than the phone that was
     * entered.
     */
    fun contactUser() {
        if (!massagistPhone.isBlank()) {
            DialogUtils.showContactUserDialog(activity, massagistPhone) { phone ->
                val params = mutableMapOf<String, String>()
                params["order_id"] = view.getOrderId()
                params["phone"] = phone
                model.contactUser(params.encrypt(), view).subscribeLoading(activity, onSuccess = {
                    it?.let { data ->
                        GlobalUtils.startToDial(context, data.telX)
                    }
                })
            }
        } else {
            // A blank stored phone means details were never loaded or had no phone, so no request
            // is made.
            DialogUtils.showErrorDialog(
                activity,
                R.string.data_error.resIdToString()
            )
        }
    }

    /**
     * With isLoading true, the request shows a loading indicator and reports failures in an error
     * dialog. With false, it loads silently. The same flag is forwarded to setOrderAssistantData.
     * A null response or an empty or null list leaves the view untouched in both modes.
     */
    fun getOrderAssistantData(isLoading: Boolean = false) {
        val params = mutableMapOf<String, String>()
        params["cate_code"] = "massage_order_assistant"
        val result = model.getQuestionData(params.encrypt(), view)
        if (isLoading) {
            result.subscribeLoading(activity, onSuccess = {
                it?.let { response ->
                    val lists = response.lists
                    if (!lists.isNullOrEmpty()) {
                        view.setOrderAssistantData(lists, isLoading)
                    }
                }
            }, onFailed = { _, msg ->
                DialogUtils.showErrorDialog(activity, msg)
            })
        } else {
            result.subscribeDefault(activity, onSuccess = {
                it?.let { response ->
                    val lists = response.lists
                    if (!lists.isNullOrEmpty()) {
                        view.setOrderAssistantData(lists, isLoading)
                    }
                }
            }, onFailed = { _, _ ->
                // Silent load: failures are ignored
            })
        }
    }

    /**
     * The request is sent only after the user confirms the dialog. On success, a toast is shown,
     * details reload, and OrderRefreshEvent lets other order screens refresh.
     */
    fun orderReceiving() {
        DialogUtils.showNormalDialog(
            context,
            R.string.order_receiving_tips.resIdToString(),
            confirmListener = {
                val params = mutableMapOf<String, String>()
                params["order_id"] = view.getOrderId()
                model.orderReceiving(params.encrypt(), view).subscribeLoading(
                    activity,
                    onSuccess = {
                        R.string.order_receiving_succeed.showToast()
                        view.defaultLoadData()
                        sendMessageEvent(OrderRefreshEvent())
                    }, onFailed = { _, msg ->
                        DialogUtils.showErrorDialog(activity, msg)
                    })
            })
    }

    /**
     * Same confirm, request and refresh flow as orderReceiving, only with the start-off endpoint
     * and messages.
     */
    fun startOff() {
        DialogUtils.showNormalDialog(
            context,
            R.string.start_off_tips.resIdToString(),
            confirmListener = {
                val params = mutableMapOf<String, String>()
                params["order_id"] = view.getOrderId()
                model.startOff(params.encrypt(), view).subscribeLoading(activity, onSuccess = {
                    R.string.start_off_succeed.showToast()
                    view.defaultLoadData()
                    sendMessageEvent(OrderRefreshEvent())
                }, onFailed = { _, msg ->
                    DialogUtils.showErrorDialog(activity, msg)
                })
            })
    }

    /**
     * Starts face verification with the view's current city and district. The activity must be an
     * RxAppCompatActivity, or the cast throws. On success, the returned certify id goes to
     * getSignInFacadeAuthResultData; failures with a blank message are dropped without a dialog.
     */
    fun getSignInFacadeAuthData() {
        FacadeAuthUtil.clockInFacade(
            activity as RxAppCompatActivity,
            view.getLocationCityName(),
            view.getLocationDistrictName(),
            "2",
            onSuccess = {
                getSignInFacadeAuthResultData(it)
            },
            onFailed = {
                if (!it.isNullOrBlank()) DialogUtils.showErrorDialog(
                    activity,
                    it
                )
            })
    }

    /**
     * Combines the certify id with the order id and the view's current location fields. Unlike the
     * other actions, success posts HomeRefreshEvent rather than OrderRefreshEvent, before
     * reloading details.
     */
    private fun getSignInFacadeAuthResultData(certifyId: String) {
        val params = mutableMapOf<String, String>()
        params["certify_id"] = certifyId
        params["order_id"] = view.getOrderId()
        params["latitude"] = view.getLocationLatitude()
        params["longitude"] = view.getLocationLongitude()
        params["city_name"] = view.getLocationCityName()
        params["district_name"] = view.getLocationDistrictName()
        params["address"] = view.getLocationAddress()
        model.getSignInFacadeAuthResultData(params.encrypt(), view).subscribeLoading(activity,
            onSuccess = {
                R.string.sign_in_success.showToast()
                sendMessageEvent(HomeRefreshEvent())
                view.defaultLoadData()
            }, onFailed = { _, msg ->
                DialogUtils.showErrorDialog(activity, msg)
            })
    }
}
