/*
 * Each function here builds one API request for the technician app. It creates a fresh SignMap,
 * puts in the caller's values under the server's field names, signs it, and passes the result to
 * NetWorkRequest as a GET, a POST or a file upload, along with a relative endpoint path. The
 * returned Observable gives back the raw response bytes, so the caller subscribes and parses them.
 * The object keeps no state between calls, so the functions can be called in any order.
 */
package com.bradano.thirtyminTechnician.http.model

import com.bradano.common.newcode.utils.MLogger
import com.bradano.thirtyminTechnician.http.NetWorkRequest
import com.bradano.thirtyminTechnician.http.SignMap
import io.reactivex.Observable

/**
 * A stateless singleton, so each call builds its own SignMap and no parameters carry over from one
 * request to the next.
 */
object NetModel {

    /**
     * 获取文章详情
     */
    fun getArticle(articleId: String): Observable<ByteArray> {
        val map = SignMap()
        // The endpoint's only field is article_id. It is passed through as is and is not checked
        // here.
        map["article_id"] = articleId
        return NetWorkRequest.requestGET("portal_post/get_article", map.sign())
    }

    fun userDelete(userId: String): Observable<ByteArray> {
        val map = SignMap()
        map["user_id"] = userId
        return NetWorkRequest.requestPOST("user/delete", map.sign())
    }

    fun updateMassage(userId: String, cityId: String): Observable<ByteArray> {
        val map = SignMap()
        // The userId argument goes out under the key massage_id, next to the city. The server
        // reads it as that field.
        map["massage_id"] = userId
        map["city_id"] = cityId
        return NetWorkRequest.requestPOST("massage/update_massage", map.sign())
    }

    /**
     * 获取城市列表
     */
    fun getCityIndex(): Observable<ByteArray> {
        val map = SignMap()
        // No fields are added. The request carries only what sign() produces from an empty map.
        return NetWorkRequest.requestPOST("city/get_city_index", map.sign())
    }

    /**
     * 技师开始服务
     */
    fun startServer(userId: String, orderId: String): Observable<ByteArray> {
        val map = SignMap()
        map["order_id"] = orderId
        map["user_id"] = userId
        return NetWorkRequest.requestPOST("order_info/start_server", map.sign())
    }

    /**
     * 获取技师分享信息
     */
    fun getMassageShare(technicianId: String?): Observable<ByteArray> {
        val map = SignMap()
        // The id is nullable and is stored as given. How a null value is signed and sent depends
        // on SignMap.
        map["massage_id"] = technicianId
        return NetWorkRequest.requestPOST("massage/get_massage_share", map.sign())
    }

    /**
     * 上传技师头像
     */
    fun massageAvatarSave(massageId: String?, avatar: String): Observable<ByteArray> {
        val map = SignMap()
        map["massage_id"] = massageId
        // Maps the multipart field name "avatar" to the avatar string. requestFile sends it along
        // with the signed text fields.
        val fileMaps = hashMapOf("avatar" to avatar)
        return NetWorkRequest.requestFile("massage/massage_avatar_save", map.sign(), fileMaps)

    }

    /**
     * 技师处理订单
     */
    fun dealWithOrder(userId: String?, orderId: String, type: String): Observable<ByteArray> {
        val map = SignMap()
        // The nullable userId fills the massage_id field, so the technician's id is what goes
        // here.
        map["massage_id"] = userId
        map["order_id"] = orderId
        map["type"] = type
        return NetWorkRequest.requestPOST("order_info/conduct_user_order", map.sign())
    }

    /**
     * 技师前往服务
     */
    fun toService(userId: String?, orderId: String, type: String): Observable<ByteArray> {
        val map = SignMap()
        map["massage_id"] = userId
        map["order_id"] = orderId
        // Unlike dealWithOrder, the type value is sent under the key type_id, not type.
        map["type_id"] = type
        return NetWorkRequest.requestPOST("order_info/to_service", map.sign())
    }

    /**
     * 绑定虚拟号码
     */
    fun bindVirtualByOrder(finalPhone: String, orderId: String): Observable<ByteArray> {
        val map = SignMap()
        map["phone"] = finalPhone
        map["order_id"] = orderId
        // This is sent as a GET, so the phone and order id go out with the signed parameters and
        // not in a POST body.
        return NetWorkRequest.requestGET("order_info/bind_virtual_by_order", map.sign())
    }

    /**
     * 操作订单
     */
    fun operateOrder(
        userId: String?,
        orderId: String,
        user_type: String,
        url: String
    ): Observable<ByteArray> {
        val map = SignMap()
        map["user_id"] = userId
        map["order_id"] = orderId
        map["user_type"] = user_type
        // The caller's url is appended to "order_info/", so one function serves several order
        // actions. For example, url "finish" posts to "order_info/finish" with the same three
        // fields.
        return NetWorkRequest.requestPOST("order_info/$url", map.sign())
    }

    /**
     *  绑定虚拟号码
     */
    fun bindVirtualByUser(
        userId: String,
        orderId: String,
        massage_id: String
    ): Observable<ByteArray> {
        val map = SignMap()
        // massage_id is left out when the string is empty. Passing "" sends only user_phone and
        // order_id, while "7" adds massage_id=7.
        if (massage_id.isNotEmpty()) {
            map["massage_id"] = massage_id
        }
        // The userId argument is sent as user_phone, so callers pass a phone number here.
        map["user_phone"] = userId
        map["order_id"] = orderId
        return NetWorkRequest.requestGET("order_info/bind_virtual_by_user", map.sign())
    }

    /**
     * 获取订单详情
     */
    fun getOrderDetail(
        userId: String,
        orderId: String,
        userType: String
    ): Observable<ByteArray> {
        val map = SignMap()
        map["user_id"] = userId
        map["order_id"] = orderId
        map["user_type"] = userType
        // sign() runs twice, once to build the logged string and again for the request, so the log
        // shows the result of a separate call.
        MLogger.d(map.sign().toString())
        return NetWorkRequest.requestGET("order_info/get_order_detail", map.sign())
    }

    /**
     * 获取技师技能
     */
    fun getMassageSkill(massage_id: String): Observable<ByteArray> {
        val map = SignMap()
        map["massage_id"] = massage_id
        return NetWorkRequest.requestGET("massage/get_massage_skill", map.sign())
    }

    /**
     * 获取商家项目
     */
    fun getBusinessProject(cityId: String, supplier_id: String): Observable<ByteArray> {
        val map = SignMap()
        map["supplier_id"] = supplier_id
        map["city_id"] = cityId
        // The supplier and city ids pick out the goods list from the v2 supplier endpoint.
        return NetWorkRequest.requestGET("goods/get_supplier_goods_v2", map.sign())
    }

    /**
     * 通过token登录
     */
    fun loginByToken(token: String, cityName: String, channel: String): Observable<ByteArray> {
        val map = SignMap()
        map["token"] = token
        map["city_name"] = cityName
        map["channel"] = channel
        return NetWorkRequest.requestGET("user/login_by_token", map.sign())
    }

    /**
     * 获取商家详情
     */
    fun getBusinessDetail(massage_id: String, supplier_id: String): Observable<ByteArray> {
        val map = SignMap()
        map["supplier_id"] = supplier_id
        map["massage_id"] = massage_id
        // This is the same endpoint and field set as getShopInfo. Only the order in which the keys
        // are put in differs.
        return NetWorkRequest.requestPOST("supplier_index/get_supplier_info", map.sign())
    }

    /**
     * 获取授权密钥
     */
    fun getSecret(): Observable<ByteArray> {
        val map = SignMap()
        // The type is fixed at "2" for every call. Callers cannot choose another value.
        map["type"] = "2"
        return NetWorkRequest.requestGET("platform/get_secret", map.sign())
    }

    /**
     * 获取文章详情
     */
    fun getPhoneArticle(type: String): Observable<ByteArray> {
        val map = SignMap()
        map["type"] = type
        // The type parameter selects the article on the server side.
        return NetWorkRequest.requestGET("portal_post/get_article_by_phone_type", map.sign())
    }

    /**
     * 身份认证照片提交
     */
    fun postIdAuthenticate(massage_id: String, image: String): Observable<ByteArray> {
        val map = SignMap()
        map["massage_id"] = massage_id
        // The image string is sent under the multipart field "picture", next to the signed
        // massage_id.
        val fileMaps = hashMapOf("picture" to image)
        return NetWorkRequest.requestFile("massage/massage_authenticate", map.sign(), fileMaps)
    }

    /**
     * 文件提交
     */
    fun massageAlbumSave(userId: String, file: HashMap<String, String>): Observable<ByteArray> {
        val map = SignMap()
        map["massage_id"] = userId
        // The caller supplies the whole file map. Each key is a multipart field name and each
        // value is passed to requestFile unchanged, so an empty map sends only the signed fields.
        return NetWorkRequest.requestFile("massage/massage_album_save", map.sign(), file)
    }

    /**
     * 获取技师详情
     */
    fun getTechnicianDetail(massage_id: String): Observable<ByteArray> {
        val map = SignMap()
        map["massage_id"] = massage_id
        // This fetches the profile from the v2 endpoint with the technician id as its only field.
        return NetWorkRequest.requestGET("massage/get_massage_profile_v2", map.sign())
    }

    /**
     * This posts to the same massage/update_massage path as updateMassage, but with the service
     * settings and description and no city_id.
     */
    fun postUpdateTechnicianMassage(
        massage_id: String, max_order_distance: String, traffic_type: String,
        service_type: String, desc: String
    ): Observable<ByteArray> {
        val map = SignMap()
        map["massage_id"] = massage_id
        map["max_order_distance"] = max_order_distance
        map["traffic_type"] = traffic_type
        map["service_type"] = service_type
        map["desc"] = desc
        return NetWorkRequest.requestPOST("massage/update_massage", map.sign())
    }

    /**
     * 取消退单
     */
    fun cancelBackOrder(user_id: String, back_id: String): Observable<ByteArray> {
        val map = SignMap()
        map["user_id"] = user_id
        map["back_id"] = back_id
        // back_id names the return request being withdrawn, and user_id names who withdraws it.
        return NetWorkRequest.requestPOST("order_info/user_cancel_back_order", map.sign())
    }

    /**
     * 获取订单详情
     */
    fun getUserOrderDetail(
        user_id: String,
        order_id: String, user_type: String
    ): Observable<ByteArray> {
        val map = SignMap()
        map["user_id"] = user_id
        map["order_id"] = order_id
        map["user_type"] = user_type
        // The fields match getOrderDetail, but this one is sent as a POST and is not logged.
        return NetWorkRequest.requestPOST("order_info/get_order_detail", map.sign())
    }

    /**
     * 获取店铺详情
     */
    fun getShopInfo(massage_id: String, supplier_id: String): Observable<ByteArray> {
        val map = SignMap()
        map["massage_id"] = massage_id
        map["supplier_id"] = supplier_id
        return NetWorkRequest.requestPOST("supplier_index/get_supplier_info", map.sign())
    }

    /**
     * 获取健康信息
     */
    fun getHealthMassage(massage_id: String): Observable<ByteArray> {
        val map = SignMap()
        map["massage_id"] = massage_id
        // A GET with only the technician id, returning the stored health record.
        return NetWorkRequest.requestGET("massage/massage_health", map.sign())
    }

    /**
     * 保存健康信息
     */
    fun saveHealthMassage(
        massage_id: String,
        temp: String,
        code_status: String,
        contact_status: String
    ): Observable<ByteArray> {
        val map = SignMap()
        map["massage_id"] = massage_id
        map["temp"] = temp
        map["code_status"] = code_status
        map["contact_status"] = contact_status
        // All four values are posted as strings. The temperature and status codes are not checked
        // or converted here.
        return NetWorkRequest.requestPOST("massage/massage_health_save", map.sign())
    }
}
