package com.bradano.httpapi

import android.text.TextUtils
import com.bradano.httpapi.api.AppApi
import com.bradano.httpapi.http.ContactUtil
import com.bradano.httpapi.http.RequestBean
import java.util.TreeMap

/**
 * Each method puts its endpoint and a parameter map into a RequestBean and returns it. Values are
 * passed through as strings without validation.
 */
class QDShopAPiImpl : QDShopAPI, AppApi {

    /**
     * Every builder overwrites this field, so it only holds the most recently built request.
     */
    private var requestBean: RequestBean? = null

    override fun getTechnicianList(lat: String, lng: String, city_id: String, goods_id: String, page: String, status: String, keywords: String,sex:String,messageType: String,trafficType: String,minPrice: String,maxPrice: String,supplierId: String): RequestBean {
        // TreeMap keeps keys in sorted order, so the order of the puts below does not change the
        // order of the parameters.
        val map: MutableMap<String, String> = TreeMap()
        map["lat"] = lat
        map["lng"] = lng
        // lat, lng, page and status are always sent, even when empty. The filters below are sent
        // only when non-empty.
        map["page"] = page
        map["status"] = status
        // TextUtils.isEmpty is true for null or length 0. A whitespace-only value such as " " is
        // still sent.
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
            // The messageType argument goes out under the key "massage_type".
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
        // This runs after every business key is set, so any key it writes replaces a same-named
        // value put above.
        ContactUtil.putConstantParams(map)
        requestBean = RequestBean("https://www.massage-shop.example/api/massage/get_massage_list", map)
        return requestBean!!
    }

    /**
     * 获取城市列表
     */
    override fun getCityList(): RequestBean {
        val map: MutableMap<String, String> = TreeMap()
        // There are no business parameters, so the request carries only what putConstantParams
        // adds.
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
        // goods_id is sent under the key "massage_id", not "goods_id".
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
        // Only the exact string "0" is dropped. An empty supplier_id is still sent as an empty
        // value.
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
        val map: MutableMap<String, String> = TreeMap()
        // massage_id, user_id and goods_id are always sent. The other fields are added only when
        // non-empty.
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
        // mapV goes in first, so the named parameters below replace any same key from mapV. For
        // example, mapV["user_id"]="1" with user_id="2" sends "2".
        if (mapV.size > 0) {
            map.putAll(mapV)
        }
        map["massage_id"] = massage_id
        map["user_id"] = user_id
        map["goods_id"] = goods_id
        map["app_version"] = app_version
        // When address_id, service_time or bonus_id is empty, a value mapV supplied under that key
        // is kept.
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
        // Both fields are optional, so an all-empty call sends only the constant parameters.
        if (!TextUtils.isEmpty(massage_id)) {
            map["massage_id"] = massage_id
        }
        if (!TextUtils.isEmpty(Id)) {
            // The Id argument is sent under the lowercase key "id".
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
        // Unlike saveMassageAppointment, all four fields are sent even when empty.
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
        // Each field here is sent only when non-empty. An empty Id omits "id" entirely rather than
        // sending a blank value.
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
        val map: MutableMap<String, String> = TreeMap()
        map["massage_id"] = massage_id
        ContactUtil.putConstantParams(map)
        requestBean = RequestBean("https://www.massage-shop.example/api/massage/get_massage_appointment", map)
        return requestBean!!
    }
}
