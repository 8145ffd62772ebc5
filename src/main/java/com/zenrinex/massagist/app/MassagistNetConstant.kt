/*
 * Collects the server endpoint paths and the request parameter names the app uses when it calls
 * its backend. RequestUrl holds relative paths, all but one under apiv2/, with the city index
 * under api/city. None has a leading slash, so whatever joins them to a base address decides the
 * separator. RequestParameter holds the key names sent with those requests. Every entry is a
 * compile-time constant, so its string is inlined into each caller, and a changed value reaches a
 * caller only once that caller is recompiled.
 */
package com.zenrinex.massagist.app

/**
 * desc   : App接口常量类
 */
object MassagistNetConstant {

    /**
     * App 请求地址
     */
    object RequestUrl {

        /**
         * 登录
         */
        const val LOGIN = "apiv2/massage/login"

        /**
         * 退出登录
         */
        const val LOGOUT = "apiv2/massage/logout"

        /**
         * 刷新token
         */
        const val REFRESH_TOKEN = "apiv2/massage/refresh_token"

        /**
         * 忘记密码获取手机号验证码
         */
        const val GET_CODE_OF_FORGET_PASSWORD = "apiv2/massage/get_verification_code"

        /**
         * 忘记密码时使用
         */
        const val FORGET_PASSWORD = "apiv2/massage/do_reset_password"

        /**
         * 修改密码获取手机号验证码
         */
        const val GET_CODE_OF_CHANGE_PASSWORD = "apiv2/massage/get_phone_code"

        /**
         * 修改密码时使用
         */
        const val CHANGE_PASSWORD = "apiv2/massage/do_change_password"

        /**
         * 获取首页信息
         */
        const val GET_HOME_INFO = "apiv2/massage/index"

        /**
         * 获取开放城市列表
         */
        const val GET_OPEN_CITY_LIST_INDEX = "api/city/get_city_index"

        /**
         * 刷新经纬度
         */
        const val REFRESH_LOCATION = "apiv2/massage/do_update_position"

        /**
         * 技师签到
         */
        const val MASSAGIST_SIGN_IN = "apiv2/massage/do_sign_in"

        /**
         * 获取入驻提示信息
         */
        const val GET_ENTER_TIPS = "apiv2/massage_index/get_join_message"

        /**
         * 获取服务项目列表
         */
        const val GET_SERVICE_PROJECT_LIST = "apiv2/massage_goods/lists"

        /**
         * 获取服务商列表
         */
        const val GET_CONSULT_MERCHANT_LIST = "apiv2/massage_index/get_supplier_lists"

        /**
         * 获取服务商信息
         */
        const val GET_SHOP_INFO = "apiv2/massage/get_supplier_info"

        /**
         * 获取服务商联系方式
         */
        const val CONSULT_MERCHANT = "apiv2/massage_index/get_supplier_contact"

        /**
         * 获取文章
         */
        const val GET_ARTICLE = "apiv2/massage_index/get_article"

        /**
         * 获取个人信息
         */
        const val GET_PERSONAL_INFO = "apiv2/massage/get_info"

        /**
         * 保存个人信息
         */
        const val SAVE_MASSAGIST_PERSONAL_INFO = "apiv2/massage/do_update_info"

        /**
         * 根据code获取问题信息
         */
        const val GET_QUESTION_INFO = "apiv2/massage/get_question_by_code"

        /**
         * 上传头像
         */
        const val UPLOAD_AVATAR = "apiv2/massage/do_avatar_save"

        /**
         * 取消上传头像
         */
        const val CANCEL_UPLOAD_AVATAR = "apiv2/massage/do_avatar_del"

        /**
         * 获取人脸识别阿里验证结果
         */
        const val GET_AVATAR_ALI_AUTH_RESULT = "apiv2/massage/get_picture_result"

        /**
         * 获取人脸识别阿里验证token
         */
        const val GET_AVATAR_ALI_AUTH_TOKE = "apiv2/massage/get_picture_token"

        /**
         * 获取头像信息
         */
        const val GET_AVATAR_INFO = "apiv2/massage/get_avatar_info"

        /**
         * 获取实名认证阿里验证结果
         */
        const val GET_REAL_PEOPLE_ALI_AUTH_RESULT = "apiv2/massage/get_authenticate_result"

        /**
         * 获取实名认证阿里验证token
         */
        const val GET_REAL_PEOPLE_ALI_AUTH_TOKEN = "apiv2/massage/get_authenticate_token"

        /**
         * 获取签到阿里验证结果
         */
        const val GET_SIGN_IN_ALI_AUTH_RESULT = "apiv2/massage/get_sign_result"

        /**
         * 获取签到阿里验证token
         */
        const val GET_SIGN_IN_ALI_AUTH_TOKEN = "apiv2/massage/get_sign_token"

        /**
         * 获取职业资质（技师资质）
         */
        const val GET_MASSAGIST_CERTIFICATION = "apiv2/massage/get_skill_info"

        /**
         * 修改绑定手机号
         */
        const val CHANGE_BINDING_PHONE = "apiv2/massage/do_bind_phone"

        /**
         * 上传相册
         */
        const val UPLOAD_PHOTO_ALBUM = "apiv2/massage/do_album_save"

        /**
         * 获取相册信息
         */
        const val GET_PHOTO_ALBUM_INFO = "apiv2/massage/get_album_info"

        /**
         * 上传健康档案
         */
        const val UPLOAD_HEALTH_ARCHIVE = "apiv2/massage/do_health_save"

        /**
         * 获取健康档案
         */
        const val GET_HEALTH_ARCHIVE = "apiv2/massage/get_health_info"

        /**
         * 获取健康证信息
         */
        const val GET_HEALTH_CERTIFICATE_INFO = "apiv2/massage/get_health_cert"

        /**
         * 上传健康证
         */
        const val UPLOAD_HEALTH_CERTIFICATE = "apiv2/massage/health_cert_save"

        /**
         * 上传技能证书
         */
        const val UPLOAD_MASSAGE_CERTIFICATE = "apiv2/massage/do_cert_save"

        /**
         * 获取技能证书信息
         */
        const val GET_MASSAGE_CERTIFICATE_INFO = "apiv2/massage/get_cert_info"

        /**
         * 获取服务商开放城市列表
         */
        const val GET_OPEN_CITY_DATA = "apiv2/massage/get_supplier_city_lists"

        /**
         * 申请更换商户
         */
        const val APPLY_CHANGE_MERCHANT = "apiv2/massage/do_transfer"

        /**
         * 获取更换商户申请信息
         */
        const val GET_CHANGE_MERCHANT_INFO = "apiv2/massage/get_transfer_info"

        /**
         * 撤销更换商户申请
         */
        const val REVOCATION_CHANGE_MERCHANT = "apiv2/massage/revoke_transfer"

        /**
         * 获取个人中心信息
         */
        const val GET_MINE_INFO = "apiv2/massage/center"

        /**
         * 提交注销账号申请
         */
        const val SUBMIT_LOGOUT_ACCOUNT = "apiv2/massage/do_save_destroy"

        /**
         * 获取注销账号申请信息
         */
        const val GET_LOGOUT_ACCOUNT_INFO = "apiv2/massage/apply_destroy"

        /**
         * 撤销注销账号申请
         */
        const val REVOCATION_LOGOUT_ACCOUNT = "apiv2/massage/do_revoke_destroy"

        /**
         * 获取联系我们
         */
        const val GET_CONTACT_US = "apiv2/massage/contact_us"

        /**
         * 获取分享信息
         */
        const val GET_MASSAGIST_SHARE_INFO = "apiv2/massage/get_share_info"

        /**
         * 搜索及全部操作教程列表
         */
        const val SEARCH_AND_ALL_OPERATION_COURSE_LIST = "apiv2/massage/get_question_lists"

        /**
         * 操作规范列表
         */
        const val GET_OPERATION_COURSE_LIST = "apiv2/massage/get_question_index"

        /**
         * 切换技师状态
         */
        const val UPDATE_MASSAGIST_STATUS = "apiv2/massage/do_cut_status"

        /**
         * 操作规范详情
         */
        const val GET_OPERATION_COURSE_DETAILS = "apiv2/massage/get_question_info"

        /**
         * 接单
         */
        const val ORDER_RECEIVING = "apiv2/massage_order/receive_order"

        /**
         * 出发
         */
        const val START_OFF = "apiv2/massage_order/set_out"

        /**
         * 紧急呼叫
         */
        const val EMERGENCY_CALL = "apiv2/massage/do_ergency"

        /**
         * 订单列表
         */
        const val GET_ORDER_LIST = "apiv2/massage_order/lists"

        /**
         * 订单详情
         */
        const val GET_ORDER_DETAILS = "apiv2/massage_order/info"

        /**
         * 删除订单
         */
        const val DELETE_ORDER = "apiv2/massage_order/del_order"

        /**
         * 获取上班时间
         */
        const val GET_MASSAGIST_ORDER_TIME = "apiv2/massage/get_work_time"

        /**
         * 提交上班时间
         */
        const val SUBMIT_MASSAGIST_ORDER_TIME = "apiv2/massage/save_work_time"

        /**
         * 获取技师通知信息
         */
        const val GET_MASSAGIST_INFORM_INFO = "apiv2/massage/get_notice"

        /**
         * 联系用户（获取订单虚拟号）
         */
        const val CONTACT_USER = "apiv2/massage_order/get_virtual_by_order"
    }

    /**
     * App请求参数
     */
    object RequestParameter {

        /**
         * Each value is the literal key the server reads, so the string must match the backend
         * exactly; renaming a constant leaves requests unchanged, but editing its string changes
         * the key that is sent.
         */
        const val VERIFY_CODE = "verify_code"
        /**
         * confirm_password is a different key from password and pass_word further down; the three
         * strings differ, so each request has to use the one its endpoint expects.
         */
        const val CONFIRM_PASSWORD = "confirm_password"
        const val CONTACT_STATUS = "contact_status"
        /**
         * city_id and city_name repeat the same strings as the bundle keys in
         * MassagistConstant.IntentBundle, but they are separate constants, so editing one set does
         * not change the other.
         */
        const val CITY_ID = "city_id"
        const val CITY_NAME = "city_name"
        const val ARTICLE_ID = "article_id"
        /**
         * latitude and longitude also repeat bundle key strings from MassagistConstant; the same
         * separation applies, and the number format of the values is chosen wherever the request
         * is built.
         */
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        /**
         * new_phone, phone and mobile are three distinct keys, and phone_code and new_phone_code
         * are two more; choosing the wrong constant sends a different key name rather than failing
         * at compile time.
         */
        const val NEW_PHONE = "new_phone"
        const val MAX_ORDER_DISTANCE = "max_order_distance"
        /**
         * pass_word has an underscore and password does not; they are two different keys, not
         * duplicates, so merging them would change what one of the requests sends.
         */
        const val PASS_WORD = "pass_word"

        const val PHONE = "phone"
        const val PASSWORD = "password"
        const val CODE_STATUS = "code_status"
        const val CATE_CODE = "cate_code"
        const val DEVICE = "device"
        /**
         * bizId is the only camelCase key in this object; every other value is lower case, either
         * one word or snake_case, so its casing has to be kept exactly when it is reused.
         */
        const val BIZID = "bizId"
        /**
         * avatar, temp, file, picture and image are only key names; whether a value sent under
         * them is a path, a link or a file part is decided by the caller.
         */
        const val AVATAR = "avatar"
        const val TEMP = "temp"
        const val FILE = "file"
        const val MOBILE = "mobile"
        const val PICTURE = "picture"
        const val PHONE_CODE = "phone_code"
        /**
         * supplier_code and supplier_id further down are separate keys, so a request that expects
         * one does not receive the other.
         */
        const val SUPPLIER_CODE = "supplier_code"
        const val IMAGE = "image"
        const val NEW_PHONE_CODE = "new_phone_code"
        const val REASON = "reason"
        /**
         * end_time is declared before start_time; declaration order has no effect on requests,
         * because each constant is referenced by name.
         */
        const val END_TIME = "end_time"
        const val START_TIME = "start_time"
        const val SUPPLIER_ID = "supplier_id"
        const val TRAFFIC_TYPE = "traffic_type"
        /**
         * video and video_cover are distinct keys; a cover sent under video would overwrite
         * nothing here but would reach the server under the wrong name.
         */
        const val VIDEO = "video"
        const val DESC = "desc"
        const val VIDEO_COVER = "video_cover"
        const val ADDRESS = "address"
        /**
         * Nothing checks these values for duplicates; two constants holding the same string would
         * send the same key, so a new entry should be compared with the strings above before it is
         * added.
         */
        const val SERVICE_TYPE = "service_type"
    }

}
