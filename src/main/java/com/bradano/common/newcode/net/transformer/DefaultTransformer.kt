/*
 * Applies the shared threading for an HttpResponse stream: the request runs on the IO scheduler,
 * ErrorTransformer unwraps it on a new thread, and the unwrapped data or the mapped error arrives
 * on Android's main thread.
 */
package com.bradano.common.newcode.net.transformer

import com.bradano.common.newcode.net.response.HttpResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * @ Description ObservableTransformer 默认调度器
 */
class DefaultTransformer<T> : ObservableTransformer<HttpResponse<T>, T> {
    override fun apply(upstream: Observable<HttpResponse<T>>): ObservableSource<T> {
        return upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.newThread())//解析时候线程
            .compose(ErrorTransformer())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
