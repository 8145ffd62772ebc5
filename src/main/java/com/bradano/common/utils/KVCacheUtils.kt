/*
 * Exposes app settings as Kotlin properties backed by MMKV's default instance; each getter decodes
 * one fixed key with a default, and each setter encodes the new value at once. Nothing is cached
 * in the object, so every read goes to MMKV and sees the latest write from anywhere in the
 * process. userToken and massagistToken read and write the same key, so setting either one changes
 * both. When a key was never written, the first-entry, first-version-update and assistance-dialog
 * flags read as true, the other flags read as false, and the strings read as an empty string.
 */
package com.bradano.common.utils

import com.tencent.mmkv.MMKV

object KVCacheUtils {

    /**
     * defaultMMKV is fetched once, the first time this object is used, so MMKV.initialize must
     * have run before any property here is touched.
     */
    private val kv = MMKV.defaultMMKV()

    /**
     * 是否为首次进入此APP
     */
    var isFirstEntryMassagistApp: Boolean
        get() = kv.decodeBool("is_first_entry_massagist_app", true)
        set(value) = kv.encode("is_first_entry_massagist_app", value)

    /**
     * 用户token
     */
    var userToken: String?
        get() = kv.decodeString("massagist_token", "")
        set(value) = kv.encode("massagist_token", value)


    /**
     * token
     */
    var massagistToken: String?
        get() = kv.decodeString("massagist_token", "")
        set(value) = kv.encode("massagist_token", value)

    /**
     * 联系我们键值对
     */
    var contactUsInfo: String?
        get() = kv.decodeString("contact_us", "")
        set(value) = kv.encode("contact_us", value)
    /**
     * This uses its own key, separate from contactUsInfo, so the two values are stored
     * independently.
     */
    var contactUsInfoM: String?
        get() = kv.decodeString("contact_us_m", "")
        set(value) = kv.encode("contact_us_m", value)


    /**
     * 通告  上次展示版本
     */
    var massagistInformVersion: String?
        get() = kv.decodeString("massagist_inform_version", "")
        set(value) = kv.encode("massagist_inform_version", value)

    /**
     * 通告  是否不再提醒
     */
    var isMassagistInformNotTips: Boolean
        get() = kv.decodeBool("is_massagist_inform_not_tips", false)
        set(value) = kv.encode("is_massagist_inform_not_tips", value)

    /**
     * 上次签到时间
     */
    var massagistLastSignInTime: String?
        get() = kv.decodeString("massagist_last_sign_in_time", "")
        set(value) = kv.encode("massagist_last_sign_in_time", value)

    /**
     * 客服微信二维码
     */
    var customerServiceWechatImageUrl: String?
        get() = kv.decodeString("customer_service_wechat_image_url", "")
        set(value) = kv.encode("customer_service_wechat_image_url", value)
    /**
     * 客服微信二维码 标题
     */
    var customerServiceWechatTitle: String?
        get() = kv.decodeString("customer_service_wechat_title", "")
        set(value) = kv.encode("customer_service_wechat_title", value)

    /**
     * 是否展示助力弹窗
     */
    var isShowFriendsAssistanceDialog: Boolean
        get() = kv.decodeBool("is_show_friends_assistance_dialog", true)
        set(value) = kv.encode("is_show_friends_assistance_dialog", value)


    /**
     * Reads false until something stores true, and is kept alongside the oaid value below.
     */
    var isHomeGetOAID: Boolean
        get() = kv.decodeBool("is_home_get_oaid", false)
        set(value) = kv.encode("is_home_get_oaid", value)


    /**
     * With no stored value, this returns an empty string rather than null, so a missing value is
     * detected by checking for emptiness.
     */
    var oaid: String?
        get() = kv.decodeString("oaid", "")
        set(value) = kv.encode("oaid", value)


    /**
     * 是否首次版本更新
     */
    var isFirstVersionUpdate: Boolean
        get() = kv.decodeBool("is_first_version_update", true)
        set(value) = kv.encode("is_first_version_update", value)

    /**
     * 城市数据
     */
    var openCityData: String?
        get() = kv.decodeString("open_city_data", "")
        set(value) = kv.encode("open_city_data", value)

}
