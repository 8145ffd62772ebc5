/*
 * Turns any throwable from a request into a ResponseThrowable that carries an app error code and a
 * localized message, keeping the original throwable as its cause. HTTP errors are split by status,
 * server-reported errors keep their own code and text, and network, parsing and SSL failures each
 * get a fixed code from GlobalNetworkConstant.ErrorCode. Every localized message is read through
 * ContextUtils, so it must already hold a context when an error arrives.
 */
package com.bradano.httpapi.exception

import android.net.ParseException
import com.google.gson.JsonParseException
import com.bradano.httpapi.GlobalNetworkConstant
import com.bradano.httpapi.R
import com.bradano.httpapi.utils.ContextUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 异常处理
 */
object ExceptionHandle {

    /**
     * 处理异常
     */
    fun handleException(throwable: Throwable): ResponseThrowable {
        return when (throwable) {
            is HttpException -> {
                // 401 and 402 keep the HTTP status as the code; 504 is reported as NO_NETWORK
                // (6004), and every other status becomes SYSTEM_BUSY (6000).
                when (throwable.code()) {
                    //未授权
                    GlobalNetworkConstant.ErrorCode.UNAUTHORIZED,
                    //未授权重新登录
                    GlobalNetworkConstant.ErrorCode.UNAUTHORIZED_RELOGIN -> {
                        val message = ContextUtils.getInstance.context.getString(R.string.token_overdue)
                        ResponseThrowable(throwable, throwable.code(), message)
                    }
                    //网关超时
                    GlobalNetworkConstant.ErrorCode.GATEWAY_TIMEOUT -> {
                        // Example: an HttpException with status 504 yields code 6004 and the
                        // no_network string, not GATEWAY_TIMEOUT.
                        val message = ContextUtils.getInstance.context.getString(R.string.no_network)
                        ResponseThrowable(throwable, GlobalNetworkConstant.ErrorCode.NO_NETWORK, message)
                    }
                    else -> {
                        val message = ContextUtils.getInstance.context.getString(R.string.system_busy)
                        ResponseThrowable(throwable, GlobalNetworkConstant.ErrorCode.SYSTEM_BUSY, message)
                    }
                }
            }
            is ServerException -> {
                // No localized lookup here: the server's code, message and JSON errorData pass
                // through unchanged, so callers see exactly what the backend returned.
                ResponseThrowable(throwable, throwable.code, throwable.msg, throwable.errorData)
            }
            is JsonParseException,
            is JSONException,
            is ParseException -> {
                val message = ContextUtils.getInstance.context.getString(R.string.parsing_exception)
                ResponseThrowable(throwable, GlobalNetworkConstant.ErrorCode.PARSING_EXCEPTION, message)
            }
            is ConnectException,
            is UnknownHostException -> {
                // Failed connects and unresolved hosts are reported as SYSTEM_BUSY rather than
                // NO_NETWORK.
                val message = ContextUtils.getInstance.context.getString(R.string.system_busy)
                ResponseThrowable(throwable, GlobalNetworkConstant.ErrorCode.SYSTEM_BUSY, message)
            }
            is SSLHandshakeException -> {
                val message = ContextUtils.getInstance.context.getString(R.string.ssl_exception)
                ResponseThrowable(throwable, GlobalNetworkConstant.ErrorCode.SSL_EXCEPTION, message)
            }
            is SocketTimeoutException -> {
                val message = ContextUtils.getInstance.context.getString(R.string.connection_timeout)
                ResponseThrowable(throwable, GlobalNetworkConstant.ErrorCode.CONNECTION_TIMEOUT, message)
            }
            else -> {
                // Anything not matched above, including IOExceptions other than the listed ones,
                // falls back to UNKNOWN_EXCEPTION (6005).
                val message = ContextUtils.getInstance.context.getString(R.string.unknown_exception)
                ResponseThrowable(throwable, GlobalNetworkConstant.ErrorCode.UNKNOWN_EXCEPTION, message)
            }
        }
    }
}
