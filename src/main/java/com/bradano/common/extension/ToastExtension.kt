/*
 * Toast helpers that pass a String or a string resource id, plus a duration that defaults to
 * Toast.LENGTH_SHORT, on to ToastUtils.
 */
package com.bradano.common.extension

import android.widget.Toast
import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.bradano.common.utils.ToastUtils

/**
 * 自定义ToastUtils的弹出Toast方法拓展
 */
@Keep
fun String.showToast(duration: Int = Toast.LENGTH_SHORT) =
    ToastUtils.showToast(this, duration)

/**
 * Unlike the log helpers, this variant hands the resource id to ToastUtils as is and does not
 * convert it to text here.
 */
@Keep
fun @receiver:StringRes Int.showToast(duration: Int = Toast.LENGTH_SHORT) =
    ToastUtils.showToast(this, duration)

/**
 * A plain function with the same parameters as the String.showToast extension would get the same
 * JVM signature, so JvmName gives it the JVM name showToastOf.
 */
@JvmName("showToastOf")
fun showToast(text: String, duration: Int = Toast.LENGTH_SHORT) = text.showToast(duration)

@JvmName("showToastOf")
fun showToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) = resId.showToast(duration)

/**
 * 用于自定义ToastUtils的弹出默认Toast方法拓展
 */
@Keep
fun String.showSystemToast(duration: Int = Toast.LENGTH_SHORT) =
    ToastUtils.showSystemToast(this, duration)

@Keep
fun @receiver:StringRes Int.showSystemToast(duration: Int = Toast.LENGTH_SHORT) =
    ToastUtils.showSystemToast(this, duration)
