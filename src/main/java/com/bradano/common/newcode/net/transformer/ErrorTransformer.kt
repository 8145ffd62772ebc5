/*
 * Unwraps an HttpResponse stream into its data: any code other than 200 becomes a ServerException
 * carrying the code and message, and every upstream or mapping error is logged and replaced by
 * whatever ExceptionHandle.handleException returns.
 */
package com.bradano.common.newcode.net.transformer

import com.bradano.common.newcode.net.exception.ExceptionHandle
import com.bradano.common.newcode.net.exception.ServerException
import com.bradano.common.newcode.net.response.HttpResponse
import com.bradano.common.newcode.utils.MLogger
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function

/**
 * @ Description ObservableTransformer 对 error进行统一处理
 */
class ErrorTransformer<T> : ObservableTransformer<HttpResponse<T>, T> {
    override fun apply(upstream: Observable<HttpResponse<T>>): ObservableSource<T> {
        return upstream.map<T> {
            // Only 200 counts as success; for example, code 401 throws ServerException(401,
            // message), which the onErrorResumeNext below then converts.
            if (it.code != 200) {
                throw ServerException(it.code, it.message)
            }
            it.data
        }.onErrorResumeNext(Function { throwable ->
            throwable.printStackTrace()
            MLogger.e("ErrorTransformer = $throwable")
            Observable.error(ExceptionHandle.handleException(throwable))
        })
    }
}
