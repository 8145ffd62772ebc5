/*
 * Starts one-shot view animations for an arrow flip and a sliding filter panel, where each start
 * and end pair mirrors the other; fillAfter keeps the final transform until another animation is
 * started on the view.
 */
package com.bradano.common.newcode.utils

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation

object AnimationUtils {

    private const val filtrateTranslateAnimationDuration = 500L
    private const val arrowsRotateAnimationDuration = 360L

    fun arrowsStartRotateAnimation(view: View) {
        // Pivots at the view's centre (0.5 of its own width and height) and turns it to -180
        // degrees, so the arrow ends upside down; arrowsEndRotateAnimation goes from -180 back to
        // 0.
        val rotate = RotateAnimation(0f, -180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = arrowsRotateAnimationDuration
        rotate.interpolator = AccelerateInterpolator()
        rotate.fillAfter = true
        view.startAnimation(rotate)
    }

    fun arrowsEndRotateAnimation(view: View) {
        val rotate = RotateAnimation(-180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        rotate.duration = arrowsRotateAnimationDuration
        rotate.fillAfter = true
        rotate.interpolator = AccelerateInterpolator()
        view.startAnimation(rotate)
    }

    fun filtrateStartTranslateAnimation(view: View) {
        // The X offset starts at the view's full width, so the view slides in from the right; if
        // the view is not yet laid out, its width is 0 and it does not move.
        val mHiddenAction: Animation = TranslateAnimation(view.width.toFloat(), 0f, 0f, 0f)
        mHiddenAction.duration = filtrateTranslateAnimationDuration
        mHiddenAction.fillAfter = true
        mHiddenAction.interpolator = AccelerateInterpolator()
        view.startAnimation(mHiddenAction)
    }

    fun filtrateEndTranslateAnimation(view: View) {
        val mHiddenAction: Animation = TranslateAnimation(0f, view.width.toFloat(), 0f, 0f)
        mHiddenAction.duration = filtrateTranslateAnimationDuration
        mHiddenAction.fillAfter = true
        mHiddenAction.interpolator = AccelerateInterpolator()
        view.startAnimation(mHiddenAction)
    }
}
