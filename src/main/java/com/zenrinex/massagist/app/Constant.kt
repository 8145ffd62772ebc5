/*
 * Gathers app-wide constants into one object with nested groups: Intent extra keys, WeChat result
 * codes, delay values, key-value cache keys, file and directory names, file-type and
 * upload-service tags, and permission-request source tags. Every entry is a const val except
 * isFirstShowAddWechatCustomerServiceDialog, a mutable flag that any code can read and write and
 * that lives only in memory. A writer and a reader must use the same constant, since a value
 * stored under one string is found only under that exact string.
 */
package com.zenrinex.massagist.app

/**
 * Because Constant is a Kotlin object, there is one instance per process, so
 * isFirstShowAddWechatCustomerServiceDialog is shared by every caller and starts as true again
 * after each process restart, apart from whatever is stored under
 * KVCache.IS_SHOW_ADD_WECHAT_CUSTOMER_SERVICE_DIALOG.
 */
object Constant {
    // 空字符串
    const val EMPTY_STRING = ""

    // true
    const val TURE = true

    // false
    const val FALSE = false

    // 微信AppID
    const val WEIXIN_APP_KEY = "YOUR_WEIXIN_APP_ID"

    // 首页刷新位置
    const val TYPE_HOME_REFRESH_LOCATION = 0

    // 首页按摩师签到
    const val TYPE_HOME_MASSAGIST_SIGN_IN = 1

    // 应用首次启动加载的延迟值（时间毫秒）
    const val LAUNCH_DELAY = 1500L

    // 是否首次弹出添加客服微信弹窗
    var isFirstShowAddWechatCustomerServiceDialog: Boolean = true

    /**
     * Keys for putting and reading Intent or Bundle extras; the receiving screen must read with
     * the same constant the sender wrote, or it gets nothing back for that extra.
     */
    object IntentBundle {
        // 默认名称
        const val INTENT_BUNDLE_NAME_DEFAULT = "data"
        // 标题（名称）
        const val BUNDLE_PARAMETER_NAME_TITLE = "title"
        // 类型
        const val BUNDLE_PARAMETER_NAME_TYPE = "type"
        // 链接
        const val BUNDLE_PARAMETER_NAME_URL = "url"
        /**
         * The keys from here down have no comment, and each value is the lowercase form of the
         * constant name after its prefix, e.g. BUNDLE_PARAMETER_NAME_CITY_ID is "city_id".
         */
        const val BUNDLE_PARAMETER_NAME_CODE = "code"
        const val BUNDLE_PARAMETER_NAME_NAME = "name"
        const val BUNDLE_PARAMETER_NAME_PHONE = "phone"
        const val BUNDLE_PARAMETER_NAME_PASSWORD = "password"
        const val BUNDLE_PARAMETER_NAME_LATITUDE = "latitude"
        const val BUNDLE_PARAMETER_NAME_LONGITUDE = "longitude"
        const val BUNDLE_PARAMETER_NAME_PREVIEW_IMAGE_DATA = "preview_image_data"
        const val BUNDLE_PARAMETER_NAME_PREVIEW_IMAGE_SELECT_INDEX = "preview_image_select_index"
        const val BUNDLE_PARAMETER_NAME_PATH = "path"
        const val BUNDLE_PARAMETER_NAME_ID = "id"
        const val BUNDLE_PARAMETER_NAME_ARTICLE_ID = "article_id"
        const val BUNDLE_PARAMETER_NAME_LAUNCH_SOURCE = "launch_source"
        /**
         * City id and city name are separate extras, so passing one does not supply the other.
         */
        const val BUNDLE_PARAMETER_NAME_CITY_ID= "city_id"
        const val BUNDLE_PARAMETER_NAME_CITY_NAME= "city_name"
        /**
         * These three START_TO keys drop NAME from the prefix, unlike the keys above, but their
         * values still follow the lowercase form of the rest of the name.
         */
        const val BUNDLE_PARAMETER_MASSAGIST_HOME_STEP_TIPS_START_TO= "massagist_home_step_tips_start_to"
        const val BUNDLE_PARAMETER_MASSAGE_CERTIFICATE_START_TO= "massage_certificate_start_to"
        const val BUNDLE_PARAMETER_HEALTH_CERTIFICATE_START_TO= "health_certificate_start_to"
    }

    /**
     * Result codes 0 to 3, each distinct, so a when over them can separate success, cancel and
     * denial, with OTHER for every remaining case.
     */
    object WeiXinResult {
        // 成功
        const val SUCCEED = 0

        // 取消
        const val CANCEL = 1

        // 被拒
        const val DENIED = 2

        // 其他
        const val OTHER = 3
    }

    /**
     * Delay lengths as Long values, ordered DEFAULT_NETWORK 200, DEFAULT 300, FIRST_NETWORK 650;
     * LAUNCH_DELAY (1500, milliseconds per its comment) sits outside this group.
     */
    object Delay {
        // 默认延迟
        const val DEFAULT = 300L

        // 默认网络层网络请求延迟值
        const val DEFAULT_NETWORK = 200L

        // 进入应用第一次网络请求延迟值
        const val FIRST_NETWORK = 650L
    }

    /**
     * Key names for a key-value cache, all distinct strings; renaming a value here means data
     * already saved under the old name is no longer found.
     */
    object KVCache {
        // 按摩师APP手机号
        const val MASSAGIST_PHONE = "massagist_phone"

        // 按摩师token
        const val MASSAGIST_TOKEN = "massagist_token"

        // 是否第一次进入按摩师APP
        const val IS_FIRST_ENTRY_MASSAGIST_APP = "is_first_entry_massagist_app"

        // 是否第一次请求定位权限
        const val IS_FIRST_REQUEST_LOCATION_PERMISSION = "is_first_request_location_permission"

        // 是否第一次请求相机权限
        const val IS_FIRST_REQUEST_CAMERA_PERMISSION = "is_first_request_camera_permission"

        // 是否第一次请求存储权限
        const val IS_FIRST_REQUEST_STORAGE_PERMISSION = "is_first_request_storage_permission"
        /**
         * This and the next four keys carry no comment; each value is the lowercase form of its
         * constant name, e.g. CONTACT_US_M is "contact_us_m".
         */
        const val IS_MASSAGIST_INFORM_NOT_TIPS = "is_massagist_inform_not_tips"
        const val MASSAGIST_INFORM_VERSION = "massagist_inform_version"
        const val MANDATORY_NOTICE_VERSION = "mandatory_notice_version"
        /**
         * A stored key, kept apart from Constant.isFirstShowAddWechatCustomerServiceDialog, which
         * is held only in memory.
         */
        const val IS_SHOW_ADD_WECHAT_CUSTOMER_SERVICE_DIALOG = "is_show_add_wechat_customer_service_dialog"
        const val CONTACT_US_M = "contact_us_m"

        // 按摩师签到是否第一次请求权限
        const val IS_FIRST_REQUEST_SIGN_IN_PERMISSION = "is_first_request_sign_in_permission"

        // 商家手机号
        const val MERCHANT_PHONE = "merchant_phone"

        // 最近一次签到时间
        const val MASSAGIST_LAST_SIGN_IN_TIME = "massagist_last_sign_in_time"

        // 缓存开放城市
        const val OPEN_CITY_DATA = "open_city_data"

    }

    /**
     * Bare directory and file names with no slash, not full paths, so each must be joined onto a
     * base directory to form a path.
     */
    object FilePath {
        // 默认文件目录
        const val DEFAULT_CACHE = "sst"

        // luban压缩文件生成目录
        const val LUBAN_PATH = "luban_disk_cache"

        const val MASSAGER_AUTH_PUNCH = "auth_punch"

        // 默认公用文件名称
        const val PUBLIC_FILE_NAME = "33App"

        const val MASSAGIST_PHOTO_ALBUM = "album"
    }

    /**
     * VIDEO_COVER is its own type string rather than a variant of IMAGE or VIDEO, so code that
     * branches on these tags sees three separate cases.
     */
    object FileType {
        const val IMAGE: String = "image"

        const val VIDEO: String = "video"

        const val VIDEO_COVER: String = "video_cover"
    }

    /**
     * Six distinct service names, one per upload kind (sign-in, identity card, massage
     * certificate, health certificate, avatar, album); choosing the constant chooses the service
     * string that is sent.
     */
    object UploadService {
        const val SIGN_IN: String = "massage_sign_qn"
        const val IDENTITY_CARD: String = "massage_auth"
        const val MASSAGE_CERT: String = "massage_cert"
        const val HEALTH_CERT: String = "massage_health"
        const val AVATAR: String = "massage_avatar"
        const val ALBUM: String = "massage_album"
    }

    /**
     * Tags naming the action that asked for a permission; each value is the lowercase form of its
     * constant name, e.g. HOME_SET_ORDER_CITY is "home_set_order_city".
     */
    object PermissionRequestSource{
        // 注册商家，拍摄身份证
        const val REGISTER_ID_CARD = "register_id_card"

        // 注册商家，身份证拍照或相册上传
        const val CERTIFICATE_UPLOAD = "certificate_upload"

        // 注册商家，选择进入城市，定位
        const val REGISTER_ENTER_CITY = "register_enter_city"

        // 首页刷新定位
        const val HOME_REFRESH_LOCATION = "home_refresh_location"

        // 首页身份认证
        const val HOME_IDENTITY_AUTH = "home_identity_auth"

        // 首页选择接单城市，定位
        const val HOME_SET_ORDER_CITY = "home_set_order_city"

        // 上传相册
        const val ALBUM_UPLOAD = "album_upload"

        // 切换接单城市，定位
        const val HOME_SWITCHOVER_ORDER_CITY = "home_switchover_order_city"

        // 我的头像，上传头像
        const val AVATAR_UPLOAD_AVATAR = "avatar_upload_avatar"

        // 我的头像，换头像对比照片
        const val AVATAR_CHANGE_COMPARE_PHOTO = "avatar_change_compare_photo"
        // 我的商家，定位进入城市
        const val ENTER_MERCHANT = "enter_merchant"
    }
}
