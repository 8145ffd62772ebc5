/*
 * Declares request builders that each turn their arguments into a RequestBean. Every argument
 * except checkout's mapV is a String, so counts, prices, coordinates and pages all travel as text,
 * for example page "1". checkout's extra keys come in a TreeMap, whose sorted key order fixes the
 * order in which they are iterated. Some builders differ only by a suffix (getTechnicianList and
 * getTechnicianListNew, massageStatus and massageStatusNew); each one remains a separate method
 * with its own implementation.
 */
package com.bradano.httpapi.api

import com.bradano.httpapi.http.RequestBean
import java.util.TreeMap

/**
 * The request builders of the shop API that QDShopAPI does not declare. Like QDShopAPI, each takes its
 * parameters as Strings (checkout also takes a map of extra keys) and returns the RequestBean to send.
 */
interface AppApi {

    /** 获取订单修改状态 */
    fun get_order_difference(user_id: String, order_id: String): RequestBean

    /** 查看消息详情 */
    fun getMessageInfo(user_id: String, user_type: String, m_id: String): RequestBean

    /** 退货订单列表 */
    fun backOrderList(user_id: String, status: String, page: String): RequestBean

    /** 退货申请 */
    fun applyBackOrder(user_id: String, order_id: String): RequestBean

    /** 退货 */
    fun doBackOrder(user_id: String, order_id: String, back_reason: String, postscript: String): RequestBean

    /** 留言本--评论列表 */
    fun getCommentList(massage_id: String, status: String, type: String, page: String): RequestBean

    /** 留言统计 */
    fun getCommentCount(massage_id: String): RequestBean

    /** 申请充值 */
    fun applyRecharge(user_id: String): RequestBean

    /** 充值活动 */
    fun getPromotion(user_id: String): RequestBean

    /** 充值 */
    fun rechargeMoney(user_id: String, pay_id: String, amount: String): RequestBean

    /** User_地址--设置默认地址 */
    fun setDefaultAddress(user_id: String, address_id: String): RequestBean

    /** User_地址--删除收货地址 */
    fun delUserAddress(user_id: String, address_id: String): RequestBean

    /** 我的优惠券 */
    fun getMyBonus(user_id: String, type: String): RequestBean

    /** 获取网页配置内容 */
    fun getWebContent(type: String): RequestBean

    /** 取得文章的信息 */
    fun getArticle(type: String): RequestBean

    /** 获取默认文章 */
    fun getArticleDefault(type: String): RequestBean

    /** 开发票 */
    fun applyInvoice(
        user_id: String,
        order_id: String,
        inv_payee: String,
        inv_type: String,
        inv_content: String,
        inv_payee_type: String,
        inv_remark: String
    ): RequestBean

    /** 评价订单 */
    fun doComment(user_id: String, order_id: String, content: String, comment_rank: String): RequestBean

    /** 历史订单详情 */
    fun getHistoryOrderInfo(user_id: String): RequestBean

    /** 转接人工 */
    fun toService(user_id: String, order_id: String, type_id: String): RequestBean

    /** 余额查询 */
    fun getBalanceInfo(user_id: String): RequestBean

    /** 退出登录 */
    fun loginOut(massage_id: String): RequestBean

    /** 切换状态 */
    fun massageStatusNew(massage_id: String, status: String): RequestBean

    /**
     * All thirteen parameters are Strings, so the compiler cannot catch swapped arguments such as
     * lat and lng or minPrice and maxPrice. Kotlin callers can pass them by name to avoid this.
     */
    fun getTechnicianList(
        lat: String,
        lng: String,
        city_id: String,
        goods_id: String,
        page: String,
        status: String,
        keywords: String,
        sex: String,
        messageType: String,
        trafficType: String,
        minPrice: String,
        maxPrice: String,
        supplierId: String
    ): RequestBean

    /** 获取城市列表 */
    fun getCityList(): RequestBean

    /** 按摩员修改位置信息 */
    fun editMassagePosition(massage_id: String, latitude: String, longitude: String, address: String): RequestBean

    /** 我的-按摩/门店切换状态 */
    fun massageStatus(massage_id: String, status: String): RequestBean

    /** 我的-按摩/门店急单开关 */
    fun massageErgency(massage_id: String): RequestBean

    /** 我的-优惠券 */
    fun getBonus(user_id: String, type_id: String): RequestBean

    /** 产品列表 */
    fun getMassageGoodsLists(massage_id: String, page: String): RequestBean

    /** 保存订单 */
    fun addOrder(
        massage_id: String,
        user_id: String,
        goods_id: String,
        address_id: String,
        service_time: String,
        bonus_id: String,
        service_type: String,
        postscript: String,
        goods_numbers: String,
        is_new_time: String
    ): RequestBean

    /** 提交订单 */
    fun checkout(
        massage_id: String,
        user_id: String,
        goods_id: String,
        address_id: String,
        service_time: String,
        bonus_id: String,
        mapV: TreeMap<String, String>,
        app_version: String
    ): RequestBean

    /** 按摩师删除工作时间 */
    fun DeleteMassageAppointment(massage_id: String, Id: String): RequestBean

    /** 按摩师编辑工作时间 */
    fun editMassageAppointment(massage_id: String, date_time: String, start_time: String, end_time: String): RequestBean

    /** 新版按摩师添加工作时间 */
    fun saveMassageAppointment(massage_id: String, start_time: String, end_time: String, Id: String): RequestBean

    /** 新版获取按摩师可以预约的日期 */
    fun getCanAppointmentDay(massage_id: String): RequestBean

    /** 获取技师信息 */
    fun getMassageAppoint(massage_id: String): RequestBean

    /** 获取工作时间 */
    fun getMassageAppointment(massage_id: String): RequestBean

    /**
     * Takes the same thirteen parameters in the same order as getTechnicianList, so a call site
     * can switch between the two by changing only the method name.
     */
    fun getTechnicianListNew(
        lat: String,
        lng: String,
        city_id: String,
        goods_id: String,
        page: String,
        status: String,
        keywords: String,
        sex: String,
        messageType: String,
        trafficType: String,
        minPrice: String,
        maxPrice: String,
        supplierId: String
    ): RequestBean

    /**
     * A single String selects the request; no user or paging argument is taken.
     */
    fun getBannerList(slide_type: String): RequestBean

    /**
     * Parameter order is cityID, cate_Id, recommend, keywords, page. Only the first and last
     * positions line up with getIndexList, so arguments cannot be copied between the two calls.
     */
    fun getGoodsList(cityID: String, cate_Id: String, recommend: String, keywords: String, page: String): RequestBean

    /**
     * Shares cityID first and page last with getGoodsList, but takes coordinates in the middle
     * where getGoodsList takes filters.
     */
    fun getIndexList(cityID: String, cateID: String, lat: String, lng: String, page: String): RequestBean

    /**
     * Credentials are passed as plain Strings, followed by user_type; the returned RequestBean
     * carries whatever the implementation puts in its map.
     */
    fun actLogin(username: String, password: String, user_type: String): RequestBean

    fun messageDetail(message_id: String, user_id: String): RequestBean

    fun getBankList(user_id: String): RequestBean

    /**
     * Six Strings in a fixed order; amount is text such as "100.00". Because both bank_id and
     * bank_number are present, callers must not swap them.
     */
    fun getTakeCash(
        user_id: String,
        amount: String,
        bank_id: String,
        bank_number: String,
        card_name: String,
        real_name: String
    ): RequestBean

    /**
     * type travels as a String next to the two ids, so its allowed values are not checked here.
     */
    fun collectTechnician(user_id: String, collect_id: String, type: String): RequestBean

    fun deleteOrder(user_id: String, order_id: String, user_type: String): RequestBean

    fun payList(user_id: String, order_id: String): RequestBean

    /**
     * Takes the same first three parameters as payForBalance, followed by difference_amount as
     * text.
     */
    fun difference_pay(user_id: String, order_id: String, pay_id: String, difference_amount: String): RequestBean

    /**
     * Its parameter order, user_id, order_id, pay_id, is shared with difference_pay.
     */
    fun payForBalance(user_id: String, order_id: String, pay_id: String): RequestBean

    fun dealWithOrder(user_id: String, order_id: String, type: String): RequestBean

    /**
     * birthday and sex are plain Strings, so their format is whatever the caller supplies.
     */
    fun updateUserInfo(user_id: String, user_name: String, birthday: String, sex: String): RequestBean

    /**
     * photoPath is a String path, not file content; the builder receives only the path.
     */
    fun updateUserPhoto(user_id: String, photoPath: String): RequestBean

    /**
     * Six Strings: the photo path, then latitude and longitude as text, then address and
     * city_name.
     */
    fun faceRecognitionPunch(
        user_id: String,
        photoPath: String,
        latitude: String,
        longitude: String,
        address: String,
        city_name: String
    ): RequestBean
}
