/*
 * Builds Retrofit services for the massagist API on an OkHttp client with a 50 MB disk cache,
 * 60-second timeouts and body-level logging. When a token is wanted, an interceptor reads the
 * cached token JSON from KVCacheUtils and sends it as a "token" header on each request. An
 * authenticator reacts to a 401 by posting the stored refresh token to a separate endpoint. A
 * successful refresh overwrites the cached token JSON, so later requests pick up the new token,
 * and OkHttp retries the failed request with it. Each getService call builds a new client and
 * Retrofit instance.
 */
package com.zenrinex.massagist.net

import com.google.gson.Gson
import com.bradano.common.bean.RefreshTokenBean
import com.bradano.common.bean.TokenBean
import com.bradano.common.extension.formatNullString
import com.bradano.common.utils.KVCacheUtils
import com.bradano.httpapi.factory.ExGsonConverterFactory
import com.bradano.httpapi.interceptor.HttpLoggingInterceptor
import com.bradano.httpapi.utils.ContextUtils
import com.zenrinex.massagist.api.MassagistApiService
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

object MassagistHttpManager {

    private val massagistBaseUrl = "https://www.app-service.example/"

    /**
     * Passing isAddToken = false gives a client that sends no token header and makes no refresh
     * attempt on 401; baseUrl lets the same setup point at another host.
     */
    fun getService(
        isAddToken: Boolean = true,
        baseUrl: String = massagistBaseUrl
    ): MassagistApiService {
        return getRetrofit(isAddToken, baseUrl).create(MassagistApiService::class.java)
    }

    private fun getRetrofit(isAddToken: Boolean, baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(getOkHttpClient(isAddToken))
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(ExGsonConverterFactory.create())
            .build()
    }

    private fun getOkHttpClient(isAddToken: Boolean): OkHttpClient {
        // Every client built here shares this one cache directory under the app's cache dir.
        val cacheFile = File(ContextUtils.getInstance.context.cacheDir, "cache")
        val cache = Cache(cacheFile, (50 * 1024 * 1024).toLong()) //50MB的缓存大小
        val builder = OkHttpClient.Builder()
        if (isAddToken) {
            builder.addInterceptor(addTokenInterceptor())
            builder.authenticator(tokenAuthenticator())
        }
        // Logging is added after the token interceptor, so the logged request already carries the
        // token header.
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY)
        builder.addInterceptor(loggingInterceptor)

        return builder.cache(cache)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Runs synchronously on the authenticator's thread, using a fresh client with no token
     * interceptor or authenticator, so the refresh call cannot trigger another refresh. It returns
     * the new token, or null when the server answers 402 or when the call or JSON parsing throws.
     * On success it also replaces the cached token JSON with the response's data object.
     */
    private fun refreshToken(refreshToken: String): String? {
        val map = RequestMassagistMap()
        map["refresh_token"] = refreshToken
        // encrypt() adds the RSA "sign" entry before the map is serialized, so the body holds
        // refresh_token plus sign.
        val stringJson = Gson().toJson(map.encrypt())
        val mediaType = "application/json; charset=UTF-8".toMediaTypeOrNull()
        val body = stringJson.toRequestBody(mediaType)
        var response: okhttp3.Response? = null
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY)
        val builder = OkHttpClient.Builder()
        builder.readTimeout(60, TimeUnit.SECONDS)
        val request: Request =
            Request.Builder().url("${massagistBaseUrl}apiv2/massage/refresh_token").post(body)
                .build()
        val call: Call = builder.build().newCall(request)
        try {
            response = call.execute()
            return if (response.code == 402) {
                null
            } else {
                val refreshTokenBean = Gson().fromJson(
                    response.body?.string(),
                    RefreshTokenBean::class.java
                )
                KVCacheUtils.massagistToken = Gson().toJson(refreshTokenBean.data)
                refreshTokenBean.data.token
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            // Closing in finally releases the connection whether the body was read, a 402 came
            // back, or an exception was thrown.
            response?.close()
        }
    }

    private fun addTokenInterceptor(): Interceptor {
        return Interceptor { chain ->
            var token = ""
            // When the cached value is null or blank, the header is still sent, with an empty
            // string as its value.
            val json = KVCacheUtils.massagistToken
            if (!json.isNullOrBlank()) {
                token = Gson().fromJson(json, TokenBean::class.java).token.formatNullString()
            }

            val request = chain.request()
            val requestBuilder = request.newBuilder()
            requestBuilder.addHeader("token", token)

            val newRequest = requestBuilder.build()
            return@Interceptor chain.proceed(newRequest)
        }
    }

    private fun tokenAuthenticator(): Authenticator {
        return Authenticator { _, response ->
            if (response.code == 401) {
                val json = KVCacheUtils.massagistToken
                // Gson returns null for a null or empty string, which ends authentication here
                // without a refresh attempt.
                val beanToken = Gson().fromJson(json, TokenBean::class.java)
                    ?: return@Authenticator null
                val refreshToken = refreshToken(beanToken.refresh_token.formatNullString())
                if (refreshToken != null) {
                    // header() replaces the stale token header instead of adding a second one.
                    response.request.newBuilder().header("token", refreshToken).build()
                } else {
                    null
                }
            } else {
                null
            }
        }
    }
}
