/*
 * Turns the byte stream from NetWorkRequest into a typed callback. Each response is parsed as
 * JSON, its code and message decide whether a toast is shown, and onResult receives either the
 * whole body converted by Gson into type, or null.
 */
package com.bradano.thirtyminTechnician.http

import android.content.Context

import com.google.gson.Gson
import com.bradano.common.utils.ToastUtil
import com.bradano.thirtyminTechnician.utils.LogUtil

import io.reactivex.Observer

import java.lang.reflect.Type

import org.json.JSONObject

/*
  使用RxBaseObserver方法，必须在返回类外面包裹一层类，[code message]在被包裹的类
 */
abstract class RxBaseObserver<T>(private val context: Context, private val type: Type) : Observer<ByteArray> {

    private val LOGIN_INVALID = "403"
    val FAIL_CODE = "-1"
    private var isToast = true
    private var isToast200 = true

    abstract fun onResult(result: T?)

    override fun onComplete() {}

    fun setToast(toast: Boolean): RxBaseObserver<T> {
        isToast = toast
        return this
    }

    fun setToast200(toast: Boolean): RxBaseObserver<T> {
        isToast200 = toast
        return this
    }

    override fun onNext(result11: ByteArray) {
        val rest = String(result11)
        LogUtil.e("myLog", "LogUtils--> request:$rest")
        var message = ""
        var delivered = false
        try {
            val resultObject: JSONObject = JSONObject(rest)
            var code: String = resultObject.getString("code")

            val keys: Iterator<*> = resultObject.keys()
            while (keys.hasNext()) {
                val key: String = keys.next() as String
                // Any key containing "message" counts; if several keys match, the one iterated
                // last wins.
                if (key.contains("message")) {
                    message = resultObject.getString(key)
                }
            }
            // A "403" code never shows a toast. Other non-200 codes show one when isToast is set,
            // and "200" shows one only if isToast200 is also set.
            if (isToast && LOGIN_INVALID != code) {
                if ("200" != code) {
                    ToastUtil.showToast(context, message)
                } else if (isToast200) {
                    ToastUtil.showToast(context, message)
                }
            }
            if ("200" == code) {
                val t: T = Gson().fromJson(rest, type)
                // Set before onResult so that an exception thrown inside onResult does not lead to
                // a second, null callback in the catch.
                delivered = true
                onResult(t)
            } else {
                onResult(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A missing code field or a Gson parse failure ends up here and yields onResult(null).
            if (!delivered) onResult(null)
        }
    }

    override fun onError(e: Throwable) {
        LogUtil.e("myLog", "LogUtils--> error:" + e.message)
        // Transport errors always end in onResult(null), with a generic toast unless isToast is
        // false.
        if (isToast) {
            ToastUtil.showToast(context, "网络错误")
        }
        onResult(null)
    }

}
