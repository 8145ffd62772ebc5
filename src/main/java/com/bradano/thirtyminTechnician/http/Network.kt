/*
 * Holds one process-wide Network and lazily builds one Retrofit service from it, which
 * NetWorkRequest uses for every call. Call order matters: init must run first, because myApi
 * throws NotInitializedNetworkException while no instance exists. setTimeOut and setDelayTime only
 * take effect if called before the first myApi access, since the OkHttp client reads them once
 * when the service is built and cached. Responses pass through the logging interceptor and
 * MyInterceptor, then the byte converter, and come back as RxJava 2 observables.
 */
package com.bradano.thirtyminTechnician.http

import com.bradano.common.newcode.net.interceptor.LogInterceptor
import com.bradano.thirtyminTechnician.http.converterfactory.ByteConverterFactory
import com.bradano.thirtyminTechnician.http.exception.NotInitializedNetworkException
import com.bradano.thirtyminTechnician.utils.LogUtil

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class Network {
    /**
     * Seconds, applied to the connect, write and read timeouts alike.
     */
    private var DEFAULT_TIMEOUT = 20L
    /**
     * Minimum response time in milliseconds enforced by MyInterceptor; 0 turns it off.
     */
    private var delayNetTime: Long = 0

    //设置网络超时时间
    fun setTimeOut(time: Long): Network {
        DEFAULT_TIMEOUT = time
        return this
    }

    fun setDelayTime(delayNetTime: Long): Network {
        this.delayNetTime = delayNetTime
        return this
    }

    companion object {
        private var network: Network? = null

        private val rxJavaCallAdapterFactory: CallAdapter.Factory = RxJava2CallAdapterFactory.create()
        @JvmField
        var LOG_DEBUG = false

        fun init(isLog: Boolean): Network? {
            return getInstance(isLog)
        }

        private fun getInstance(isLog: Boolean): Network? {
            if (null == network) {
                //对网络请求类和okhttp初始化（双重检查单利模式）
                synchronized(Network::class.java) {
                    if (network == null) {
                        network = Network()
                        // The log flag is set only on first creation; later init calls return the
                        // existing instance and leave LOG_DEBUG unchanged.
                        LOG_DEBUG = isLog
                    }
                }
            }
            return network
        }

        /**
         * Reads the timeout and delay through network!!, so it relies on myApi having already
         * checked that init ran.
         */
        private fun getRetrofit(): Retrofit {
            val interceptor = LogInterceptor()
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)

            val builder = OkHttpClient.Builder()
                    .connectTimeout(network!!.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(network!!.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(network!!.DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    // 日志拦截器
                    .addInterceptor(interceptor)
                    .addInterceptor(MyInterceptor(network!!.delayNetTime))
            return Retrofit.Builder()
                    .baseUrl("https://www.service.example/api/")
                    .addConverterFactory(ByteConverterFactory.create())
                    .client(builder.build())
                    .addCallAdapterFactory(rxJavaCallAdapterFactory)
                    .build()
        }

        private var myAppApi: MyAppApi? = null

        val myApi: MyAppApi
            get() {
                if (network == null) {
                    throw NotInitializedNetworkException()
                }
                if (null == myAppApi) {
                    synchronized(Network::class.java) {
                        if (myAppApi == null) {
                            myAppApi = getRetrofit().create(MyAppApi::class.java)
                        }
                    }
                }

                return myAppApi!!
            }
    }

    private class MyInterceptor (var delayNetTime:Long): Interceptor {
        private val TAG = "Network"

        override fun intercept(chain: Interceptor.Chain): Response {
            var startTime = System.currentTimeMillis()
            var request = chain.request()
            if (LOG_DEBUG) {
                LogUtil.e(TAG, request.toString())
            }
            var response: Response = chain.proceed(chain.request())
            val mediaType: MediaType? = response.body()!!.contentType()
            var endTime = System.currentTimeMillis()
            if (delayNetTime != 0L) {
                // When the call finished early, the thread sleeps the full delayNetTime, not the
                // remainder. With a 1000 ms delay, a 300 ms call returns after about 1300 ms,
                // while a 1200 ms call is not delayed.
                if ((endTime - startTime) < delayNetTime) {
                    try {
                        Thread.sleep(delayNetTime)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
            // bytes() consumes the body, so the response is rebuilt below with a new body from the
            // same bytes and the original content type, which lets later readers still read it.
            var content = response.body()!!.bytes()
            var string = String(content)

            if (response.body() != null) {
                val body: ResponseBody = ResponseBody.create(mediaType, content)
                response = response.newBuilder().body(body).build()
            }
            return response

        }

    }
}
