/*
 * Starts view animations: an arrow flips a half turn about its centre and back, and a view slides
 * in from, or out to, the right by its own width. Each call builds a new animation and starts it
 * on the given view, replacing any it was running. Because fillAfter holds the end pose, each end
 * method is meant to follow its start method.
 */
package com.bradano.common.utils

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation

/**
 * 动画工具类
 */
object AnimationUtils {
    private const val arrowsRotateAnimationDuration: Long = 300 //箭头动画时间
    //箭头旋转 开始动画
    fun arrowsStartRotateAnimation(view: View) {
        // Turns from 0 to -180 degrees about the point at half the view's own width and height,
        // which is its centre.
        val rotateAnimation = RotateAnimation(
            0f, -180f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = arrowsRotateAnimationDuration
        rotateAnimation.interpolator = AccelerateInterpolator()
        rotateAnimation.fillAfter = true
        view.startAnimation(rotateAnimation)
    }
    //箭头旋转 结束动画
    fun arrowsEndRotateAnimation(view: View) {
        // Mirrors the start rotation, from -180 back to 0, so a flipped arrow returns upright.
        val rotateAnimation = RotateAnimation(
            -180f, 0f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f,
            RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = arrowsRotateAnimationDuration
        rotateAnimation.fillAfter = true
        rotateAnimation.interpolator = AccelerateInterpolator()
        view.startAnimation(rotateAnimation)
    }

    private const val filtrateTranslateAnimationDuration : Long = 500  //筛选平移动画时间
    // 筛选下面 开始动画
    fun filtrateStartTranslateAnimation(view: View) {
        // Starts one view width to the right and slides into place; an unmeasured view has width 0
        // and does not move.
        val translateAnimation = TranslateAnimation(view.width.toFloat(), 0f, 0f, 0f)
        translateAnimation.duration = filtrateTranslateAnimationDuration
        translateAnimation.fillAfter = true
        translateAnimation.interpolator = AccelerateInterpolator()
        view.startAnimation(translateAnimation)
    }
    // 筛选下面 结束动画
    fun filtrateEndTranslateAnimation(view: View) {
        // Slides one width to the right; fillAfter only keeps it drawn there, and it still takes
        // its layout space.
        val translateAnimation = TranslateAnimation(0f, view.width.toFloat(), 0f, 0f)
        translateAnimation.duration = filtrateTranslateAnimationDuration
        translateAnimation.fillAfter = true
        translateAnimation.interpolator = AccelerateInterpolator()
        view.startAnimation(translateAnimation)
    }
}
