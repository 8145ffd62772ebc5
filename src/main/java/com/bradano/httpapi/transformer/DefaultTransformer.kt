/*
 * Wraps ErrorTransformer with threading: the request runs on the IO scheduler, unwrapping and
 * error mapping on a new thread, and data or ResponseThrowable errors reach subscribers on the
 * Android main thread.
 */
package com.bradano.httpapi.transformer

import com.bradano.httpapi.response.HttpResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 使用{@link ErrorTransformer}处理错误，
 * 确保下游获得的数据均为T类型而非{@link HttpResponse<T>}。
 */
class DefaultTransformer<T : Any> : ObservableTransformer<HttpResponse<T>, T> {
    override fun apply(upstream: Observable<HttpResponse<T>>): ObservableSource<T> {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .compose(ErrorTransformer())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
