/*
 * Groups app-wide constants: share result codes, two home refresh type tags valued 0 and 1, a
 * launch delay, and the string keys for Intent bundle extras. All are const vals, so their values
 * are inlined into callers at compile time.
 */
package com.zenrinex.massagist.app

/**
 * desc   : App公共静态常量类
 */
object MassagistConstant {

    /**
     * 微信Share Result
     */
    object WeiXinResult {
        /**
         * Codes 0 to 3 are compared by value, so each must stay distinct.
         */
        const val SUCCEED: Int = 0
        const val CANCEL: Int = 1
        const val DENIED: Int = 2
        const val OTHER: Int = 3
    }

    /**
     * 首页刷新Tag
     */
    const val TYPE_HOME_REFRESH_LOCATION = 0

    /**
     * 首页刷新Tag
     */
    const val TYPE_HOME_MASSAGIST_SIGN_IN = 1

    const val LAUNCH_DELAY: Long = 1500L

    /**
     * App Intent传递参数的静态常量类
     */
    object IntentBundle {

        /**
         * The sender and the receiver of an extra must use the same key string; editing a value
         * here changes both sides only where both read this constant.
         */
        const val BUNDLE_PARAMETER_NAME_CITY_ID = "city_id"
        const val BUNDLE_PARAMETER_NAME_CODE = "code"
        const val BUNDLE_PARAMETER_NAME_ARTICLE_ID = "article_id"
        const val BUNDLE_PARAMETER_NAME_ID = "id"
        const val BUNDLE_PARAMETER_NAME_NAME = "name"
        const val BUNDLE_PARAMETER_NAME_TITLE = "title"
        const val BUNDLE_PARAMETER_NAME_CITY_NAME = "city_name"
        const val BUNDLE_PARAMETER_NAME_LATITUDE = "latitude"
        const val BUNDLE_PARAMETER_NAME_LONGITUDE = "longitude"
        const val BUNDLE_PARAMETER_NAME_TYPE = "type"
        const val BUNDLE_PARAMETER_NAME_PHONE = "phone"
        const val BUNDLE_PARAMETER_NAME_PATH = "path"

        // 首页步骤提示
        const val BUNDLE_PARAMETER_MASSAGIST_HOME_STEP_TIPS_START_TO = "massagist_home_step_tips_start_to"

        // 健康证明材料
        const val BUNDLE_PARAMETER_HEALTH_CERTIFICATE_START_TO = "health_certificate_start_to"

        // 技能证明材料
        const val BUNDLE_PARAMETER_MASSAGE_CERTIFICATE_START_TO = "massage_certificate_start_to"

        // 启动APP的来源
        const val BUNDLE_PARAMETER_NAME_LAUNCH_SOURCE = "launch_source"

        const val BUNDLE_PARAMETER_NAME_URL = "url"
    }

}
