/*
 * Turns any Throwable from a network call into a ResponeThrowable that carries a numeric code and
 * a user-facing message from the private ERROR table. handleException checks the type in a fixed
 * order: HttpException by status code, then ServerException with its own code and message, parse
 * failures, connection failures, SSL handshake failures and timeouts, with a catch-all last. The
 * original throwable is always passed on as the cause.
 */
package com.bradano.common.newcode.net.exception

import android.net.ParseException

import com.google.gson.JsonParseException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException

import retrofit2.HttpException

object ExceptionHandle {
    fun handleException(e: Throwable): ResponeThrowable {
        if (e is HttpException) {
            // Only status 504 gives NETWORD_ERROR (5005); every other status, listed or not, gives
            // HTTP_ERROR (5000), so a 404 yields 5000 with HTTP_ERROR_MSG.
            return when (e.code()) {
                GATEWAY_TIMEOUT -> {
                    ResponeThrowable(e, ERROR.NETWORD_ERROR, ERROR.NETWORD_ERROR_MSG)
                }
                UNAUTHORIZED, FORBIDDEN, NOT_FOUND, REQUEST_TIMEOUT, INTERNAL_SERVER_ERROR, BAD_GATEWAY, SERVICE_UNAVAILABLE -> {
                    ResponeThrowable(e, ERROR.HTTP_ERROR, ERROR.HTTP_ERROR_MSG)
                }
                else -> {
                    ResponeThrowable(e, ERROR.HTTP_ERROR, ERROR.HTTP_ERROR_MSG)
                }
            }
        } else if (e is ServerException) {
            // A business error from the server keeps its own code and message instead of a table
            // value.
            return ResponeThrowable(e, e.code, e.msg)
        } else if (e is JsonParseException || e is JSONException || e is ParseException) {
            return ResponeThrowable(e, ERROR.PARSE_ERROR, ERROR.PARSE_ERROR_MSG)
        } else if (e is ConnectException || e is UnknownHostException) {
            // A refused connection or an unknown host gets HTTP_ERROR, not NETWORD_ERROR, so the
            // network-unavailable message comes only from a 504.
            return ResponeThrowable(e, ERROR.HTTP_ERROR, ERROR.HTTP_ERROR_MSG)
        } else if (e is SSLHandshakeException) {
            return ResponeThrowable(e, ERROR.SSL_ERROR, ERROR.SSL_ERROR_MSG)
        } else if (e is ConnectTimeoutException || e is SocketTimeoutException) {
            return ResponeThrowable(e, ERROR.TIMEOUT_ERROR, ERROR.TIMEOUT_ERROR_MSG)
        } else {
            // Any other type, including IOExceptions not matched above, becomes UNKNOWN (5004).
            return ResponeThrowable(e, ERROR.UNKNOWN, ERROR.UNKNOWN_MSG)
        }
    }


    /**
     * 约定异常
     */
    private object ERROR {
        /**
         * 未知错误
         */
        const val UNKNOWN = 5004
        const val UNKNOWN_MSG = "未知错误"

        /**
         * 解析错误
         */
        const val PARSE_ERROR = 5001
        const val PARSE_ERROR_MSG = "解析异常"

        /**
         * 网络错误
         */
        const val NETWORD_ERROR = 5005
        const val NETWORD_ERROR_MSG = "网络不可用，请检查您的网络"

        /**
         * 协议出错
         */
        const val HTTP_ERROR = 5000
        const val HTTP_ERROR_MSG = "系统繁忙"

        /**
         * 证书出错
         */
        const val SSL_ERROR = 5002
        const val SSL_ERROR_MSG = "证书异常"

        /**
         * 连接超时
         */
        const val TIMEOUT_ERROR = 5003
        const val TIMEOUT_ERROR_MSG = "连接超时"
    }

    /**
     * 请求异常
     */
    private const val UNAUTHORIZED = 401
    private const val FORBIDDEN = 403
    private const val NOT_FOUND = 404
    private const val REQUEST_TIMEOUT = 408
    private const val INTERNAL_SERVER_ERROR = 500
    private const val BAD_GATEWAY = 502
    private const val SERVICE_UNAVAILABLE = 503
    private const val GATEWAY_TIMEOUT = 504
}
