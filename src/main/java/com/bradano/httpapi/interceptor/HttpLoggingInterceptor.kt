/*
 * An OkHttp interceptor that logs each call at the level read once when intercept starts. It logs
 * the request line, and by level the headers and a text request body. It then proceeds down the
 * chain while timing the call, and logs the response line, headers and up to MAX_BODY_BYTES of a
 * text response body. A failed call is logged and its IOException rethrown unchanged; at NONE the
 * request passes straight through.
 */
package com.bradano.httpapi.interceptor

import android.util.Log
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer

/**
 * 网络日志拦截器：收集请求参数、方法、结果、请求耗时，打印到 logcat（tag "HttpLog"）。
 * Level.NONE 不打印；BASIC 打印请求行和响应行；HEADERS 另加请求头、响应头；BODY 另加文本类请求体、响应体。
 */
class HttpLoggingInterceptor : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    /**
     * Volatile so a level() call on one thread is seen by calls running on others. intercept
     * copies the value once, so each call is logged at a single level throughout.
     */
    @Volatile
    private var currentLevel = Level.NONE

    fun level(level: Level): HttpLoggingInterceptor {
        currentLevel = level
        return this
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val level = currentLevel
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)

        log("--> ${request.method} ${request.url}")
        // Levels compare by declaration order, so both HEADERS and BODY print headers.
        if (level >= Level.HEADERS) logHeaders(request.headers)
        val requestBody = request.body
        // One-shot bodies are skipped, because writing them into the buffer would use them up
        // before the real send.
        if (level == Level.BODY && requestBody != null && !requestBody.isOneShot() && isText(requestBody.contentType())) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            log(buffer.readUtf8())
        }

        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            log("<-- HTTP FAILED: $e")
            throw e
        }
        // The time runs from just before proceed until it returns, which includes the rest of the
        // chain.
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs)
        log("<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)")
        if (level >= Level.HEADERS) logHeaders(response.headers)
        if (level == Level.BODY && isText(response.body?.contentType())) {
            // peekBody leaves the body unread for the caller.
            log(response.peekBody(MAX_BODY_BYTES).string())
        }
        return response
    }

    private fun logHeaders(headers: Headers) {
        for (i in 0 until headers.size) log("${headers.name(i)}: ${headers.value(i)}")
    }

    /**
     * Only text bodies (JSON, forms, plain text) are printed; images and files are not.
     */
    private fun isText(contentType: MediaType?): Boolean {
        if (contentType == null) return false
        // Example: application/json; charset=utf-8 has subtype json and is printed, while
        // image/png and multipart/form-data are not.
        return contentType.type == "text" || contentType.subtype.contains("json") ||
                contentType.subtype.contains("x-www-form-urlencoded") || contentType.subtype.contains("xml")
    }

    private fun log(message: String) {
        Log.d(TAG, message)
    }

    companion object {
        private const val TAG = "HttpLog"
        /**
         * Text response bodies are printed only up to this many bytes (1 MiB).
         */
        private const val MAX_BODY_BYTES = 1024L * 1024L
    }
}
