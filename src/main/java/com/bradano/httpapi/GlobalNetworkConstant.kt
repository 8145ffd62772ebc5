/*
 * Holds the network layer's shared constants: host and referrer URLs, the Referer header name,
 * request-type codes, connection-status labels and error codes. ExceptionHandle reads ErrorCode to
 * label failures; 401, 402 and 504 match HTTP statuses, while 6000 to 6005 are codes the app
 * assigns to local failures. Being const vals, these are inlined at each use, so changing one
 * needs every caller recompiled.
 */
package com.bradano.httpapi

/**
 * 全局网络常量
 */
object GlobalNetworkConstant {

    /**
     * 调试Tag
     */
    const val DEBUG_TAG = "Massage"

    /**
     * 根地址
     */
    const val BASE_URL = "https://www.api-host.example/"

    /**
     * Referrer Url
     */
    const val REFERRER_URL = "https://www.api-host.example/"

    /**
     * 获取小程序码的类型
     */
    const val MINIPTOGRAM_TYPE = 0

    /**
     * 网络错误码
     */
    object ErrorCode {
        /**
         * 401  未授权
         */
        const val UNAUTHORIZED = 401

        /**
         * 402 未授权重新登录
         */
        const val UNAUTHORIZED_RELOGIN = 402

        /**
         * 504 网关超时
         */
        const val GATEWAY_TIMEOUT = 504

        /**
         * 6000 系统繁忙
         */
        const val SYSTEM_BUSY = 6000

        /**
         * 6001 解析或类型转换异常
         */
        const val PARSING_EXCEPTION = 6001

        /**
         * 6002 ssl认证异常
         */
        const val SSL_EXCEPTION = 6002

        /**
         * 6003 网络连接超时
         */
        const val CONNECTION_TIMEOUT = 6003

        /**
         * 6004 无网络连接
         */
        const val NO_NETWORK = 6004

        /**
         * 6005 未知的异常
         */
        const val UNKNOWN_EXCEPTION = 6005
    }

    /**
     * 请求参数
     */
    object RequestParameter {

        /**
         * 引用页面
         */
        const val REFERRER = "Referer"
    }

    /**
     * 请求类型
     */
    object RequestType {
        /**
         * 获取默认数据
         */
        const val DEFAULT_REQUEST_DATA = 1000
        /**
         * 第一次加载的数据
         */
        const val FIRST_LOAD_DATA = 2000
        /**
         * 下拉刷新
         */
        const val REFRESH_DATA = 3000
        /**
         * 加载更多
         */
        const val LOAD_MORE_DATA = 4000
    }

    /**
     * 网络状态
     */
    object NetworkStatus {
        /**
         * Status labels are lowercase strings, unlike the numeric codes above, so they are matched
         * by exact string equality rather than by number.
         */
        const val WIFI = "wifi"
        const val CELLULAR = "cellular"
        const val UNKNOWN = "unknown"
        const val NOT_NETWORK = "not_network"
    }
}
