/*
 * Builds Retrofit ApiService instances on an OkHttp client with a 50 MB disk cache, 60-second
 * timeouts and body logging in debug builds only. When tokens are wanted, an interceptor reads the
 * cached TokenBean JSON from KVCacheUtils and sends its token in a "token" header. An
 * authenticator answers 401 responses by calling refreshToken synchronously. refreshToken posts
 * the encrypted refresh_token to the refresh endpoint, saves the returned data as the new cached
 * token JSON, and returns the new token so the failed request is sent again.
 */
package com.zenrinex.massagist.network

import com.bradano.common.bean.RefreshTokenBean
import com.bradano.common.bean.TokenBean
import com.bradano.common.extension.formatNullString
import com.bradano.httpapi.factory.ExGsonConverterFactory
import com.bradano.httpapi.interceptor.HttpLoggingInterceptor
import com.bradano.httpapi.utils.ContextUtils
import com.bradano.httpapi.utils.JsonUtils
import com.zenrinex.massagist.BuildConfig
import com.zenrinex.massagist.network.api.ApiService
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.utils.KVCacheUtils
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * @ClassName: HttpManager
 * @Description:Retrofit管理类
 */
object HttpManager {
    /**
     * 获取 ApiService
     *
     * @param addHeader (是否添加token,默认添加)
     * @param baseUrl the API host; the system property massagist.base_url replaces the default
     */
    fun getService(
        addHeader: Boolean = true,
        baseUrl: String = System.getProperty("massagist.base_url", "https://www.service-host.example/")
    ): ApiService = getRetrofit(addHeader, baseUrl).create(ApiService::class.java)

    /**
     * Each call builds a new Retrofit and OkHttpClient, so nothing such as connection pools is
     * shared between services.
     */
    private fun getRetrofit(
        isAddToken: Boolean,
        baseUrl: String
    ) = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(getOkHttpClient(isAddToken))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(ExGsonConverterFactory.create())
        .build()

    private fun getOkHttpClient(isAddToken: Boolean): OkHttpClient {
        val file = File(ContextUtils.getInstance.getContext().cacheDir, "cache") //缓存目录
        val cache = Cache(file, (50 * 1024 * 1024).toLong()) //设置缓存大小为50M
        val builder = OkHttpClient.Builder()
        // Without tokens, neither the header nor the authenticator is installed, so a 401 reaches
        // the caller unchanged.
        if (isAddToken) {
            //添加token
            builder.addInterceptor(addTokenInterceptor())
            builder.authenticator(tokenAuthenticator())
        }
        //收集请求参数、方法、结果、请求耗时，log 日志打印等
        val interceptor = HttpLoggingInterceptor()
        interceptor.level(if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
        // Application interceptors run in the order they are added, so the logger sees the request
        // after the token header is set.
        builder.addInterceptor(interceptor)
        return builder.cache(cache) //设置 缓存配置
            .connectTimeout(60, TimeUnit.SECONDS) //连接超时
            .readTimeout(60, TimeUnit.SECONDS) //读取超时
            .writeTimeout(60, TimeUnit.SECONDS) //写入超时
            .build()
    }

    /**
     * The header is always added: a missing or blank cached JSON gives an empty value, and
     * otherwise the token field is passed through formatNullString.
     */
    private fun addTokenInterceptor(): Interceptor = Interceptor { chain ->
        val build = chain.request().newBuilder()
            .addHeader(
                "token",
                KVCacheUtils.massagistToken?.takeIf {
                    it.isNotBlank()
                }?.let {
                    JsonUtils.jsonToObj(
                        json = it,
                        clazz = TokenBean::class.java
                    ).token.formatNullString()
                } ?: ""
            )
            .build()
        chain.proceed(build)
    }

    //401时刷新token后重发请求
    private fun tokenAuthenticator(): Authenticator = Authenticator { route, response ->
        if (response.code == 401) {
            val tokenBeanJson = KVCacheUtils.massagistToken
            // With no stored token there is nothing to refresh, and returning null makes OkHttp
            // hand the 401 back to the caller.
            if (tokenBeanJson.isNullOrBlank()) return@Authenticator null
            JsonUtils.jsonToObj(tokenBeanJson, TokenBean::class.java).let { tokenBean ->
                refreshToken(tokenBean.refresh_token.formatNullString())?.let {
                    // header() replaces the old token header instead of adding a second one; if
                    // the retried request also gets a 401, OkHttp calls this authenticator again.
                    return@Authenticator response.request.newBuilder()
                        .header("token", it)
                        .build()
                }
            }
        }
        null
    }

    private fun refreshToken(refreshToken: String): String? {
        var result: String? = null
        val params = mutableMapOf<String, Any>(
            "refresh_token" to refreshToken
        )
        val body: RequestBody = JsonUtils.objToJson(
            params.encrypt()
        ).toRequestBody(
            "application/json; charset=UTF-8".toMediaTypeOrNull()
        )
        HttpLoggingInterceptor().level(
            if (BuildConfig.DEBUG) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
        )
        // A separate client with no authenticator is used, so a 401 from the refresh call cannot
        // re-enter tokenAuthenticator.
        val client = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build()
        val request = Request.Builder()
            .url(System.getProperty("massagist.base_url", "https://www.service-host.example/") + "apiv2/massage/refresh_token")
            .post(body)
            .build()
        val call = client.newCall(request)
        var response: Response
        try {
            // execute() blocks the thread that is running the authenticator; a network error
            // returns null, and the original 401 stands.
            response = call.execute()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        try {
            // A 402 counts as a refused refresh: the cached token is left untouched, and the
            // finally block still closes the response.
            if (response.code == 402) {
                return null
            }
            val responseString = response.body?.string()
            val responseBean =
                JsonUtils.jsonToObj(responseString, RefreshTokenBean::class.java)
            // The saved data object is what later requests and later 401s read, so if parsing
            // fails the old cache is kept and result stays null.
            KVCacheUtils.massagistToken = JsonUtils.objToJson(responseBean.data)
            result = responseBean.data.token
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing here frees the connection on every path, including the early return for 402.
            response.close()
        }
        return result
    }
}
