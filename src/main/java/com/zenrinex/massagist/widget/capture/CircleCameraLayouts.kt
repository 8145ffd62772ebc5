/*
 * The preview is added once through setCameraPreview, and the clip path is rebuilt whenever the
 * view's size changes. All child drawing is clipped to that path, and release() hands the camera
 * back and drops the reference.
 */
package com.zenrinex.massagist.widget.capture

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Round frame around the camera preview: holds one CameraPreviews filling it and clips it to the
 * largest centred circle.
 */
class CircleCameraLayouts @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var cameraPreview: CameraPreviews? = null
    private val circlePath = Path()

    /**
     * 设置相机预览，加入布局
     */
    fun setCameraPreview(cameraPreview: CameraPreviews?) {
        this.cameraPreview = cameraPreview
        // A view that already has a parent is not added again, since addView would throw for it.
        if (cameraPreview != null && cameraPreview.parent == null) {
            addView(cameraPreview, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * 重新显示预览（再次打开相机时）
     */
    fun startView() {
        visibility = VISIBLE
        cameraPreview?.visibility = VISIBLE
    }

    /**
     * 释放: releases the camera of the preview it holds.
     */
    fun release() {
        cameraPreview?.releaseCamera()
        cameraPreview = null
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        circlePath.reset()
        // Rebuilt on each size change: 300x400 gives a circle of radius 150 centred at (150, 200).
        circlePath.addCircle(w / 2f, h / 2f, minOf(w, h) / 2f, Path.Direction.CW)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val saveCount = canvas.save()
        // Clips only the children's drawing; restoring the saved count afterwards leaves later
        // drawing on the canvas unclipped.
        canvas.clipPath(circlePath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(saveCount)
    }
}
