/*
 * Clips an AppCompatImageView's drawing to its bounds with rounded corners. onSizeChanged rebuilds
 * the Path for each new size, and onDraw clips the canvas to that path only while the image is
 * drawn.
 */
package com.bradano.common.weiget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 圆角图片: the image is clipped to the view's bounds with rounded corners of CORNER_RADIUS_DP.
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The radius is CORNER_RADIUS_DP converted to pixels, so at density 3.0 it is 15 px.
        // Because it is read here, the radius only changes when the size changes.
        val radius = CORNER_RADIUS_DP * resources.displayMetrics.density
        clipPath.reset()
        clipPath.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), radius, radius, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(saveCount)
    }

    companion object {
        private const val CORNER_RADIUS_DP = 5f
    }
}
