/*
 * Turns raw response bytes from an RxJava stream into a typed result for a view. onNext decodes
 * the bytes as JSON, reads the code field and may toast the message. It then updates the loading
 * UI picked by loadStyle and hands onResult a Gson-parsed T when code is "200", otherwise null.
 * The chainable setters should run before subscribing, and requestStar shows the loading UI that
 * matches loadStyle.
 */
package com.bradano.thirtyminTechnician.http.callback

import android.widget.Toast
import com.google.gson.Gson
import com.bradano.thirtyminTechnician.base.BaseView
import com.bradano.thirtyminTechnician.utils.LogUtil
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.reflect.Type
import org.json.JSONObject

abstract class RxHttpObserver<T>(
    private val baseView: BaseView,
    private val type: Type
) : Observer<ByteArray> {
    private var isToast: Boolean = true
    private var isToast200: Boolean = true
    private val LOGIN_INVALID = "403"
    val FAIL_CODE = "-1"

    /**
     * Holds the last response's code as text, since org.json's getString turns a numeric 200 into
     * "200". It stays empty until onNext parses a response.
     */
    var code = ""

    /**
     * Selects which loading UI this observer drives. LOADING_NO matches neither branch, so no
     * loader is shown or hidden.
     */
    private var loadStyle = STATUS.LOADING_DIALOG

    open fun setToast(toast: Boolean): RxHttpObserver<T> {
        isToast = toast
        return this
    }

    open fun setToast200(toast: Boolean): RxHttpObserver<T> {
        isToast200 = toast
        return this
    }

    open fun requestStar() {
        if (loadStyle == STATUS.LOADING_DIALOG) {
            baseView.starProgress()
        } else if (loadStyle == STATUS.LOADING_PAGER) {
            baseView.getViewHelper()?.showLoadingView()
        }
    }

    open fun setLoadStyle(loadStyle: Int): RxHttpObserver<T> {
        this.loadStyle = loadStyle
        return this
    }

    /**
     * Registers the subscription with the view's CompositeDisposable; if the view returns null,
     * the subscription is not tracked.
     */
    override fun onSubscribe(d: Disposable) {
        baseView.getCompositeDisposable()?.add(d)
    }

    override fun onNext(result11: ByteArray) {
        val result = String(result11)
        LogUtil.e("myLog", "LogUtils--> request:${result}")
        var msg = ""
        var delivered = false
        try {
            val jsonObject = JSONObject(result)
            code = jsonObject.getString("code")
            // the last key containing "message" supplies the toast text
            for (key in jsonObject.keys()) {
                if (key.contains("message")) {
                    msg = jsonObject.getString(key)
                }
            }
            // For example, with isToast true, code "500" toasts msg, code "200" toasts only if
            // isToast200 is also true, and code "403" never toasts.
            if (isToast && LOGIN_INVALID != code) {
                if ("200" != code) {
                    Toast.makeText(baseView.getActivityContext(), msg, Toast.LENGTH_LONG).show()
                } else {
                    if (isToast200) {
                        Toast.makeText(baseView.getActivityContext(), msg, Toast.LENGTH_LONG).show()
                    }
                }
            }
            if ("200" == code) {
                if (loadStyle == STATUS.LOADING_DIALOG) {
                    baseView.endProgress()
                } else if (loadStyle == STATUS.LOADING_PAGER) {
                    baseView.getViewHelper()?.showDataView()
                }
                // Parses the whole body into T using the type given at construction, not just one
                // field of it.
                val parsed = Gson().fromJson<T>(result, type)
                delivered = true
                onResult(parsed)
            } else {
                if (loadStyle == STATUS.LOADING_DIALOG) {
                    baseView.endProgress()
                } else if (loadStyle == STATUS.LOADING_PAGER) {
                    baseView.getViewHelper()?.showErrorView()
                }
                delivered = true
                onResult(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // delivered is set just before onResult, so an exception thrown inside onResult does
            // not cause a second, null callback.
            if (delivered) return
            // Reached when the body isn't JSON, has no code key, or Gson fails; the caller then
            // gets null.
            if (loadStyle == STATUS.LOADING_DIALOG) {
                baseView.endProgress()
            } else if (loadStyle == STATUS.LOADING_PAGER) {
                baseView.getViewHelper()?.showErrorView()
            }
            onResult(null)
        }
    }

    override fun onError(e: Throwable) {
        LogUtil.e("myLog", "LogUtils--> error:${e.message}")
        if (isToast) {
            // The toast text is fixed and does not depend on any server message.
            Toast.makeText(baseView.getActivityContext(), "网络错误", Toast.LENGTH_LONG).show()
        }
        // Transport failures also arrive as null, so onResult cannot tell them apart from a
        // non-200 code.
        onResult(null)
        if (loadStyle == STATUS.LOADING_DIALOG) {
            baseView.endProgress()
        } else if (loadStyle == STATUS.LOADING_PAGER) {
            baseView.getViewHelper()?.showErrorView()
        }
    }

    override fun onComplete() {

    }

    abstract fun onResult(result: T?)

    /**
     * Integer constants for setLoadStyle, compared by value, so any other int behaves like
     * LOADING_NO.
     */
    open class STATUS {
        companion object {
            val LOADING_DIALOG = 0
            var LOADING_PAGER = 1
            var LOADING_NO = 2
        }
    }
}
