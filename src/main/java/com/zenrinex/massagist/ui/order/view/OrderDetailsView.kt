/*
 * Declares the order details screen contract: the implementer supplies the order id, its
 * MultipleStatusView and its current location, and receives each order field already formatted as
 * a string through its own setter. Button visibility for setting off, taking the order and
 * contacting the customer is set separately through boolean setters.
 */
package com.zenrinex.massagist.ui.order.view

import com.zenrinex.massagist.ui.order.bean.QuestionBean
import com.zenrinex.massagist.widget.MultipleStatusView

interface OrderDetailsView {

    /**
     * Returns the id of the order whose details the screen shows.
     */
    fun getOrderId(): String

    /**
     * Exposes the screen's MultipleStatusView so code outside the view can drive it.
     */
    fun getMultipleStatusView(): MultipleStatusView

    /**
     * Two separate load entry points; what each one loads is up to the implementer.
     */
    fun firstLoadData()

    fun defaultLoadData()

    /** 设置订单状态 */
    fun setOrderStatus(orderStatus: String)

    /** 设置车费 */
    fun setOrderFare(fare: String)

    /** 设置订单单号 */
    fun setOrderNumber(orderNumber: String)

    /** 设置下单时间 */
    fun setOrderAddTime(orderAddTime: String)

    /** 设置接单时间 */
    fun setOrderReceivingOrderTime(orderReceivingOrderTime: String)

    /** 设置距离 */
    fun setOrderDistance(orderDistance: String)

    /** 设置出发按钮显示隐藏 */
    fun setStartOffVisibility(visibility: Boolean)

    /** 设置接单按钮显示隐藏 */
    fun setOrderReceivingVisibility(visibility: Boolean)

    /** 设置开始服务时间 */
    fun setOrderStartTime(orderStartTime: String)

    /** 设置项目名称 */
    fun setProjectName(name: String)

    /** 设置数量 */
    fun setProjectNumber(number: String)

    /** 设置项目金额 */
    fun setProjectPrice(price: String)

    /** 设置服务类型 */
    fun setServiceType(serviceTypeId: String, serviceTypeName: String)

    /** 设置时间 */
    fun setProjectTime(time: String)

    /** 设置服务结束时间 */
    fun setOrderEndTime(orderEndTime: String)

    /** 设置优惠券扣款 */
    fun setOrderCouponDeductionMoney(couponDeductionMoney: String)

    /**  平差费/补差价 */
    fun setOrderMakeDifferenceMoney(makeDifferenceMoney: String)

    /** 设置订单总金额 */
    fun setOrderTotalMoney(totalMoney: String)

    /** 设置填写信息 */
    fun setOrderAssistantData(list: List<QuestionBean.ListBean>, isShow: Boolean)

    /** 设置备注 */
    fun setRemark(remark: String)

    /** 设置服务地址 */
    fun setOrderAddress(orderAddress: String, latitude: String, longitude: String)

    /**
     * Location values come back as strings, matching the string latitude and longitude that
     * setOrderAddress takes.
     */
    fun getLocationLatitude(): String

    fun getLocationLongitude(): String

    fun getLocationAddress(): String

    fun getLocationDistrictName(): String

    fun getLocationCityName(): String

    /** 设置 服务人 */
    fun setOrderContact(orderContact: String)

    /** 设置 服务人电话 */
    fun setOrderContactPhone(contactOrderPhone: String)

    /** 设置 预约时间 */
    fun setOrderAppointmentTime(orderAppointmentTime: String)

    /** 设置 联系顾客按钮显示隐藏 */
    fun setContactUserVisibility(visibility: Boolean)

}
