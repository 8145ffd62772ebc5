/*
 * Collects the networking strings the app shares: a page size, an API version tag, a device type
 * and a public key as Base64 text at the top level, then relative endpoint paths in RequestUrl and
 * request field names in RequestParameter. Every entry is a String constant, and callers combine
 * them: a RequestUrl path picks the endpoint, while RequestParameter names label the values sent
 * with it. Several identifiers repeat across the objects with different values (VERSION,
 * DEVICE_TYPE, PAGE_SIZE, REFRESH_TOKEN), so the qualifying object decides which string a caller
 * gets.
 */
package com.zenrinex.massagist.app

/**
 * The top-level constants are values, not field names: PAGE_SIZE is the String "10", not an Int,
 * so it can go wherever a String is expected, but arithmetic on it needs toInt() first; PUBLIC_KEY
 * joins its lines with "\n", so whatever reads it must accept or strip those breaks.
 */
object NetworkConstant {

    // 分页每页条数
    const val PAGE_SIZE = "10"

    // 版本
    const val VERSION = "v1"

    // 设备类型
    const val DEVICE_TYPE = "android"

    // 公钥
    const val PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA2f4IbzxI1gKswCrqHBm/\n" +
            "M+3/y/e8YyoHFRQZnUBR6qfcG2+uSaWjlnnl3HC4tn6YLGeDPcwjAxQcCTVowdaM\n" +
            "rRgjYzgUvEwyHdX0Z84kyZdDqzF/NttrfkXxCjgu5FNTGz6+2XrwziwMiM24cEPy\n" +
            "L9zxWaWmm4w9VcfNwi/STVnqtgdA9Zz878UuKY012m8A/oO1x3tlKF6RaTsXxU5D\n" +
            "SBsWijACZQ6CKjlPzxJCHs5Le4tsP5KOULFk4gm/4G1rakk7MAf+EMdZunuwTiAJ\n" +
            "jBDGi+E0R2WGlvq7XNO4PKF8ft6gWbmsaM9Zb+VaSBoWgOo/u3W20p7BqCZ1Kfqw\n" +
            "kwIDAQAB"

    /**
     * Endpoint paths with no scheme, host or leading slash, and every non-empty one begins with
     * "apiv2/", so each forms a full address only once it is joined to a base URL.
     */
    object RequestUrl {
        // 获取忘记密码的验证码
        const val GET_CODE_OF_FORGET_PASSWORD = "apiv2/massage/get_verification_code"

        // 按摩师登录
        const val LOGIN = "apiv2/massage/login"

        // 刷新token
        @Suppress("SpellCheckingInspection")
        const val REFRESH_TOKEN = "apiv2/massage/refresh_token"

        // 按摩师退出登录
        const val LOGOUT = "apiv2/massage/logout"

        // 按摩师获取修改密码的手机验证码
        const val GET_CODE_OF_CHANGE_PASSWORD = "apiv2/massage/get_phone_code"

        // 按摩师获取我的服务项目
        const val GET_SERVICE_PROJECT_DATA = "apiv2/massage_goods/lists"

        // 按摩师获取我的服务详情
        const val GET_SERVICE_DETAIL_DATA = "apiv2/massage_goods/info"

        // 删除服务项目
        const val DELETE_SERVICE_PROJECT = "apiv2/massage_goods/del"

        // 获取首页头部数据
        const val GET_HOME_DATA = "apiv2/massage/index"

        // 按摩师上工、摘单、收工功能
        const val UPDATE_MASSAGIST_STATUS = "apiv2/massage/do_cut_status"

        // 修改密码
        const val CHANGE_PASSWORD = "apiv2/massage/do_change_password"

        // 忘记密码
        const val FORGET_PASSWORD = "apiv2/massage/do_reset_password"

        // 按摩师获取我的订单
        const val GET_ORDER_DATA = "apiv2/massage_order/lists"

        // 按摩师发车
        const val START_OFF = "apiv2/massage_order/set_out"

        // 点击定位
        const val REFRESH_LOCATION = "apiv2/massage/do_update_position"

        // 删除订单
        const val DELETE_ORDER = "apiv2/massage_order/del_order"

        // 获取订单详情
        const val GET_ORDER_DETAILS_DATA = "apiv2/massage_order/info"

        // 接单
        const val ORDER_RECEIVING = "apiv2/massage_order/receive_order"

        // 获取按摩师服务时间
        const val GET_MASSAGIST_ORDER_TIME_DATA = "apiv2/massage/get_work_time"

        // 提交按摩师服务时间
        const val SUBMIT_MASSAGIST_ORDER_TIME = "apiv2/massage/save_work_time"

        // 上传注册公用文件
        const val REGISTER_UPLOAD_FILE = "apiv2/massage/upload_register_file"

        // 删除注册上传的文件信息
        const val DELETE_REGISTER_UPLOAD_FILE = "apiv2/massage/del_register_file"

        // 注册保存身份证信息
        const val REGISTER_UPLOAD_FILE_ID_CARD = "apiv2/massage/do_id_card_save"

        // 获取身份认证的门面认证
        const val GET_IDENTITY_AUTHENTICATION_FACADE_AUTH_DATA =
            "apiv2/massage_image/get_authenticate_certify"

        // 获取注册时间查询获取开放城市ID的网络请求
        const val REGISTER_GET_CITY_ID = "apiv2/massage/get_city_by_name"

        // 提交按摩师注册
        const val SUBMIT_REGISTER = "apiv2/massage/do_register"

        // 创建ADW账号
        const val CREATE_ADW_ACCOUNT = "apiv2/massage/create_adw"

        // 上传荣誉证书或专业形象
        const val UPLOAD_PHOTO_ALBUM = "apiv2/massage_image/do_album_save"

        // 保存注册信息
        const val SUBMIT_REGISTER_INFO = "apiv2/massage/do_profile_save"

        // 获取注册页可以进入的商家列表
        const val GET_CAN_ENTER_MERCHANT_DATA = "apiv2/massage/supplier_lists"

        // 获取查询健康档案信息接口
        const val GET_HEALTH_ARCHIVE_DATA = "apiv2/massage/get_health_info"

        // 提交健康档案信息
        const val UPLOAD_HEALTH_ARCHIVE = "apiv2/massage/do_health_save"

        // 获取操作课程的搜索标签和推荐列表
        const val GET_OPERATION_COURSE_LIST = "apiv2/massage/get_question_index"

        // 获取更多/搜索操作课程列表
        const val SEARCH_AND_ALL_OPERATION_COURSE_LIST =
            "apiv2/massage/get_question_lists"

        // 获取邀请好友
        const val GET_INVITE_FRIENDS_DATA = ""

        // 根据编码获取问题数据
        const val GET_QUESTION_DATA = "apiv2/massage/get_question_by_code"

        // 获取技能证
        const val GET_MASSAGIST_CERTIFICATION_DATA = "apiv2/massage/get_skill_info"

        // 获取按摩师分享信息
        const val GET_MASSAGIST_SHARE_DATA = "apiv2/massage/get_share_info"

        // 获取上传授权
        const val GET_UPLOAD_DATA = "apiv2/massage/get_upload_auth"

        // 获取身份认证的结果数据
        const val GET_IDENTITY_AUTHENTICATION_FACADE_AUTH_RESULT_DATA =
            "apiv2/massage_image/get_authenticate_describe"

        // 保存修改后的个人信息
        const val SAVE_MASSAGIST_PERSONAL_INFO = "apiv2/massage/do_update_info"

        // 获取荣誉证书或专业形象列表数据
        const val GET_PHOTO_ALBUM_DATA = "apiv2/massage_image/get_album_info"

        // 获取变更申请结果
        const val GET_CHANGE_MERCHANT_DATA = "apiv2/massage/get_transfer_info"

        // 申请变更商家
        const val APPLY_CHANGE_MERCHANT = "apiv2/massage/do_transfer"

        // 撤销变更商家申请
        const val REVOCATION_CHANGE_MERCHANT = "apiv2/massage/revoke_transfer"

        // 获取变更城市结果
        const val GET_CHANGE_LOCATION_RESULT_DATA = "apiv2/massage_city/do_update_city"

        // 获取变更城市申请信息
        const val GET_CHANGE_LOCATION_DATA = "apiv2/massage_city/apply_update_city"

        // 根据订单获取联系用户的虚拟号
        const val CONTACT_USER = "apiv2/massage_order/get_virtual_by_order"

        // 按摩师与商家解约
        const val MASSAGIST_CANCEL_CONTRACT_MERCHANT = "apiv2/massage/rescind_contract"

        // 获取注销账号提交后的结果
        const val GET_LOGOUT_ACCOUNT_DATA = "apiv2/massage/apply_destroy"

        // 提交注销账号信息
        const val SUBMIT_LOGOUT_ACCOUNT = "apiv2/massage/do_save_destroy"

        // 撤销注销账号申请
        const val REVOCATION_LOGOUT_ACCOUNT = "apiv2/massage/do_revoke_destroy"

        // 获取联系商家信息
        const val CONSULT_MERCHANT_HOME = "apiv2/massage/do_contact_supplier"

        // 更换绑定手机号
        @Suppress("SpellCheckingInspection")
        const val CHANGE_BINDING_PHONE = "apiv2/massage/do_bind_phone"

        // 获取联系我们数据
        const val GET_CONTACT_US_DATA = "apiv2/massage/contact_us"

        // 获取商家信息
        const val GET_SHOP_INFO_DATA = "apiv2/massage/get_supplier_info"

        // 获取微信客服数据
        const val GET_CONTACT_CUSTOMER_SERVICE_DATA = "apiv2/massage/wx_customer_service"

        // 获取个人信息数据
        const val GET_PERSONAL_INFO_DATA = "apiv2/massage/get_info"

        // 获取个人中心页数据
        const val GET_MINE_DATA = "apiv2/massage/center"

        // 更新实际到达类型
        const val SET_DBZ_STATUS = "apiv2/massage/update_real_arrive_type"

        // 问题详情页
        const val GET_OPERATION_COURSE_DETAILS_Data = "apiv2/massage/get_question_info"

        // 获取头像信息
        const val GET_AVATAR_DATA = "apiv2/massage/get_avatar_info"

        // 上传头像
        const val UPLOAD_AVATAR = "apiv2/massage/do_avatar_save"

        // 取消头像
        const val CANCEL_UPLOAD_AVATAR = "apiv2/massage/do_avatar_del"

        // 获取签到门面认证数据
        const val GET_SIGN_IN_FACADE_AUTH_DATA = "apiv2/massage_image/get_sign_certify"

        // 签到
        const val MASSAGIST_SIGN_IN = "apiv2/massage_image/do_sign_in"

        // 获取签到认证结果
        const val GET_SIGN_IN_FACADE_AUTH_RESULT_DATA = "apiv2/massage_image/get_sign_describe"

        // 获取按摩师头像门面认证结果
        const val GET_AVATAR_FACADE_AUTH_RESULT_DATA = "apiv2/massage_image/get_picture_describe"

        // 获取按摩师头像门面认证数据
        const val GET_FACADE_AUTH_DATA = "apiv2/massage_image/get_picture_certify"

        // 上传证书
        const val UPLOAD_MASSAGE_CERTIFICATE = "apiv2/massage/do_cert_save"

        // 获取证书列表
        const val GET_MASSAGE_CERTIFICATE_DATA = "apiv2/massage/get_cert_info"

        // 获取健康证书
        const val GET_HEALTH_CERTIFICATE_DATA = "apiv2/massage/get_health_cert"

        // 加入商家
        const val ENTER_MERCHANT = "apiv2/massage/do_join_supplier"

        // 提交健康证书
        const val UPLOAD_HEALTH_CERTIFICATE = "apiv2/massage/health_cert_save"

        // 上传紧急联系电话
        const val EMERGENCY_CALL = "apiv2/massage/do_ergency"

        // 获取弹窗公告
        const val GET_MANDATORY_NOTICE_DATA = "apiv2/massage_notice/info"

        // 获取公告列表
        const val GET_NOTICE_DATA = "apiv2/massage_notice/lists"

        // 获取商家开放城市
        const val GET_MERCHANT_OPEN_CITY_DATA = "apiv2/massage_city/query_location_city"

        // 获取取消签约提示信息
        const val GET_CANCEL_CONTRACT_TIPS_DATA = "apiv2/massage/rescind_contract_tips"

        // 咨询商家--获取商家信息
        const val CONSULT_MERCHANT = "apiv2/massage_index/get_supplier_contact"

        // 获取广告文章
        const val GET_ARTICLE_DATA = "apiv2/massage_index/get_article"

        // 获取咨询商家信息
        const val GET_CONSULT_MERCHANT_DATA = "apiv2/massage_index/get_supplier_lists"

        // 获取平台客服联系信息
        const val GET_CUSTOMER_SERVICE_DATA = "apiv2/massage/platform_customer_service"
    }

    /**
     * Field names the app sends with requests, mostly lowercase snake_case; they hold names only,
     * and the values come from the caller. Changing a string here changes the field name that
     * reaches the server.
     */
    object RequestParameter {
        /**
         * Inside RequestParameter an unqualified VERSION resolves to this name "version", not to
         * NetworkConstant.VERSION ("v1"); code outside must qualify it to pick one.
         */
        const val VERSION = "version"
        const val TOKEN = "token"
        const val APP_VERSION = "app_version"
        const val PAGE = "page"
        /**
         * FILE is "file" and FILES is "files"; the two differ by one letter, so picking the wrong
         * constant sends a different field name.
         */
        const val FILE = "file"
        /**
         * Here PAGE_SIZE is the name "page_size"; the count itself, "10", is
         * NetworkConstant.PAGE_SIZE, so a paged request that uses both pairs the name from this
         * object with the value from the outer one.
         */
        const val PAGE_SIZE = "page_size"
        const val FILE_KEY = "file_key"
        /**
         * The short names "lat" and "long" sit alongside LATITUDE and LONGITUDE ("latitude",
         * "longitude"); they are different strings, so the two pairs are not interchangeable.
         */
        const val LAT = "lat"
        const val ORDER_ID = "order_id"
        /**
         * LONG is a plain constant name and does not clash with Kotlin's Long type, since
         * identifiers are case-sensitive.
         */
        const val LONG = "long"
        /**
         * MOBILE ("mobile"), PHONE ("phone") and NEW_PHONE ("new_phone") are three distinct names,
         * so each one labels its own field.
         */
        const val MOBILE = "mobile"
        /**
         * PASSWORD ("password") and PASS_WORD ("pass_word") are separate strings; swapping one for
         * the other changes the field name sent.
         */
        const val PASSWORD = "password"
        const val PASS_WORD = "pass_word"
        const val CONFIRM_PASSWORD = "confirm_password"
        const val LOGIN_TYPE = "login_type"
        /**
         * Three code names exist: V_CODE "v_code", VERIFY_CODE "verify_code" and PHONE_CODE
         * "phone_code"; each is its own field.
         */
        const val V_CODE = "v_code"
        const val VERIFY_CODE = "verify_code"
        const val PICTURE = "picture"
        const val CODE_STATUS = "code_status"
        const val STATUS = "status"
        /**
         * "max_distance" is distinct from MAX_ORDER_DISTANCE, "max_order_distance", further down.
         */
        const val MAX_DISTANCE = "max_distance"
        const val REASON = "reason"
        const val REAL_NAME = "real_name"
        const val ID = "id"
        /**
         * The constant is named DEVICE_TYPE but its value is "device"; the value "android" is
         * NetworkConstant.DEVICE_TYPE, so inside this object an unqualified DEVICE_TYPE means the
         * name, not "android".
         */
        const val DEVICE_TYPE = "device"
        const val PHONE = "phone"
        const val NUM = "num"
        const val TEMP = "temp"
        /**
         * Spelled "Referer" with a capital R, as in the standard HTTP header name, unlike the
         * lowercase snake_case names around it.
         */
        const val REFERRER = "Referer"
        /**
         * This has the same identifier as RequestUrl.REFRESH_TOKEN, which holds an endpoint path;
         * this one is the field name "refresh_token", so the enclosing object must be named to get
         * the right string.
         */
        const val REFRESH_TOKEN = "refresh_token"
        /**
         * SIGN_TYPE, TIMESTAMP and SIGN are names only, like everything else in this object; no
         * value or signing step lives here.
         */
        const val SIGN_TYPE = "sign_type"
        const val TIMESTAMP = "timestamp"
        const val SIGN = "sign"
        /**
         * "metaInfo" is camelCase, unlike the snake_case names elsewhere here, so it cannot be
         * derived from a constant name by a simple case conversion and must be sent exactly as
         * written.
         */
        const val META_INFO = "metaInfo"

        // 手机验证码
        const val PHONE_CODE = "phone_code"

        // 商品ID
        const val GOODS_ID = "goods_id"

        // 分类编码
        const val CATE_CODE = "cate_code"

        // 分类ID
        const val CATE_ID = "cate_id"

        // 验证id
        const val CERTIFY_ID = "certify_id"

        // 文件类型
        const val FILE_TYPE = "file_type"

        // 文件
        const val FILES = "files"

        // 关键字
        const val KEYWORD = "keyword"

        // 串码
        const val TICKET = "ticket"

        // 随机串
        const val RANDSTR = "randstr"

        // 视频
        const val VIDEO = "video"

        // 视频key
        const val VIDEO_KEY = "video_key"

        // 视频封面
        const val VIDEO_COVER = "video_cover"

        // 视频封面key
        const val VIDEO_COVER_KEY = "video_cover_key"

        // 身份证信息
        const val CARD_ID = "card_id"

        // 注册，上传的文件名称
        const val CARD_PATH = "card_path"

        // 注册，上传文件的原图片
        const val IMAGE_STR = "image_str"

        // 最大接单距离
        const val MAX_ORDER_DISTANCE = "max_order_distance"

        // 行驶类型
        const val TRAFFIC_TYPE = "traffic_type"

        // 服务类型
        const val SERVICE_TYPE = "service_type"

        // 图片
        const val IMAGE = "image"

        // 城市id
        const val CITY_ID = "city_id"

        // 城市类型
        const val CITY_TYPE = "city_type"

        // 查询开始时间
        const val START_TIME = "start_time"

        // 查询结束时间
        const val END_TIME = "end_time"

        // 城市名称
        const val CITY_NAME = "city_name"

        // 区县
        const val DISTRICT_NAME = "district_name"

        // 地址
        const val ADDRESS = "address"

        // 纬度
        const val LATITUDE = "latitude"

        // 经度
        const val LONGITUDE = "longitude"

        // 经验
        const val EXPERIENCE = "experience"

        // 描述
        const val DESC = "desc"

        // 文章ID
        const val ARTICLE_ID = "article_id"

        // 商家编码
        const val SUPPLIER_CODE = "supplier_code"

        // 商家ID
        const val SUPPLIER_ID = "supplier_id"

        // 新手机号
        const val NEW_PHONE = "new_phone"

        // 新手机验证码
        const val NEW_PHONE_CODE = "new_phone_code"

        // 头像
        const val AVATAR = "avatar"

        // 实际到达类型
        const val REAL_ARRIVE_TYPE = "real_arrive_type"

        // 联系状态
        const val CONTACT_STATUS = "contact_status"
    }
}
