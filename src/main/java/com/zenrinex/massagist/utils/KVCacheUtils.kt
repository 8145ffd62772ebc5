/*
 * Persists small settings and session values in the default MMKV store. Each property's getter and
 * setter read and write one fixed key. The "first" and "show" flags read true until written, the
 * not-tips flag reads false, and every string getter returns "" for a key never set, so callers
 * can test for empty rather than null. The key strings are the stored identity of each value, so
 * renaming one makes previously saved data unreadable.
 */
package com.zenrinex.massagist.utils

import com.tencent.mmkv.MMKV

/**
 * 描述 缓存帮助类
 * */

object KVCacheUtils {

    /**
     * Fetched once when the object is first accessed, so MMKV must be initialized before any
     * property here is used. All properties share this one instance.
     */
    private val kv = MMKV.defaultMMKV()

    //第一次进入app
    var isFirstEntryMassagistApp: Boolean
        set(value) = kv.encode("is_first_entry_massagist_app", value)
        get() = kv.decodeBool("is_first_entry_massagist_app", true)

    //按摩师token
    var massagistToken: String?
        set(value) = kv.encode("massagist_token", value)
        get() = kv.decodeString("massagist_token", "")

    //联系我们信息
    var contactUsInfoM: String?
        set(value) = kv.encode("contact_us_m", value)
        get() = kv.decodeString("contact_us_m", "")

    //强制公告版本
    var mandatoryNoticeVersion: String?
        set(value) = kv.encode("mandatory_notice_version", value)
        get() = kv.decodeString("mandatory_notice_version", "")

    //公告版本
    var massagistInformVersion: String?
        set(value) = kv.encode("massagist_inform_version", value)
        get() = kv.decodeString("massagist_inform_version", "")

    //是否不再提示弹窗公告
    var isMassagistInformNotTips: Boolean
        set(value) = kv.encode("is_massagist_inform_not_tips", value)
        get() = kv.decodeBool("is_massagist_inform_not_tips", false)

    //上次签到时间
    var massagistLastSignInTime: String?
        set(value) = kv.encode("massagist_last_sign_in_time", value)
        get() = kv.decodeString("massagist_last_sign_in_time", "")

    //开通城市的数据
    var openCityData: String?
        set(value) = kv.encode("open_city_data", value)
        get() = kv.decodeString("open_city_data", "")

    //是否第一次申请储存权限
    var isFirstRequestStoragePermission: Boolean
        set(value) = kv.encode("is_first_request_storage_permission", value)
        get() = kv.decodeBool("is_first_request_storage_permission", true)

    //是否第一次申请位置权限
    var isFirstRequestLocationPermission: Boolean
        set(value) = kv.encode("is_first_request_location_permission", value)
        get() = kv.decodeBool("is_first_request_location_permission", true)

    //是否第一次申请相机权限
    var isFirstRequestCameraPermission: Boolean
        set(value) = kv.encode("is_first_request_camera_permission", value)
        get() = kv.decodeBool("is_first_request_camera_permission", true)

    //是否第一次申请定位权限
    var isFirstRequestSignInPermission: Boolean
        set(value) = kv.encode("is_first_request_sign_in_permission", value)
        get() = kv.decodeBool("is_first_request_sign_in_permission", true)

    //是否显示指导添加导购微信Dialog
    var isShowAddWechatCustomerServiceDialog: Boolean
        set(value) = kv.encode("is_show_add_wechat_customer_service_dialog", value)
        get() = kv.decodeBool("is_show_add_wechat_customer_service_dialog", true)

    //商家联系电话
    var merchantPhone: String?
        set(value) = kv.encode("merchant_phone", value)
        get() = kv.decodeString("merchant_phone", "")

    //按摩师联系电话
    var massagistPhone: String?
        set(value) = kv.encode("massagist_phone", value)
        get() = kv.decodeString("massagist_phone", "")
}
