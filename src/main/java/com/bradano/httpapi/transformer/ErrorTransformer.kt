/*
 * Unwraps each HttpResponse into its data, turning a non-200 code or a 200 with null data into a
 * ServerException. Every error, from upstream or from this mapping, is then passed through
 * ExceptionHandle, so subscribers receive only ResponseThrowable.
 */
package com.bradano.httpapi.transformer

import com.bradano.httpapi.exception.ExceptionHandle
import com.bradano.httpapi.exception.ServerException
import com.bradano.httpapi.response.HttpResponse
import com.bradano.httpapi.utils.JsonUtils
import com.bradano.httpapi.utils.LogUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

/**
 * 处理数据异常
 */
class ErrorTransformer<T : Any> : ObservableTransformer<HttpResponse<T>, T> {
    override fun apply(upstream: Observable<HttpResponse<T>>): ObservableSource<T> {
        return upstream.map<T> { response ->
            val data = response.data
            when (response.code) {
                200 -> {
                    // 服务器成功并且数据不为空时，解析为response.data
                    // data为空时，server exception
                    if (data != null) return@map data
                }
            }
            // Example: code 500 with data present throws ServerException(500, message, data as
            // JSON); a 200 with null data throws code 200 with null errorData.
            throw ServerException(response.code, response.message, data?.let { JsonUtils.objToJson(it) })
        }.onErrorResumeNext { throwable: Throwable ->
            LogUtils.e("ErrorTransformer = $throwable")
            Observable.error(ExceptionHandle.handleException(throwable))
        }
    }
}
