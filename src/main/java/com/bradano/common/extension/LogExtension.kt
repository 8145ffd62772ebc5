/*
 * Log helpers that forward a message, given as a String or as a string resource id, to the
 * matching LogUtils level; each one is marked @Keep so shrinking tools retain it.
 */
package com.bradano.common.extension

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.bradano.httpapi.utils.LogUtils

/**
 * logD拓展
 */
@Keep
fun String.logD() = LogUtils.d(this)

/**
 * The resource-id variants pass the id through resIdToString and log the resulting text, so
 * callers do not have to resolve the string first.
 */
@Keep
fun @receiver:StringRes Int.logD() = LogUtils.d(this.resIdToString())

@Keep
fun String.logE() = LogUtils.e(this)

@Keep
fun @receiver:StringRes Int.logE() = LogUtils.e(this.resIdToString())

@Keep
fun String.logW() = LogUtils.w(this)

@Keep
fun @receiver:StringRes Int.logW() = LogUtils.w(this.resIdToString())

@Keep
fun String.logV() = LogUtils.v(this)

@Keep
fun @receiver:StringRes Int.logV() = LogUtils.v(this.resIdToString())

@Keep
fun String.logI() = LogUtils.i(this)

@Keep
fun @receiver:StringRes Int.logI() = LogUtils.i(this.resIdToString())

@Keep
fun String.logJson() = LogUtils.json(this)

@Keep
fun @receiver:StringRes Int.logJson() = LogUtils.json(this.resIdToString())
