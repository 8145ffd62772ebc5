/*
 * Shows toasts using the application-wide Context from ContextUtils, so no caller Context is
 * needed. The showToast overloads inflate a custom layout centered on screen. The showSystemToast
 * overloads use the standard Toast.makeText appearance. Each style has a String overload and a
 * string-resource-id overload.
 */
package com.bradano.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.bradano.common.R
import com.bradano.common.extension.resIdToString
import com.bradano.httpapi.utils.ContextUtils

/**
 * toast 弹框 工具类
 */
object ToastUtils {

    /**
     * 自定义布局 toast
     */
    fun showToast(content: String, duration: Int = Toast.LENGTH_SHORT) {
        // Passes exactly one non-null source: the text here, or the resource id in the overload
        // below.
        getToast(content, null, duration)
    }

    fun showToast(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        getToast(null, resId, duration)
    }

    @SuppressLint("InflateParams")
    private fun getToast(content: String?, resId: Int?, duration: Int) {
        // The layout is inflated without a parent, which is why the InflateParams lint check is
        // suppressed.
        val context: Context = ContextUtils.getInstance.getContext()
        val view = View.inflate(context, R.layout.layout_toast_view, null)
        val contentTxt = view.findViewById<AppCompatTextView>(R.id.tv_content)
        // Text takes precedence over the resource id. Example: getToast("Hi", 5, …) shows "Hi".
        // With neither present, the text view is given null.
        contentTxt.text = content ?: if (resId != null) ContextUtils.getInstance.getResources().getString(resId) else null
        val toast = Toast(ContextUtils.getInstance.getContext())
        toast.view = view
        toast.duration = duration
        // Centered on screen with zero x and y offsets, overriding the default toast position.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    fun showSystemToast(content: String, duration: Int = Toast.LENGTH_SHORT) {
        val toast = Toast.makeText(
            ContextUtils.getInstance.getContext(), content,
            duration
        )
        toast.show()
    }

    fun showSystemToast(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
        // The resource id is turned into text by resIdToString before the toast is built.
        val toast = Toast.makeText(
            ContextUtils.getInstance.getContext(), resIdToString(resId),
            duration
        )
        toast.show()
    }
}
