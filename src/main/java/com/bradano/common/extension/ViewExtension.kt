package com.bradano.common.extension

import android.app.Activity
import android.view.View
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar

/**
 * 隐藏View（不占位）
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * 显示View
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * 隐藏View（占位）
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Plain-function forms of gone()/visible(), as some screens call them.
 */
@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("visibleView")
fun visible(view: View) = view.visible()

/**
 * 多个View设置同一个点击监听（a trailing lambda works too: it becomes the OnClickListener）
 */
fun setOnClickListener(vararg views: View?, listener: View.OnClickListener) {
    for (view in views) {
        view?.setOnClickListener(listener)
    }
}

/**
 * Same, with the views given as an array first.
 */
@JvmName("setOnClickListenerOfArray")
fun setOnClickListener(views: Array<out View>, listener: View.OnClickListener) = views.setOnClickListener(listener)

/**
 * 隐藏状态栏: marks the status bar hidden on the activity's ImmersionBar (the same instance the
 * caller configures), so the caller's following init() applies it.
 */
fun Activity.hideStatusBar() {
    ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
}

@JvmName("hideStatusBarOf")
fun hideStatusBar(activity: Activity) = activity.hideStatusBar()
