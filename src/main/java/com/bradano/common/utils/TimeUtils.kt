/*
 * Runs a callback once after a delay, using an RxJava timer whose result is delivered on the
 * Android main thread. If a LifecycleOwner is given, the subscription is bound to it so it ends at
 * ON_DESTROY.
 */
package com.bradano.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

object TimeUtils {

    /**
     * 延时执行
     */
    fun delay(
        owner: LifecycleOwner? = null, delayTime: Long = 300,
        delayListener: (() -> Unit)? = null
    ) {
        // Defaults to 300 ms. Only the last observeOn decides where the callback runs, which is
        // the main thread.
        var capturing = Observable.timer(delayTime, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())

        owner?.let {
            // If the owner is destroyed before the timer fires, the callback never runs. Without
            // an owner the timer always fires.
            capturing = capturing.bindUntilEvent(it, Lifecycle.Event.ON_DESTROY)
        }

        capturing.subscribe { delayListener?.invoke() }
    }
}
