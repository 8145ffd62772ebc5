/*
 * Converts between dp and px and reads screen size from the display metrics of the shared
 * ContextUtils resources. Results are in physical pixels.
 */
package com.bradano.common.extension

import com.bradano.httpapi.utils.ContextUtils

/**
 * dp转px
 */
fun dp2px(dp: Float): Int {
    val scale: Float = ContextUtils.getInstance.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
    // 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
    return (dp * scale + 0.5f).toInt()
}

/**
 * px转dp
 */
fun px2dp(px: Float): Int {
    val scale: Float = ContextUtils.getInstance.resources.displayMetrics.density
    return (px / scale + 0.5f).toInt()
}

/**
 * 屏幕宽度
 */
fun getScreenWidth(): Int {
    return ContextUtils.getInstance.resources.displayMetrics.widthPixels
}

/**
 * 屏幕高度
 */
fun getScreenHeight(): Int {
    return ContextUtils.getInstance.resources.displayMetrics.heightPixels
}

/**
 * 屏幕宽度、高度（属性形式）
 */
val screenWidth: Int
    /**
     * The JVM getter is renamed so that it does not clash with the function getScreenWidth().
     */
    @JvmName("screenWidth") get() = getScreenWidth()

val screenHeight: Int
    @JvmName("screenHeight") get() = getScreenHeight()

fun screenPixel():String{
    return "${ContextUtils.getInstance.resources.displayMetrics.widthPixels} * ${ContextUtils.getInstance.resources.displayMetrics.heightPixels}"
}
