/*
 * Turns the arguments of each shop API call into a RequestBean that pairs an endpoint URL with a
 * string-to-string parameter map; no request is sent from here. Most methods follow one path: fill
 * a fresh TreeMap with their own keys, skip optional values that are empty, pass the map to
 * ContactUtil.putConstantParams, wrap URL and map in a RequestBean, store it in the shared
 * requestBean field and return it. URLs come either from BASE_API plus a path or from literal
 * strings on several hosts. Callers reach the single instance through the companion object,
 * because the constructor is private.
 */
package com.bradano.httpapi

import android.text.TextUtils
import com.bradano.httpapi.api.AppApi
import com.bradano.httpapi.http.ContactUtil
import com.bradano.httpapi.http.HttpUtil
import com.bradano.httpapi.http.RequestBean

import java.util.TreeMap

// Builds the request beans of the shop API calls.
class QDShopAPiImpl private constructor() : QDShopAPI, AppApi {
    /**
     * Holds the bean built by the most recent call on this instance. Every method overwrites it
     * and then reads it straight back, so its value describes only the call that just set it. It
     * starts null, which is why each method returns it through a cast or !! to get a non-null
     * RequestBean.
     */
    private var requestBean: RequestBean? = null

    // 获取订单修改状态
    override fun get_order_difference(user_id: String, order_id: String): RequestBean {

        // A TreeMap keeps its String keys in ascending order, so the order of the puts does not
        // matter. This map iterates as order_id, user_id, with any keys added by
        // ContactUtil.putConstantParams falling into their sorted places. Every builder in this
        // class relies on the same property, so reordering puts never changes a map's contents or
        // its iteration order.
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        params["order_id"] = order_id
        // Runs after the call-specific keys are in place, so the map wrapped on the next line
        // already holds both the caller's values and whatever this call contributes.
        ContactUtil.putConstantParams(params)
        // BASE_API already ends with a slash, so the path is appended without a leading one. The
        // full URL is the base followed by api/order_info/get_order_difference.
        requestBean = RequestBean(BASE_API + "api/order_info/get_order_difference", params)
        return requestBean as RequestBean
    }

    //查看消息详情
    override fun getMessageInfo(user_id: String, user_type: String, m_id: String): RequestBean {
        // The message id goes under the key m_id, next to user_id and user_type. The
        // three-argument deleteMessage uses the same m_id key, while messageDetail and the
        // two-argument deleteMessage send their id as l_id.
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        params["user_type"] = user_type
        params["m_id"] = m_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/message/get_message_info", params)
        return requestBean as RequestBean
    }

    //获取投诉类型
    override fun getComplaintType(): RequestBean {
        // There are no arguments, so the map holds only what ContactUtil.putConstantParams places
        // in it. An empty TreeMap is still created so that the call has a map to work on.
        val params = TreeMap<String, String>()
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/get_complaint_type", params)
        return requestBean as RequestBean
    }

    //退货订单列表
    override fun backOrderList(user_id: String, status: String, page: String): RequestBean {
        // All three values are put without an emptiness check, unlike the optional fields
        // elsewhere in this class. For example, a page of "" goes into the map as an empty page
        // value rather than being left out.
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        params["status"] = status
        params["page"] = page
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/back_order_list", params)
        return requestBean as RequestBean
    }

    //退货申请
    override fun applyBackOrder(user_id: String, order_id: String): RequestBean {
        // Both ids are required and are always placed in the map.
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        params["order_id"] = order_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/apply_back_order", params)
        return requestBean as RequestBean
    }

    //退货
    override fun doBackOrder(user_id: String, order_id: String, back_reason: String, postscript: String): RequestBean {
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        params["order_id"] = order_id
        params["back_reason"] = back_reason
        // postscript is optional. An empty string leaves the key out entirely, while a single
        // space is non-empty and is sent. back_reason, by contrast, is always put, even when
        // empty.
        if (postscript.isNotEmpty()) {
            params["postscript"] = postscript
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/do_back_order", params)
        return requestBean as RequestBean
    }

    //保存投诉
    override fun saveComplaint(user_id: String, order_id: String, type_id: String, desc: String, upfile: String): RequestBean {

        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        params["order_id"] = order_id
        params["type_id"] = type_id
        // upfile and desc are optional and dropped when empty; user_id, order_id and type_id are
        // always present. For example, desc "" with upfile "a.jpg" gives the keys order_id,
        // type_id, upfile and user_id, plus the constant parameters, in that sorted order.
        if (upfile.isNotEmpty()) {
            params["upfile"] = upfile
        }
        if (desc.isNotEmpty()) {
            params["desc"] = desc
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/save_complaint", params)
        return requestBean as RequestBean
    }

    //留言本--评论列表
    override fun getCommentList(massage_id: String, status: String, type: String, page: String): RequestBean {
        // The id goes under massage_id, matching the api/massage path segment. status, type and
        // page are always sent, so a caller must pass some value for each, even if it is an empty
        // string.
        val params = TreeMap<String, String>()
        params["massage_id"] = massage_id
        params["status"] = status
        params["type"] = type
        params["page"] = page
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/massage/get_comment_list", params)
        return requestBean as RequestBean
    }

    //留言统计
    override fun getCommentCount(massage_id: String): RequestBean {
        // Sends only massage_id plus the constant parameters to the comment-count path.
        val params = TreeMap<String, String>()
        params["massage_id"] = massage_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/massage/get_comment_count", params)
        return requestBean as RequestBean
    }

    //申请充值
    override fun applyRecharge(user_id: String): RequestBean {
        // user_id is the only call-specific key here.
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/apply_recharge", params)
        return requestBean as RequestBean
    }

    //充值活动
    override fun getPromotion(user_id: String): RequestBean {
        // Builds the same single user_id map as applyRecharge. The endpoint, however, is
        // get_recharge_activity under api/user rather than a path under api/order_info.
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/user/get_recharge_activity", params)
        return requestBean as RequestBean
    }

    //充值
    override fun rechargeMoney(user_id: String, pay_id: String, amount: String): RequestBean {
        // The keys are put as pay_id, amount, user_id, but the TreeMap iterates them as amount,
        // pay_id, user_id. amount is passed through as a string, so its format, such as decimal
        // places, is whatever the caller supplies.
        val params = TreeMap<String, String>()
        params["pay_id"] = pay_id
        params["amount"] = amount
        params["user_id"] = user_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/recharge", params)
        return requestBean as RequestBean
    }

    //User_地址--设置默认地址
    override fun setDefaultAddress(user_id: String, address_id: String): RequestBean {
        // Uses the same two keys as delUserAddress and act_is_default. Only the endpoint separates
        // setting a default from deleting, so calling the wrong builder acts on the same
        // address_id with a different path.
        val params = TreeMap<String, String>()
        params["address_id"] = address_id
        params["user_id"] = user_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/user/set_default_address", params)
        return requestBean as RequestBean
    }

    //User_地址--删除收货地址
    override fun delUserAddress(user_id: String, address_id: String): RequestBean {
        val params = TreeMap<String, String>()
        params["address_id"] = address_id
        params["user_id"] = user_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/user/del_user_address", params)
        return requestBean as RequestBean
    }

    //我的优惠券
    override fun getMyBonus(user_id: String, type: String): RequestBean {
        // The type argument is sent under the key type_id, not type.
        val params = TreeMap<String, String>()
        params["type_id"] = type
        params["user_id"] = user_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/user/get_my_bonus", params)
        return requestBean as RequestBean
    }

    //投诉列表
    override fun getComplaints(user_id: String, status: String): RequestBean {
        // status is always sent, and no default is applied here when it is empty.
        val params = TreeMap<String, String>()
        params["status"] = status
        params["user_id"] = user_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/get_complaints", params)
        return requestBean as RequestBean
    }

    //获取网页配置内容
    override fun getWebContent(type: String): RequestBean {
        // The type argument is sent as type_id. getConfig reaches the same get_web_config path on
        // a different host, with a fixed goods_id instead.
        val params = TreeMap<String, String>()
        params["type_id"] = type
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/portal_post/get_web_config", params)
        return requestBean as RequestBean
    }

    //取得文章的信息
    override fun getArticle(type: String): RequestBean {
        // Despite the parameter name type, the value is sent as article_id. getArticleDefault
        // sends its argument as type_id instead.
        val params = TreeMap<String, String>()
        params["article_id"] = type
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/portal_post/get_article", params)
        return requestBean as RequestBean
    }

    //获取默认文章
    override fun getArticleDefault(type: String): RequestBean {
        // Same single-value shape as getArticle, but the key is type_id and the path is
        // get_article_default.
        val params = TreeMap<String, String>()
        params["type_id"] = type
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/portal_post/get_article_default", params)
        return requestBean as RequestBean
    }

    // 开发票
    override fun applyInvoice(user_id: String, order_id: String, inv_payee: String, inv_type: String, inv_content: String, inv_payee_type: String, inv_remark: String): RequestBean {


        // All seven invoice fields are always sent, inv_remark included, even when empty. None of
        // them is optional in this builder.
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        params["order_id"] = order_id
        params["inv_payee"] = inv_payee
        params["inv_type"] = inv_type
        params["inv_content"] = inv_content
        params["inv_payee_type"] = inv_payee_type
        params["inv_remark"] = inv_remark
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/add_invoice", params)
        return requestBean as RequestBean
    }

    // 评价订单
    override fun doComment(user_id: String, order_id: String, content: String, comment_rank: String): RequestBean {


        // content and comment_rank are strings, so no range is checked on the rank here.
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        params["order_id"] = order_id
        params["content"] = content
        params["comment_rank"] = comment_rank
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/do_comment", params)
        return requestBean as RequestBean
    }

    // 历史订单详情
    override fun getHistoryOrderInfo(user_id: String): RequestBean {

        // The user_id argument is sent under the key massage_id.
        val params = TreeMap<String, String>()
        params["massage_id"] = user_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/history_order_info", params)
        return requestBean as RequestBean
    }

    // 转接人工
    override fun toService(user_id: String, order_id: String, type_id: String): RequestBean {


        // As in getHistoryOrderInfo, user_id is placed under massage_id. order_id and type_id are
        // sent as given.
        val params = TreeMap<String, String>()
        params["massage_id"] = user_id
        params["order_id"] = order_id
        params["type_id"] = type_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/order_info/to_service", params)
        return requestBean as RequestBean
    }

    // 余额查询
    override fun getBalanceInfo(user_id: String): RequestBean {


        // user_id is the only call-specific key here.
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/user/get_balance_info", params)
        return requestBean as RequestBean
    }

    // 退出登录
    override fun loginOut(massage_id: String): RequestBean {
        // The key here is massageid without an underscore. massageStatusNew and the other
        // api/massage calls use massage_id instead.
        val params = TreeMap<String, String>()
        params["massageid"] = massage_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/massage/sign_out", params)
        return requestBean as RequestBean
    }

    // 切换状态
    override fun massageStatusNew(massage_id: String, status: String): RequestBean {
        // Targets cut_massage_status_new under BASE_API. massageStatus builds the same two keys
        // but posts to cut_massage_status on a literal host.
        val params = TreeMap<String, String>()
        params["massage_id"] = massage_id
        params["status"] = status

        ContactUtil.putConstantParams(params)
        requestBean = RequestBean(BASE_API + "api/massage/cut_massage_status_new", params)
        return requestBean as RequestBean
    }

    /**
     * lat, lng, page and status are always sent. The nine filters after them are added only when
     * non-empty, so "" means no filter. messageType maps to massage_type and trafficType to
     * traffic_type. getTechnicianListNew builds an identical map and differs only in its URL.
     */
    override fun getTechnicianList(lat: String, lng: String, city_id: String, goods_id: String, page: String, status: String, keywords: String,sex:String,messageType: String,trafficType: String,minPrice: String,maxPrice: String,supplierId: String): RequestBean {
        val map: MutableMap<String, String> = TreeMap()
        map["lat"] = lat
        map["lng"] = lng
        map["page"] = page
        map["status"] = status
        // TextUtils.isEmpty is true only for null or zero length. A keywords value made of spaces
        // is therefore sent as it is.
        if (!TextUtils.isEmpty(keywords)){
            map["keywords"] = keywords
        }
        if (!TextUtils.isEmpty(city_id)) {
            map["city_id"] = city_id
        }
        if (!TextUtils.isEmpty(goods_id)) {
            map["goods_id"] = goods_id
        }
        if (!TextUtils.isEmpty(sex)) {    //技师性别
            map["sex"] = sex
        }
        if (!TextUtils.isEmpty(messageType)) {    //按摩类型
            map["massage_type"] = messageType
        }
        if (!TextUtils.isEmpty(trafficType)) {    //路线类型
            map["traffic_type"] = trafficType
        }
        if (!TextUtils.isEmpty(maxPrice)) {    //最大价格
            map["max_price"] = maxPrice
        }
        if (!TextUtils.isEmpty(minPrice)) {    //最小价格
            map["min_price"] = minPrice
        }
        if (!TextUtils.isEmpty(supplierId)) {    //商家id
            map["supplier_id"] = supplierId
        }
        ContactUtil.putConstantParams(map)
        // This URL is a literal rather than BASE_API plus a path, so changing BASE_API does not
        // move this call. The same holds for every builder below.
        requestBean = RequestBean("https://www.massage-shop.example/api/massage/get_massage_list", map)
        return requestBean!!
    }

    /**
     * 获取城市列表
     */
    override fun getCityList(): RequestBean {
        // There are no call-specific keys; the request carries only the constant parameters.
        val map: MutableMap<String, String> = TreeMap()
        ContactUtil.putConstantParams(map)
        requestBean = RequestBean("https://www.massage-shop.example/api/city/get_city_list", map)
        return requestBean!!
    }
    /**
     * 按摩员修改位置信息
     */
    override fun editMassagePosition(massage_id: String,
                                     latitude: String,
                                     longitude: String,
                                     address: String): RequestBean {
        // All four values are always sent. latitude and longitude are strings, so their format is
        // passed through unchanged.
        val map: MutableMap<String, String> = TreeMap()
        map["address"] = address
        map["longitude"] = longitude
        map["latitude"] = latitude
        map["massage_id"] = massage_id
        ContactUtil.putConstantParams(map)
        requestBean = RequestBean("https://www.massage-shop.example/api/massage/edit_massage_position", map)
        return requestBean!!
    }
    /**
     * 技师详情
     * @param user_id 	用户id，为空时不传
     * @param goods_id 	作为 massage_id 传递
     */
    override fun getMassageInfo(lat: String,lng: String,user_id: String,goods_id: String): RequestBean {
        val map: MutableMap<String, String> = TreeMap()
        map["lat"] = lat
        map["lng"] = lng
        if (!TextUtils.isEmpty(user_id)) {
            map["user_id"] = user_id
        }
        map["massage_id"] = goods_id
        ContactUtil.putConstantParams(map)
        requestBean = RequestBean("https://www.massage-shop.example/api/massage/get_massage_info", map)
        return requestBean!!
    }
    /**
     * 技师/门店详情
     * @param massage_id 	技师id
     * @param supplier_id 	商家id，为 "0" 时不传
     */
    override fun getShopInfo(massage_id: String,supplier_id:String): RequestBean {
        val map: MutableMap<String, String> = TreeMap()
        map["massage_id"] = massage_id
        // Only the exact string "0" is skipped. Both "" and "00" differ from "0", so supplier_id
        // "" still puts an empty supplier_id value.
        if (supplier_id != "0"){
            map["supplier_id"] = supplier_id
        }
        ContactUtil.putConstantParams(map)
        requestBean = RequestBean("https://www.massage-shop.example/api/massage/get_supplier_info", map)
        return requestBean!!
    }

    /**
     * 我的-按摩资料
     */
    override fun getMassageInfo(massage_id: String): RequestBean {
        // Overloads the four-argument getMassageInfo but reaches a different endpoint,
        // get_massage_profile_v2, with only massage_id. The argument count alone decides which of
        // the two runs.
        val map: MutableMap<String, String> = TreeMap()
        map["massage_id"] = massage_id
        ContactUtil.putConstantParams(map)
        requestBean = RequestBean("https://www.massage-shop.example/api/massage/get_massage_profile_v2", map)
        return requestBean!!
    }
    /**
     * 我的-按摩/门店切换状态
     */
    override fun massageStatus(massage_id: String,status: String): RequestBean {
        // Same two keys as massageStatusNew, sent to cut_massage_status instead.
        val map: MutableMap<String, String> = TreeMap()
        map["massage_id"] = massage_id
        map["status"] = status
        ContactUtil.putConstantParams(map)
        requestBean = RequestBean("https://www.massage-shop.example/api/massage/cut_massage_status", map)
        return requestBean!!
    }
    /**
     * 我的-按摩/门店急单开关
     */
    override fun massageErgency(massage_id: String): RequestBean {
        // Sends only the id, with no on or off value; the request carries no target state.
        val map: MutableMap<String, String> = TreeMap()
        map["massage_id"] = massage_id
        ContactUtil.putConstantParams(map)
        requestBean = RequestBean("https://www.massage-shop.example/api/massage/massage_ergency", map)
        return requestBean!!
    }
    /**
     * 我的-优惠券
     */
    override fun getBonus(user_id: String, type_id: String ): RequestBean {
        // Both this method and getMyBonus send user_id and type_id. They go to different paths,
        // get_bonus here and get_my_bonus there, and take their URLs from different sources.
        val map: MutableMap<String, String> = TreeMap()
        map["user_id"] = user_id
        map["type_id"] = type_id
        ContactUtil.putConstantParams(map)
        requestBean = RequestBean("https://www.massage-shop.example/api/user/get_bonus", map)
        return requestBean!!
    }
    /**
     * 产品列表
     * @param massage_id 	按摩师id
     */
    override fun getMassageGoodsLists(massage_id: String, page: String): RequestBean {
        // massage_id and page are always sent.
        val map: MutableMap<String, String> = TreeMap()
        map["massage_id"] = massage_id
        map["page"] = page
        ContactUtil.putConstantParams(map)
        requestBean = RequestBean("https://www.massage-shop.example/api/goods/get_massage_goods", map)
        return requestBean!!
    }
    /**
     * 保存订单
     * @param massage_id 	按摩师id
     * @param user_id 	用户id
     * @param goods_id	商品id
     * @param address_id	收货地址id
     * @param service_time	服务时间
     * @param bonus_id	优惠券id
     * @param service_type	服务类型
     * @param postscript	订单附言
     * @param goods_numbers	商品数量
     * @param is_new_time	显示新的服务时间
     * 可选参数为空时不传
     */
    override fun addOrder(massage_id: String, user_id: String, goods_id: String, address_id: String, service_time: String,
                          bonus_id: String, service_type: String, postscript: String, goods_numbers: String, is_new_time: String): RequestBean {
        // massage_id, user_id and goods_id are always put, and the seven other fields each pass an
        // emptiness check. For example, is_new_time "" with bonus_id "12" puts bonus_id but no
        // is_new_time key.
        val map: MutableMap<String, String> = TreeMap()
        map["massage_id"] = massage_id
        map["user_id"] = user_id
        map["goods_id"] = goods_id
        if (!TextUtils.isEmpty(is_new_time)) {
            map["is_new_time"] = is_new_time
        }
        if (!TextUtils.isEmpty(goods_numbers)) {
            map["goods_numbers"] = goods_numbers
        }
        if (!TextUtils.isEmpty(address_id)) {
            map["address_id"] = address_id
        }
        if (!TextUtils.isEmpty(service_time)) {
            map["service_time"] = service_time
        }
        if (!TextUtils.isEmpty(bonus_id)) {
            map["bonus_id"] = bonus_id
        }
        if (!TextUtils.isEmpty(service_type)) {
            map["service_type"] = service_type
        }
        if (!TextUtils.isEmpty(postscript)) {
            map["postscript"] = postscript
        }
        ContactUtil.putConstantParams(map)
        requestBean = RequestBean("https://www.massage-shop.example/api/order_info/add_order", map)
        return requestBean!!
    }
    /**
     * 提交订单
     * @param massage_id 	按摩师id
     * @param user_id 	用户id
     * @param goods_id 	商品id
     * @param address_id	收货地址id
     * @param service_time	服务时间
     * @param bonus_id	优惠券id
     * @param mapV	额外参数，先放入请求
     * @param app_version	应用版本
     */
    override fun checkout(massage_id: String, user_id: String, goods_id: String, address_id: String, service_time: String,
                          bonus_id: String,mapV:TreeMap<String,String>,app_version:String): RequestBean {

        val map: MutableMap<String, String> = TreeMap()
        // mapV is copied first so that the fixed keys below overwrite any same-named entries it
        // carries. With mapV holding user_id "9" and user_id "5" passed in, the map ends with
        // user_id "5". The size check only skips an empty putAll.
        if (mapV.size > 0) {
            map.putAll(mapV)
        }
        map["massage_id"] = massage_id
        map["user_id"] = user_id
        map["goods_id"] = goods_id
        map["app_version"] = app_version
        // address_id, service_time and bonus_id are written only when non-empty. An empty argument
        // therefore leaves any value for that key from mapV in place instead of clearing it.
        if (!TextUtils.isEmpty(address_id)) {
            map["address_id"] = address_id
        }
        if (!TextUtils.isEmpty(service_time)) {
            map["service_time"] = service_time
        }
        if (!TextUtils.isEmpty(bonus_id)) {
            map["bonus_id"] = bonus_id
        }
        ContactUtil.putConstantParams(map)
        requestBean = RequestBean("https://www.massage-shop.example/api/order_info/do_checkout", map)
        return requestBean!!
    }
    /**
     * 按摩师删除工作时间
     * @param massage_id 	按摩师id
     * @param Id 	工作时间id
     */
    override fun DeleteMassageAppointment(massage_id: String,Id: String): RequestBean {
        val map: MutableMap<String, String> = TreeMap()
        // Both keys are optional. The parameter Id is sent under the lowercase key id.
        if (!TextUtils.isEmpty(massage_id)) {
            map["massage_id"] = massage_id
        }
        if (!TextUtils.isEmpty(Id)) {
            map["id"] = Id
        }
        ContactUtil.putConstantParams(map)
        requestBean = RequestBean("https://www.massage-shop.example/api/massage/delete_massage_appointment", map)
        return requestBean!!
    }
    /**
     * 按摩师编辑工作时间
     * @param massage_id 	按摩师id
     * @param date_time 	日期
     * @param start_time 	开始时间
     * @param end_time 	结束时间
     */
    override fun editMassageAppointment(massage_id: String,
                                        date_time: String,
                                        start_time: String,
                                        end_time: String): RequestBean {
        val map: MutableMap<String, String> = TreeMap()
        // Unlike saveMassageAppointment, all four fields are always sent, empty ones included.
        map["massage_id"] = massage_id
        map["date_time"] = date_time
        map["start_time"] = start_time
        map["end_time"] = end_time
        ContactUtil.putConstantParams(map)
        requestBean = RequestBean("https://www.massage-shop.example/api/massage/edit_massage_appointment", map)
        return requestBean!!
    }
    /**
     * 新版按摩师添加工作时间
     * @param massage_id 	按摩师id
     * @param start_time 	开始时间
     * @param end_time 	结束时间
     * @param Id 	工作时间id，为空时不传
     */
    override fun saveMassageAppointment(massage_id: String, start_time: String, end_time: String,Id: String)  : RequestBean{
        val map: MutableMap<String, String> = TreeMap()
        // Every field here, not just Id, is dropped when empty. If all four arguments are empty,
        // the map holds only the constant parameters.
        if (!TextUtils.isEmpty(massage_id)) {
            map["massage_id"] = massage_id
        }
        if (!TextUtils.isEmpty(start_time)) {
            map["start_time"] = start_time
        }
        if (!TextUtils.isEmpty(end_time)) {
            map["end_time"] = end_time
        }
        if (!TextUtils.isEmpty(Id)) {
            map["id"] = Id
        }
        ContactUtil.putConstantParams(map)
        requestBean = RequestBean("https://www.massage-shop.example/api/massage/save_massage_appointment_new", map)
        return requestBean!!
    }
    /**
     * 新版获取按摩师可以预约的日期
     * @param massage_id 	按摩师id
     */
    override fun getCanAppointmentDay(massage_id: String): RequestBean {
        // massage_id is the only call-specific key here.
        val map: MutableMap<String, String> = TreeMap()
        map["massage_id"] = massage_id
        ContactUtil.putConstantParams(map)
        requestBean = RequestBean("https://www.massage-shop.example/api/massage/get_can_appointment_day_new", map)
        return requestBean!!
    }
    /**
     * 获取技师信息
     * @param massage_id  按摩师id
     */
    override fun getMassageAppoint(massage_id: String): RequestBean {
        // Builds the same single-key map as getMassageAppointment; only the path,
        // get_massage_appoint, tells them apart.
        val map: MutableMap<String, String> = TreeMap()
        map["massage_id"] = massage_id
        ContactUtil.putConstantParams(map)
        requestBean = RequestBean("https://www.massage-shop.example/api/massage/get_massage_appoint", map)
        return requestBean!!
    }
    /**
     * 获取工作时间
     * @param massage_id  按摩师id
     */
    override fun getMassageAppointment(massage_id: String): RequestBean {
        // Same map as getMassageAppoint, sent to get_massage_appointment.
        val map: MutableMap<String, String> = TreeMap()
        map["massage_id"] = massage_id
        ContactUtil.putConstantParams(map)
        requestBean = RequestBean("https://www.massage-shop.example/api/massage/get_massage_appointment", map)
        return requestBean!!
    }

    /**
     * Builds exactly the keys getTechnicianList builds, with the same emptiness rules, but posts
     * to get_massage_list_v2 on the shop-service host. A new filter must be added to both builders
     * if both endpoints should receive it.
     */
    override fun getTechnicianListNew(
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
    ): RequestBean {
        val data = TreeMap<String, String>()
        data["lat"] = lat
        data["lng"] = lng
        data["page"] = page
        data["status"] = status
        if(!TextUtils.isEmpty(keywords)) {
            data["keywords"] = keywords
        }
        if(!TextUtils.isEmpty(city_id)) {
            data["city_id"] = city_id
        }
        if(!TextUtils.isEmpty(goods_id)) {
            data["goods_id"] = goods_id
        }
        if(!TextUtils.isEmpty(sex)) {
            data["sex"] = sex
        }
        if(!TextUtils.isEmpty(messageType)) {
            data["massage_type"] = messageType
        }
        if(!TextUtils.isEmpty(trafficType)) {
            data["traffic_type"] = trafficType
        }
        if(!TextUtils.isEmpty(maxPrice)) {
            data["max_price"] = maxPrice
        }
        if(!TextUtils.isEmpty(minPrice)) {
            data["min_price"] = minPrice
        }
        if(!TextUtils.isEmpty(supplierId)) {
            data["supplier_id"] = supplierId
        }

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/api/massage/get_massage_list_v2", data)
        return requestBean!!
    }

    /**
     * slide_type is always sent, even when empty.
     */
    override fun getBannerList(slide_type: String): RequestBean {
        val data = TreeMap<String, String>()
        data["slide_type"] = slide_type

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/api/slide_item/get_slide_list", data)
        return requestBean!!
    }

    /**
     * cate_id and keywords are optional; city_id, recommend and page are always sent. With cate_Id
     * "" and keywords "tea", the keys are city_id, keywords, page and recommend, plus the constant
     * parameters, iterated in that sorted order.
     */
    override fun getGoodsList(cityID:String, cate_Id: String, recommend: String, keywords: String, page: String): RequestBean {

        val data = TreeMap<String, String>()
        if (!TextUtils.isEmpty(cate_Id)) { data.put("cate_id", cate_Id) }
        data.put("city_id", cityID)
        if (!TextUtils.isEmpty(keywords)) { data.put("keywords", keywords) }
        data.put("recommend", recommend)
        data.put("page", page)

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/api/goods/get_goods_lists_new", data)
        return requestBean!!
    }


    /**
     * The category argument picks the endpoint. An empty cateID goes to index/index with only
     * city_id, lat and lng, and page is ignored. Any other value, even a single space, goes to
     * get_massage_list_new.html and also sends cate_id and page.
     */
    override fun getIndexList(cityID: String,
                              cateID:String,
                              lat: String,
                              lng: String,
                              page: String):RequestBean {

        val data = TreeMap<String, String>()
        data.put("city_id", cityID)
        data.put("lat", lat)
        data.put("lng", lng)
        // lateinit is enough here because both branches assign url before it is read. A new branch
        // that skipped the assignment would throw when url is used.
        lateinit var url: String
        if(cateID == ""){
            url = "https://www.shop-service.example/api/" + "index/index"
        }else{
            url = "https://www.shop-service.example/api/" + "index/get_massage_list_new.html"
            data.put("cate_id", cateID)
            data.put("page", page)
        }

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean(url, data)
        return requestBean!!
    }

    /**
     * page and type are sent even when empty, alongside user_id.
     */
    override fun myCollectionList(user_id:String, page: String, type: String): RequestBean {

        val data = TreeMap<String, String>()
        data.put("user_id", user_id)
        data.put("page", page)
        data.put("type", type)

        ContactUtil.putConstantParams(data)
        val url = "https://www.shop-service.example/api/collection/get_collection_list"
        requestBean = RequestBean(url, data)
        return requestBean!!
    }

    /**
     * Takes no arguments. The action is chosen by the act value in the URL's query string rather
     * than by a map key, as in the other qdapi calls.
     */
    override fun getIndexHead(): RequestBean {
        val data = TreeMap<String, String>()

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/qdapi/?act=index/head", data)
        return requestBean!!
    }

    /**
     * This no-argument overload posts to index/ad on the shop-service host with no position. The
     * one-argument getIndexAd sends position_id to the same act on the shop.example host.
     */
    override fun getIndexAd(): RequestBean {
        val data = TreeMap<String, String>()

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/qdapi/?act=index/ad", data)
        return requestBean!!
    }


    /**
     * Same empty-map shape as getIndexHead; only the act value, index/all, differs.
     */
    override fun getHome(): RequestBean {
        val data = TreeMap<String, String>()

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/qdapi/?act=index/all", data)
        return requestBean!!
    }


    /**
     * Takes no arguments and always sends the same fixed goods_id value, so callers cannot vary
     * it.
     */
    override fun getConfig(): RequestBean {
        val data = TreeMap<String, String>()
        data.put("goods_id","1")

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/api/portal_post/get_web_config", data)
        return requestBean!!
    }

    /**
     * Both ids are always sent with no emptiness checks, unlike goodsDetailInfo, which drops empty
     * ones.
     */
    override fun getGoodsInfo(user_id:String ,goods_id:String): RequestBean {

        val data = TreeMap<String, String>()
        data.put("goods_id",goods_id)
        data.put("user_id",user_id)

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/api/goods/get_goods_info", data)
        return requestBean!!
    }

    /**
     * cat_id and supplier_id are sent as given, even when empty.
     */
    override fun categoryQueryList(cat_id: String, supplier_id: String): RequestBean {
        val data = TreeMap<String, String>()
        data["cat_id"] = cat_id
        data["supplier_id"] = supplier_id

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/qdapi/?act=category/query", data)
        return requestBean!!
    }


    /**
     * All eleven arguments are optional, and each is placed only when non-empty. A call with every
     * argument empty yields just the constant parameters. sort and order are separate keys, and
     * min and max are sent as strings without being compared.
     */
    override fun goodsListPost(
        cat_id: String,
        supplier_id: String,
        brand: String,
        min: String,
        max: String,
        size: String,
        page: String,
        sort: String,
        order: String,
        filter: String,
        keywords: String
    ): RequestBean {
        val data = TreeMap<String, String>()
        if(!TextUtils.isEmpty(cat_id)){
            data["cat_id"] = cat_id
        }
        if(!TextUtils.isEmpty(supplier_id)){
            data["supplier_id"] = supplier_id
        }
        if(!TextUtils.isEmpty(brand)){
            data["brand"] = brand
        }
        if(!TextUtils.isEmpty(min)){
            data["min"] = min
        }
        if(!TextUtils.isEmpty(max)){
            data["max"] = max
        }
        if(!TextUtils.isEmpty(size)){
            data["size"] = size
        }
        if(!TextUtils.isEmpty(page)){
            data["page"] = page
        }
        if(!TextUtils.isEmpty(order)){
            data["order"] = order
        }
        if(!TextUtils.isEmpty(sort)){
            data["sort"] = sort
        }
        if(!TextUtils.isEmpty(filter)){
            data["filter"] = filter
        }
        if(!TextUtils.isEmpty(keywords)){
            data["keywords"] = keywords
        }

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/qdapi/?act=goods/query", data)
        return requestBean!!
    }

    /**
     * Each id is dropped when empty, so an empty user_id still builds a valid map with just
     * goods_id.
     */
    override fun goodsDetailInfo(user_id: String, goods_id: String): RequestBean {
        val data = TreeMap<String, String>()
        if(!TextUtils.isEmpty(goods_id)) {
            data["goods_id"] = goods_id
        }
        if(!TextUtils.isEmpty(user_id)) {
            data["user_id"] = user_id
        }

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/qdapi/?act=goods/getGoodsInfo", data)
        return requestBean!!
    }

    /**
     * All six keys are optional, and each is skipped when empty. c_tag is passed through under its
     * own name.
     */
    override fun goodsCommentList(
        goods_id: String,
        user_id: String,
        page_size: String,
        page: String,
        c_tag: String,
        type: String
    ): RequestBean {
        val data = TreeMap<String, String>()
        if(!TextUtils.isEmpty(goods_id)) {
            data["goods_id"] = goods_id
        }
        if(!TextUtils.isEmpty(user_id)) {
            data["user_id"] = user_id
        }
        if(!TextUtils.isEmpty(page_size)) {
            data["page_size"] = page_size
        }
        if(!TextUtils.isEmpty(page)) {
            data["page"] = page
        }
        if(!TextUtils.isEmpty(c_tag)) {
            data["c_tag"] = c_tag
        }
        if(!TextUtils.isEmpty(type)) {
            data["type"] = type
        }

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/qdapi/?act=goods/getGoodsComment", data)
        return requestBean!!
    }

    /**
     * goods is a single string value; any structure inside it must be encoded by the caller before
     * this call.
     */
    override fun submitProductPost(user_id: String, goods: String): RequestBean {

        val data = TreeMap<String, String>()
        if(!TextUtils.isEmpty(user_id)) {
            data["user_id"] = user_id
        }
        if(!TextUtils.isEmpty(goods)) {
            data["goods"] = goods
        }

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/qdapi/?act=cart/addToCart", data)
        return requestBean!!
    }


    override fun searchGood(): RequestBean {
        val data = TreeMap<String, String>()

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/api/record_search/get_search_list", data)
        return requestBean!!
    }

    /**
     * Both overloads reach get_search_list. This one adds user_id and city_id when non-empty, so
     * with both empty it builds the same map as the no-argument version.
     */
    override fun searchGood(user_id: String, city_id: String): RequestBean {
        val data = TreeMap<String, String>()
        if(!TextUtils.isEmpty(user_id)) {
            data["user_id"] = user_id
        }

        if(!TextUtils.isEmpty(city_id)) {
            data["city_id"] = city_id
        }

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/api/record_search/get_search_list", data)
        return requestBean!!
    }


    /**
     * All four keys are optional. number and attr_id are forwarded as strings and are not
     * validated here.
     */
    override fun getGoodsPrice(
        user_id: String,
        goods_id: String,
        number: String,
        attr_id: String
    ): RequestBean {
        val data = TreeMap<String, String>()
        if(!TextUtils.isEmpty(user_id)) {
            data["user_id"] = user_id
        }
        if(!TextUtils.isEmpty(goods_id)) {
            data["goods_id"] = goods_id
        }
        if(!TextUtils.isEmpty(number)) {
            data["number"] = number
        }
        if(!TextUtils.isEmpty(attr_id)) {
            data["attr_id"] = attr_id
        }

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/qdapi/?act=goods/getGoodsPrice", data)
        return requestBean!!
    }

    /**
     * goods_id is sent under collect_id. The three-argument overload adds an optional type and
     * uses the same endpoint.
     */
    override fun addCollect(user_id: String, goods_id: String): RequestBean {
        val data = TreeMap<String, String>()
        if(!TextUtils.isEmpty(user_id)) {
            data["user_id"] = user_id
        }
        if(!TextUtils.isEmpty(goods_id)) {
            data["collect_id"] = goods_id
        }

        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/api/collection/do_collection", data)
        return requestBean!!
    }

    /**
     * type is skipped when empty, which makes the map identical to the two-argument overload's.
     */
    override fun addCollect(user_id: String, goods_id: String, type: String): RequestBean {
        val data = TreeMap<String, String>()
        if(!TextUtils.isEmpty(user_id)) {
            data["user_id"] = user_id
        }
        if(!TextUtils.isEmpty(goods_id)) {
            data["collect_id"] = goods_id
        }
        if(!TextUtils.isEmpty(type)) {
            data["type"] = type
        }
        ContactUtil.putConstantParams(data)
        requestBean = RequestBean("https://www.shop-service.example/api/collection/do_collection", data)
        return requestBean!!
    }

    /**
     * position_id is always sent, even when empty.
     */
    override fun getIndexAd(position_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["position_id"] = position_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=index/ad",
            parMap
        )
        return requestBean!!
    }

    /**
     * Unlike the other builders, this one never calls ContactUtil.putConstantParams. It writes act
     * and api_key itself, taking the key from ContactUtil.App_key. The act value goes into the map
     * rather than the URL query, and the endpoint is user.php.
     */
    override fun actLogin(username: String, password: String, user_type: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["act"] = "actLogin"
        parMap["username"] = username
        parMap["password"] = password
        parMap["user_type"] = user_type
        parMap["api_key"] = ContactUtil.App_key
        requestBean = RequestBean(
            "https://www.shop.example/ecsapi/user.php",
            parMap
        )
        return requestBean!!
    }

    /**
     * All four values are required. The keys sort as agreement, mobile_code, mobile_phone,
     * password whatever the put order.
     */
    override fun registerAccount(
        agreement: String,
        mobile_code: String,
        mobile_phone: String,
        password: String
    ): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["password"] = password
        parMap["mobile_phone"] = mobile_phone
        parMap["mobile_code"] = mobile_code
        parMap["agreement"] = agreement
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=passport/act_register",
            parMap
        )
        return requestBean!!
    }

    /**
     * send_type is forwarded as given next to mobile_phone.
     */
    override fun sendMessages(mobile_phone: String, send_type: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["mobile_phone"] = mobile_phone
        parMap["send_type"] = send_type
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=passport/sendMessage",
            parMap
        )
        return requestBean!!
    }

    /**
     * The username argument is sent as mobile and the password argument as code. city_name and
     * channel are always sent.
     */
    override fun loginAccount(
        username: String,
        password: String,
        cityName: String,
        channel: String
    ): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["mobile"] = username
        parMap["code"] = password
        parMap["city_name"] = cityName
        parMap["channel"] = channel
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/api/user/do_login",
            parMap
        )
        return requestBean!!
    }

    /**
     * Also sends username as mobile, but here the password keeps the key password, and the path
     * sits under api/Massage with a capital M.
     */
    override fun loginTechinicianAccount(username: String, password: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["mobile"] = username
        parMap["password"] = password
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/api/Massage/do_massage_login",
            parMap
        )
        return requestBean!!
    }

    /**
     * All three values are always sent; the code travels under verify_code, not mobile_code.
     */
    override fun resetPassword(
        mobile_phone: String,
        verify_code: String,
        password: String
    ): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["mobile_phone"] = mobile_phone
        parMap["verify_code"] = verify_code
        parMap["password"] = password
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=passport/reset_password",
            parMap
        )
        return requestBean!!
    }

    /**
     * bindThirdPartyLogin sends the same uid and type pair with phone, nickname and headimg added.
     */
    override fun thirdPartyLogin(uid: String, type: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["uid"] = uid
        parMap["type"] = type
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=passport/thirdPartLogin",
            parMap
        )
        return requestBean!!
    }

    /**
     * All five values are always sent, including an empty nickname or headimg.
     */
    override fun bindThirdPartyLogin(
        uid: String,
        type: String,
        phone: String,
        nickname: String,
        headimg: String
    ): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["uid"] = uid
        parMap["type"] = type
        parMap["phone"] = phone
        parMap["nickname"] = nickname
        parMap["headimg"] = headimg
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=passport/thirdPartBind",
            parMap
        )
        return requestBean!!
    }

    /**
     * page, user_type and user_id are always sent.
     */
    override fun myMessageList(page: String, user_type: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["user_id"] = user_id
        parMap["page"] = page
        parMap["user_type"] = user_type
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/api/Message/get_message",
            parMap
        )
        return requestBean!!
    }

    /**
     * message_id is sent as l_id. The endpoint is the same as getMyNewsDetail's, and the two
     * methods build identical maps.
     */
    override fun messageDetail(message_id: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["l_id"] = message_id
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/getMyNewsDetail",
            parMap
        )
        return requestBean!!
    }

    /**
     * This two-argument overload and deleteMyNews build the same l_id map for delMyNews. The
     * three-argument overload instead uses m_id and user_type against api/message/del_message.
     */
    override fun deleteMessage(message_id: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["l_id"] = message_id
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/delMyNews",
            parMap
        )
        return requestBean!!
    }

    override fun deleteMessage(
        message_id: String,
        user_id: String,
        user_type: String
    ): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["m_id"] = message_id
        parMap["user_id"] = user_id
        parMap["user_type"] = user_type
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/api/message/del_message",
            parMap
        )
        return requestBean!!
    }

    /**
     * allRead and haveRead build identical maps for getMyNewsChange.
     */
    override fun allRead(user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/getMyNewsChange",
            parMap
        )
        return requestBean!!
    }

    override fun articleList(
        cat_id: String,
        page: String,
        page_size: String,
        user_id: String
    ): RequestBean {
        // cat_id, user_id, page and page_size are always sent.
        val parMap = TreeMap<String, String>()
        parMap["cat_id"] = cat_id
        parMap["user_id"] = user_id
        parMap["page"] = page
        parMap["page_size"] = page_size
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=article/getArticleList",
            parMap
        )
        return requestBean!!
    }

    override fun articleDetails(id: String, user_id: String): RequestBean {
        // The article is selected by the plain key id, while fixedArticleDetails selects by
        // type_id on a different act.
        val parMap = TreeMap<String, String>()
        parMap["user_id"] = user_id
        parMap["id"] = id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=article/getArticleDefault",
            parMap
        )

        return requestBean!!
    }

    /**
     * Same map and endpoint as the two-argument deleteMessage.
     */
    override fun deleteMyNews(l_id: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["l_id"] = l_id
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/delMyNews",
            parMap
        )
        return requestBean!!
    }

    /**
     * Same map and endpoint as allRead.
     */
    override fun haveRead(user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/getMyNewsChange",
            parMap
        )
        return requestBean!!
    }

    /**
     * Same map and endpoint as messageDetail.
     */
    override fun getMyNewsDetail(l_id: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["l_id"] = l_id
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/getMyNewsDetail",
            parMap
        )
        return requestBean!!
    }

    override fun upLoadPic(path: String, user_id: String): RequestBean {
        val map = TreeMap<String, String>()
        ContactUtil.putConstantParams(map)
        // The signature covers only the constant params; headimg and user_id are added after it.
        map["api_sign" ] = HttpUtil.Md5_Sign(map)
        // headimg receives the path string that was passed in; this builder reads no file.
        map.put("headimg", path)
        map["user_id"] = user_id
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/updateHeadimg", map
        )
        return requestBean!!
    }

    /**
     * nickname is sent under user_name. SelectSex and act_change_mobile post to the same
     * updateUserInfo act, each with a different single field.
     */
    override fun changeNickName(nickname: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["user_name"] = nickname
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/updateUserInfo",
            parMap
        )
        return requestBean!!
    }

    override fun SelectSex(sex: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["sex"] = sex
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/updateUserInfo",
            parMap
        )
        return requestBean!!
    }

    /**
     * user_id is optional. An empty string omits it, so the request can be built without a user
     * id.
     */
    override fun getCode(mobile: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["mobile"] = mobile
        if (!TextUtils.isEmpty(user_id)) {

            parMap["user_id"] = user_id
        }
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/api/user/send_verification_code",
            parMap
        )
        return requestBean!!
    }

    /**
     * ticket and randstr are forwarded unchanged.
     */
    override fun getCheck(ticket: String, randstr: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["ticket"] = ticket
        parMap["randstr"] = randstr
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/api/user/get_check",
            parMap
        )
        return requestBean!!
    }

    /**
     * mobile goes under mobile_phone and code under mobile_code to validate_phone.
     * act_change_mobile sends mobile_phone without a code to updateUserInfo.
     */
    override fun changeMobile(mobile: String, code: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["mobile_phone"] = mobile
        parMap["mobile_code"] = code
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=passport/validate_phone",
            parMap
        )
        return requestBean!!
    }

    override fun act_change_mobile(mobile: String, user_id: String): RequestBean {
        val parMap = TreeMap<String, String>()
        parMap["mobile_phone"] = mobile
        parMap["user_id"] = user_id
        ContactUtil.putConstantParams(parMap)
        requestBean = RequestBean(
            "https://www.shop.example/qdapi/?act=user/updateUserInfo",
            parMap
        )
        return requestBean!!
    }

    /**
     * The shop-backend host appears only as literal strings in this group of methods and is not
     * derived from BASE_API.
     */
    override fun getMyAddressList(user_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/api/user/get_address_list", reqParamsMap)
        return requestBean!!
    }

    /**
     * Same two keys as delUserAddress, but on the qdapi dropUserAddress act of a different host.
     */
    override fun deleteAddress(address_id: String, user_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["address_id"] = address_id
        reqParamsMap["user_id"] = user_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=user/dropUserAddress", reqParamsMap)
        return requestBean!!
    }

    /**
     * Same two keys as setDefaultAddress, sent to the qdapi setUserDefaultAddress act instead.
     */
    override fun act_is_default(address_id: String, user_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["address_id"] = address_id
        reqParamsMap["user_id"] = user_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=user/setUserDefaultAddress", reqParamsMap)
        return requestBean!!
    }

    override fun getDistrict(user_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=region/index", reqParamsMap)
        return requestBean!!
    }

    /**
     * Despite the name, the endpoint is apply_deposit under api/order_info, and only user_id is
     * sent.
     */
    override fun getBankList(user_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/api/order_info/apply_deposit", reqParamsMap)
        return requestBean!!
    }

    /**
     * user_id, amount and bank_id are always sent; bank_number, card_name and real_name are
     * optional. With bank_number "" and real_name "X", the map holds amount, bank_id, real_name
     * and user_id.
     */
    override fun getTakeCash(user_id: String, amount: String, bank_id: String, bank_number: String, card_name: String, real_name: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id
        reqParamsMap["amount"] = amount
        reqParamsMap["bank_id"] = bank_id
        if (!TextUtils.isEmpty(bank_number)) {
            reqParamsMap["bank_number"] = bank_number
        }
        if (!TextUtils.isEmpty(card_name)) {
            reqParamsMap["card_name"] = card_name
        }
        if (!TextUtils.isEmpty(real_name)) {
            reqParamsMap["real_name"] = real_name
        }

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/api/order_info/deposit", reqParamsMap)
        return requestBean!!
    }

    /**
     * address_id is the only optional key. province_id, city_id and district_id go out under the
     * shorter keys province, city and district, and is_default is always sent.
     */
    override fun editAddress(address_id: String, province_id: String, city_id: String, district_id: String,
                             address_detail: String, consignee: String, mobile: String, is_default: String,
                             user_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()

        if (!TextUtils.isEmpty(address_id)) {
            reqParamsMap["address_id"] = address_id
        }
        reqParamsMap["province"] = province_id
        reqParamsMap["city"] = city_id
        reqParamsMap["district"] = district_id
        reqParamsMap["address"] = address_detail
        reqParamsMap["consignee"] = consignee
        reqParamsMap["mobile"] = mobile
        reqParamsMap["is_default"] = is_default
        reqParamsMap["user_id"] = user_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=user/updateUserAddress", reqParamsMap)
        return requestBean!!
    }

    /**
     * This overload identifies the place by lat, lng and position instead of region ids and drops
     * is_default. It posts to api/user/update_address, and as in the other overload an empty
     * address_id omits the key.
     */
    override fun editAddress(address_id: String, lat: String, lng: String, position: String,
                             address_detail: String, consignee: String, mobile: String, user_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()

        if (!TextUtils.isEmpty(address_id)) {
            reqParamsMap["address_id"] = address_id
        }
        reqParamsMap["lat"] = lat
        reqParamsMap["lng"] = lng
        reqParamsMap["position"] = position
        reqParamsMap["address"] = address_detail
        reqParamsMap["consignee"] = consignee
        reqParamsMap["mobile"] = mobile
        reqParamsMap["user_id"] = user_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/api/user/update_address", reqParamsMap)
        return requestBean!!
    }

    /**
     * The new password goes under password and the old one under old_password. user_id is sent as
     * massage_id to the api/massage path.
     */
    override fun changePwd(old_pwd: String, new_pwd: String, user_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["old_password"] = old_pwd
        reqParamsMap["password"] = new_pwd
        reqParamsMap["massage_id"] = user_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/api/massage/change_password", reqParamsMap)
        return requestBean!!
    }

    /**
     * user_id and type_id are always sent.
     */
    override fun fixedArticleDetails(type_id: String, user_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id
        reqParamsMap["type_id"] = type_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=article/getArticleTypeDefault", reqParamsMap)
        return requestBean!!
    }

    /**
     * composite_status, page_size and page are always sent alongside user_id.
     */
    override fun userOrderGet(user_id: String, composite_status: String, page_size: String, page: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id
        reqParamsMap["composite_status"] = composite_status
        reqParamsMap["page_size"] = page_size
        reqParamsMap["page"] = page

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=user/getUserOrder", reqParamsMap)
        return requestBean!!
    }

    override fun orderCheckoutPost(user_id: String, sel_goods: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        // The if statements here have no braces, so each one guards exactly the single put that
        // follows. Both keys are optional.
        if (!TextUtils.isEmpty(user_id))
            reqParamsMap["user_id"] = user_id
        if (!TextUtils.isEmpty(sel_goods))
            reqParamsMap["sel_goods"] = sel_goods

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=checkout/showProfile", reqParamsMap)
        return requestBean!!
    }

    override fun addOrderPost(user_id: String, sel_goods: String, supplier: String,
                              address_id: String, pay_id: String, integral: String,
                              surplus: String, invoice: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        // As in orderCheckoutPost, each unbraced if guards one put. user_id, sel_goods, integral,
        // surplus and invoice are dropped when empty, but supplier, address_id and pay_id are
        // always written, even when empty.
        if (!TextUtils.isEmpty(user_id))
            reqParamsMap["user_id"] = user_id
        if (!TextUtils.isEmpty(sel_goods))
            reqParamsMap["sel_goods"] = sel_goods
        if (!TextUtils.isEmpty(integral))
            reqParamsMap["integral"] = integral
        if (!TextUtils.isEmpty(surplus))
            reqParamsMap["surplus"] = surplus
        if (!TextUtils.isEmpty(invoice))
            reqParamsMap["invoice"] = invoice
        reqParamsMap["supplier"] = supplier
        reqParamsMap["address_id"] = address_id
        reqParamsMap["pay_id"] = pay_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=checkout/addOrder", reqParamsMap)
        return requestBean!!
    }

    /**
     * All four keys are always sent, including an empty status.
     */
    override fun getUserOrder(user_id: String, page: String, user_type: String, status: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()

        reqParamsMap["user_id"] = user_id
        reqParamsMap["page"] = page
        reqParamsMap["user_type"] = user_type
        reqParamsMap["status"] = status

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/api/order_info/get_order_list", reqParamsMap)
        return requestBean!!
    }

    /**
     * The complaint record is selected by the plain key id.
     */
    override fun getComplaintsReportOrderDetail(user_id: String, id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()

        reqParamsMap["user_id"] = user_id
        reqParamsMap["id"] = id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/api/order_info/get_complaint_info", reqParamsMap)
        return requestBean!!
    }

    /**
     * user_type is always sent here, unlike in operateOrder, where it is optional.
     */
    override fun getUserOrderDetail(user_id: String, order_id: String, user_type: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id
        reqParamsMap["order_id"] = order_id
        reqParamsMap["user_type"] = user_type

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/api/order_info/get_order_detail", reqParamsMap)
        return requestBean!!
    }

    /**
     * Both ids are always sent to the qdapi cancelUserOrder act.
     */
    override fun cancelUserOrder(user_id: String, order_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id
        reqParamsMap["order_id"] = order_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=user/cancelUserOrder", reqParamsMap)
        return requestBean!!
    }

    /**
     * deleteOrder sends the same ids plus user_type to api/order_info/del_user_order on another
     * host; this method uses the qdapi delUserOrder act.
     */
    override fun delUserOrder(user_id: String, order_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id
        reqParamsMap["order_id"] = order_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=user/delUserOrder", reqParamsMap)
        return requestBean!!
    }

    override fun operateOrder(user_id: String, order_id: String, user_type: String, urlp: String): RequestBean {
        // urlp becomes the last path segment verbatim through string templating. For example, urlp
        // "abc" gives api/order_info/abc on the shop-backend host, and an empty urlp leaves the
        // URL ending in a slash.
        val url = "https://www.shop-backend.example/api/order_info/$urlp"
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id
        reqParamsMap["order_id"] = order_id
        // user_type is optional here and omitted when empty.
        if (!TextUtils.isEmpty(user_type)) {
            reqParamsMap["user_type"] = user_type
        }

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean(url, reqParamsMap)
        return requestBean!!
    }

    /**
     * Both ids are always sent to the arrivedUserOrder act.
     */
    override fun arrivedUserOrder(user_id: String, order_id: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id
        reqParamsMap["order_id"] = order_id

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=user/arrivedUserOrder", reqParamsMap)
        return requestBean!!
    }

    /**
     * page and page_size are always sent.
     */
    override fun getUserBackOrder(user_id: String, page: String, page_size: String): RequestBean {
        val reqParamsMap = TreeMap<String, String>()
        reqParamsMap["user_id"] = user_id
        reqParamsMap["page"] = page
        reqParamsMap["page_size"] = page_size

        ContactUtil.putConstantParams(reqParamsMap)
        requestBean = RequestBean("https://www.shop-backend.example/qdapi/?act=user/back_list", reqParamsMap)
        return requestBean!!
    }

    /**
     * collection_id goes under collect_id, the same key addCollect uses. The three-argument
     * overload below adds type and always sends it without a check.
     */
    override fun cancelCollection(user_id: String, collection_id: String): RequestBean {
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        params["collect_id"] = collection_id
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/api/collection/drop_user_collect", params)
        return requestBean!!
    }

    override fun cancelCollection(user_id: String, collection_id: String, type: String): RequestBean {
        val params = TreeMap<String, String>()
        params["user_id"] = user_id
        params["collect_id"] = collection_id
        params["type"] = type
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/api/collection/drop_user_collect", params)
        return requestBean!!
    }

    override fun paymentPrepay(user_id: String, order_id: String, payment: String, payment_code: String): RequestBean {
        // apply runs the four puts on the new map and returns that same map, so params is already
        // filled before the constant parameters are added.
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("order_id", order_id)
            put("payment", payment)
            put("payment_code", payment_code)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=payment/prepay", params)
        return requestBean!!
    }

    override fun pay_list(user_id: String): RequestBean {
        val params = TreeMap<String, String>()
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/api/order_info/get_pay_list", params)
        return requestBean!!
    }

    override fun payment_repay(user_id: String, order_id: String): RequestBean {
        // Same apply pattern with just user_id and order_id, sent to the repay act.
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("order_id", order_id)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=payment/repay", params)
        return requestBean!!
    }

    override fun change_pay(user_id: String, order_id: String, pay_id: String): RequestBean {
        // pay_id is added to the order ids and sent to the change_pay act.
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("order_id", order_id)
            put("pay_id", pay_id)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=payment/change_pay", params)
        return requestBean!!
    }

    override fun myUserInfo(user_id: String): RequestBean {
        // user_id is the only call-specific key here.
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/api/user/get_user_info", params)
        return requestBean!!
    }

    override fun couponList(user_id: String, page: String, page_size: String, is_used: String): RequestBean {
        // couponList and getCouponList share can_get_bonus_list; this one also sends page,
        // page_size and is_used.
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("page", page)
            put("page_size", page_size)
            put("is_used", is_used)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/api/user/can_get_bonus_list", params)
        return requestBean!!
    }

    override fun getCouponList(user_id: String): RequestBean {
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/api/user/can_get_bonus_list", params)
        return requestBean!!
    }

    override fun myScores(
        user_id: String,
        page: String,
        page_size: String,
        log_type: String,
        account_type: String
    ): RequestBean {
        // log_type and account_type are always sent alongside the paging values.
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("page", page)
            put("page_size", page_size)
            put("log_type", log_type)
            put("account_type", account_type)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=user/getUserIntegral", params)
        return requestBean!!
    }

    //    获取默认的用户银行卡
    override fun getBankDefault(user_id: String): RequestBean {
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=user/getBankCardDefault", params)
        return requestBean!!
    }

    //    设置默认的用户银行卡
    override fun setBankDefault(user_id: String, card_id: String): RequestBean {
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("card_id", card_id)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=user/setBankCardDefault", params)
        return requestBean!!
    }

    //    添加用户银行卡
    override fun addBankCard(user_id: String, bank_name: String, bank_number: String,
                             account_branch: String, name: String): RequestBean {
        // All five card fields are always sent. addBank posts to an addBankCard act on another
        // host with different key names: real_name, bank_id, card_number and card_name.
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("bank_name", bank_name)
            put("bank_number", bank_number)
            put("account_branch", account_branch)
            put("name", name)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=user/addBankCard", params)
        return requestBean!!
    }

    override fun getUserBackOrderDetail(user_id: String, back_id: String): RequestBean {
        // back_id selects the return record; it is sent next to user_id.
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("back_id", back_id)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=user/getUserBackOrderDetail", params)
        return requestBean!!
    }

    //    提交退款申请
    override fun apply_back_order(
        order_id: String,
        order_all: String,
        order_sn: String,
        goods_id: String,
        back_reason: String,
        back_postscript: String,
        back_pay: String,
        back_type: String
    ): RequestBean {
        requestBean = RequestBean("", null);
        return requestBean!!
    }

    //    获取商城积分
    override fun pointsMall(cat_id: String, user_id: String, order: String, sort: String,
                            page: String, page_size: String): RequestBean {
        // All six keys are always sent, including empty ones.
        val params = TreeMap<String, String>().apply {
            put("cat_id", cat_id)
            put("user_id", user_id)
            put("page", page)
            put("order", order)
            put("sort", sort)
            put("page_size", page_size)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=Exchange/query", params)
        return requestBean!!
    }

    //    商城积分详情
    override fun pointsDetails(user_id: String, goods_id: String): RequestBean {
        // Both ids are always sent.
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("goods_id", goods_id)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=Exchange/getExchangeInfo", params)
        return requestBean!!
    }

    override fun bankList(user_id: String, page: String, page_size: String): RequestBean {
        // page and page_size are always sent with user_id.
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("page", page)
            put("page_size", page_size)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=user/getBankCardList", params)
        return requestBean!!
    }

    //    兑换
    override fun pointsSettlement(goods_id: String, user_id: String): RequestBean {
        // goods_id comes first in the signature, but the TreeMap still sorts it before user_id.
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("goods_id", goods_id)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=Exchange/showProfile", params)
        return requestBean!!
    }

    //    提交订单
    override fun pointsSubmit(user_id: String, sel_goods: String, supplier: String,
                              address_id: String, pay_id: String, flow_type: String): RequestBean {
        // Posts to the same checkout/addOrder act as addOrderPost, but on the shop.example host.
        // It adds flow_type and applies no emptiness checks.
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("sel_goods", sel_goods)
            put("supplier", supplier)
            put("address_id", address_id)
            put("pay_id", pay_id)
            put("flow_type", flow_type)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=checkout/addOrder", params)
        return requestBean!!
    }

    //    提现
    override fun withdrawMoney(user_id: String, card_id: String, amount: String, user_note: String): RequestBean {
        // applyCash builds the same four keys for the applyDeposit act on the shopservice host.
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("card_id", card_id)
            put("amount", amount)
            put("user_note", user_note)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=user/applyDeposit", params)
        return requestBean!!
    }

    //添加评论
    override fun addUserComment(
        user_id: String, goods_id: String, order_id: String,
        comment_rank: String, rec_id: String, hide_username: String,
        content: String, server: String, send: String,
        shipping: String, img_srcs: String
    ): RequestBean {
        // All eleven fields are sent, including empty ones. img_srcs is a single string value.
        val params = TreeMap<String, String>().apply {
            put("user_id", user_id)
            put("goods_id", goods_id)
            put("order_id", order_id)
            put("comment_rank", comment_rank)
            put("rec_id", rec_id)
            put("hide_username", hide_username)
            put("content", content)
            put("shipping", shipping)
            put("send", send)
            put("server", server)
            put("img_srcs", img_srcs)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=user/addUserComment", params)
        return requestBean!!
    }

    override fun getKuaiDi(
        typeCom: String,
        typeNu: String
    ): RequestBean {
        // typeCom and typeNu keep their mixed-case names as keys.
        val params = TreeMap<String, String>().apply {
            put("typeCom", typeCom)
            put("typeNu", typeNu)
        }
        ContactUtil.putConstantParams(params)
        requestBean = RequestBean("https://www.shop.example/qdapi/?act=index/kuaidi", params)
        return requestBean!!
    }

    override fun fixedBankList( user_id: String): RequestBean {
        val stringStringMap: MutableMap<String, String> = TreeMap()
        // Inside apply, this is the map itself, so putConstantParams(this) runs on the same map
        // after the user_id put. That keeps the same order as the other builders.
        stringStringMap.apply {
            put("user_id", user_id)
            ContactUtil.putConstantParams(this)
        }

        requestBean = RequestBean("https://www.shopservice.example/qdapi/?act=user/getBankList", stringStringMap)
        return requestBean!!
    }

    override fun addBank( user_id: String, real_name: String, bank_id:String, card_number: String, card_name: String): RequestBean {
        // All five values are always sent; the card number travels as card_number.
        val stringStringMap: MutableMap<String, String> = TreeMap()
        stringStringMap.apply {
            put("user_id", user_id)
            put("real_name", real_name)
            put("bank_id", bank_id)
            put("card_number", card_number)
            put("card_name", card_name)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/qdapi/?act=user/addBankCard", stringStringMap)
        return requestBean!!
    }

    override fun deleteBank( user_id: String, card_id: String): RequestBean {
        // Both keys are always sent to the delBankCard act.
        val stringStringMap: MutableMap<String, String> = TreeMap()
        stringStringMap.apply {
            put("user_id", user_id)
            put("card_id", card_id)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/qdapi/?act=user/delBankCard", stringStringMap)
        return requestBean!!
    }

    override fun applyCash( user_id: String, card_id: String, amount: String, user_note: String): RequestBean {
        // Same keys as withdrawMoney on a different host.
        val stringStringMap: MutableMap<String, String> = TreeMap()
        stringStringMap.apply {
            put("user_id", user_id)
            put("card_id", card_id)
            put("amount", amount)
            put("user_note", user_note)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/qdapi/?act=user/applyDeposit", stringStringMap)
        return requestBean!!
    }

    override fun collectTechnician( user_id: String, collect_id: String, type: String): RequestBean {
        // Same path as addCollect but on the shopservice host, and every key, type included, is
        // always sent.
        val stringStringMap: MutableMap<String, String> = TreeMap()
        stringStringMap.apply {
            put("user_id", user_id)
            put("collect_id", collect_id)
            put("type", type)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/collection/do_collection", stringStringMap)
        return requestBean!!
    }



    override fun recharge(
        user_id: String,
        pay_id: String,
        user_note: String,
        amount: String,
        rec_id: String
    ): RequestBean {
        // Sends pay_id, user_note, amount and rec_id to the qdapi payment/recharge act.
        // rechargeMoney, by contrast, sends only pay_id, amount and user_id to
        // api/order_info/recharge.
        val params: MutableMap<String, String> = TreeMap()
        params.apply {
            put("user_id", user_id)
            put("pay_id", pay_id)
            put("user_note", user_note)
            put("amount", amount)
            put("rec_id", rec_id)

            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/qdapi/?act=payment/recharge", params)
        return requestBean!!
    }

    override fun help(): RequestBean {
        requestBean = RequestBean("", null)
        return requestBean!!
    }

    override fun copyrightNotice(): RequestBean {
        requestBean = RequestBean("", null)
        return requestBean!!
    }

    override fun platformDescription(): RequestBean {
        requestBean = RequestBean("", null)
        return requestBean!!
    }

    override fun aboutUs(): RequestBean {
        requestBean = RequestBean("", null)
        return requestBean!!
    }

    override fun shoppingcartListPost( user_id: String): RequestBean {
        // With an empty user_id, the map holds only the constant parameters.
        val params: MutableMap<String, String> = TreeMap()
        params.apply {
            if (!TextUtils.isEmpty(user_id)) {
                put("user_id", user_id)

            }
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/qdapi/?act=cart/get_cart_goods", params)
        return requestBean!!
    }

    override fun cartDropCart( user_id: String, rec_id: String): RequestBean {
        // rec_id and user_id are both optional and skipped when empty.
        val params: MutableMap<String, String> = TreeMap()
        params.apply {
            if (!TextUtils.isEmpty(user_id)) {
                put("user_id", user_id)

            }
            if (!TextUtils.isEmpty(rec_id)) {
                put("rec_id", rec_id)
            }
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/qdapi/?act=cart/dropCart", params)
        return requestBean!!
    }

    override fun cartUpdateCart( number: String, user_id: String, rec_id: String, goods_id: String): RequestBean {
        // number is the first parameter but is written last; the TreeMap sorts it between goods_id
        // and rec_id anyway. Each of the four keys is skipped when empty.
        val params: MutableMap<String, String> = TreeMap()
        params.apply {
            if (!TextUtils.isEmpty(user_id)) {
                put("user_id", user_id)

            }
            if (!TextUtils.isEmpty(rec_id)) {
                put("rec_id", rec_id)
            }

            if (!TextUtils.isEmpty(goods_id)) {
                put("goods_id", goods_id)
            }

            if (!TextUtils.isEmpty(number)) {
                put("number", number)
            }
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/qdapi/?act=cart/updateCart", params)
        return requestBean!!
    }

    override fun deleteOrder( user_id: String, order_id: String, user_type: String): RequestBean {
        // All three keys are always sent, including user_type.
        val params: MutableMap<String, String> = TreeMap()
        params.apply {
            put("user_id", user_id)
            put("order_id", order_id)
            put("user_type", user_type)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/order_info/del_user_order", params)
        return requestBean!!
    }

    override fun payList( user_id: String, order_id: String): RequestBean {
        // Sends user_id and order_id to get_pay_list on the shopservice host.
        val params: MutableMap<String, String> = TreeMap()
        params.apply {
            put("user_id", user_id)
            put("order_id", order_id)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/order_info/get_pay_list", params)
        return requestBean!!
    }


    override fun difference_pay( user_id: String, order_id: String,pay_id: String, difference_amount: String): RequestBean {
        // difference_amount is sent as the string given, with no numeric check.
        val params: MutableMap<String, String> = TreeMap<String, String>()
        params.apply {
            put("user_id",user_id)
            put("order_id",order_id)
            put("pay_id",pay_id)
            put("difference_amount", difference_amount)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/order_info/difference_pay", params)
        return requestBean!!
    }




    override fun payForBalance( user_id: String, order_id: String, pay_id: String): RequestBean {
        // pay_id is sent as given to do_pay, along with the order ids.
        val params: MutableMap<String, String> = TreeMap()
        params.apply {
            put("user_id", user_id)
            put("order_id", order_id)
            put("pay_id", pay_id)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/order_info/do_pay", params)
        return requestBean!!
    }

    override fun dealWithOrder( user_id: String, order_id: String, type: String): RequestBean {
        // user_id goes under massage_id, and type is forwarded as given.
        val params: MutableMap<String, String> = TreeMap()
        params.apply {
            put("massage_id", user_id)
            put("order_id", order_id)
            put("type", type)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/order_info/conduct_user_order", params)
        return requestBean!!
    }

    override fun updateUserInfo( user_id: String, user_name: String, birthday: String, sex: String): RequestBean {
        val stringStringMap: MutableMap<String, String> = TreeMap()
        stringStringMap.apply {
            put("user_id", user_id)
            // user_id is always sent, while user_name, birthday and sex are sent only when
            // non-empty. Passing "" for one of them leaves that key out instead of sending a blank
            // value.
            if (!TextUtils.isEmpty(user_name))
                put("user_name", user_name)
            if (!TextUtils.isEmpty(birthday))
                put("birthday", birthday)
            if (!TextUtils.isEmpty(sex))
                put("sex", sex)

            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/user/update_user_info", stringStringMap)
        return requestBean!!
    }

    override fun updLoadMedia( user_id: String, Path: String): RequestBean {
          // The key is the literal up_file[] with its brackets, and its value is the path string
          // passed in; this builder reads no file.
          val requestMap:MutableMap<String,String> = TreeMap()
        requestMap.apply {
            put("user_id",user_id)
            put("up_file[]",Path)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/order_info/complaint_upload", requestMap)
        return requestBean!!
    }

    override fun updateUserPhoto( user_id: String, photoPath: String): RequestBean {
        val stringStringMap: MutableMap<String, String> = TreeMap()
        stringStringMap.apply {

            put("user_id", user_id)

            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/user/update_user_info", stringStringMap)
        return requestBean!!
    }

    override fun faceRecognitionPunch( user_id: String, photoPath: String, latitude: String, longitude: String, address: String, city_name: String): RequestBean {
        // user_id is sent as massage_id. latitude, longitude, address and city_name are always
        // sent.
        val stringStringMap: MutableMap<String, String> = TreeMap()
        stringStringMap.apply {
            put("massage_id", user_id)
            put("latitude",latitude)
            put("longitude",longitude)
            put("address",address)
            put("city_name",city_name)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/massage/massage_sign_in", stringStringMap)
        return requestBean!!
    }

    override fun bindVirtualByUser( user_phone: String, order_id:String, massage_id: String): RequestBean {
        val stringStringMap: MutableMap<String, String> = TreeMap()
        stringStringMap.apply {
            // massage_id and order_id are optional through isEmpty, which for a non-null String
            // tests its length. user_phone is always sent.
            if(!massage_id.isEmpty()) put("massage_id",massage_id)//技师id
            put("user_phone",user_phone)//客户电话
            if(!order_id.isEmpty()) put("order_id",order_id)//订单id
            ContactUtil.putConstantParams(this)
        }

        requestBean = RequestBean("https://www.shopservice.example/api/order_info/bind_virtual_by_user", stringStringMap)
        return requestBean!!
    }

    override fun bindVirtualByOrder( phone: String, order_id: String): RequestBean {
        val stringStringMap: MutableMap<String, String> = TreeMap()
        // The phone number goes under phone here, not user_phone as in bindVirtualByUser.
        stringStringMap.apply {
            put("phone",phone)//客户电话
            put("order_id",order_id)//订单id
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/order_info/bind_virtual_by_order", stringStringMap)
        return requestBean!!
    }

    override fun getCallTip(): RequestBean {
        // The apply block holds only the constant-parameter call, so the map carries nothing else.
        val map: MutableMap<String, String> = TreeMap()
        map.apply {
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/index/contact_us", map)
        return requestBean!!
    }

    override fun getServiceList(  city_id: String): RequestBean {
        // city_id is always sent, even when empty.
        val map: MutableMap<String, String> = TreeMap()
        map.apply {
            put("city_id",city_id)
            ContactUtil.putConstantParams(this)
        }
        requestBean = RequestBean("https://www.shopservice.example/api/index/get_supplier_list", map)
        return requestBean!!
    }
    companion object {

        /**
         * Ends with a slash, so paths are appended without one. Changing it affects only the
         * builders that concatenate BASE_API, not those with literal URLs.
         */
        private val BASE_API = "https://www.shop.example/"
        /**
         * Created once, when the companion object is initialized. Because the constructor is
         * private, every caller shares this instance and its single requestBean field.
         */
        val instance: QDShopAPiImpl = QDShopAPiImpl()
    }
}
