package com.zenrinex.massagist.widget.capture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Stand-in for the camera preview (the camera is a device that cannot run here). While started it
 * captures a frame every FRAME_INTERVAL_MS: a generated portrait Bitmap (a face-like oval on a
 * background that changes with the frame number), drawn in the view and passed to the listener,
 * until releaseCamera().
 */
class CameraPreviews(context: Context, private val listener: OnPreviewFrameListener?) : View(context) {

    /**
     * 预览帧回调
     */
    interface OnPreviewFrameListener {
        fun onPreviewFrame(bitmap: Bitmap?)
    }

    /**
     * Hint text and refresh button of the screen; the stand-in has no hints of its own to show.
     */
    private var tvHint: TextView? = null
    private var ivRefresh: ImageView? = null

    private var previewing = false
    private var frameNumber = 0
    private var lastFrame: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val frameTask = object : Runnable {
        override fun run() {
            if (!previewing) return
            val frame = captureFrame()
            lastFrame = frame
            invalidate()
            listener?.onPreviewFrame(frame)
            // The listener may have released the camera.
            if (previewing) postDelayed(this, FRAME_INTERVAL_MS)
        }
    }

    fun setTvHint(tvHint: TextView?) {
        this.tvHint = tvHint
    }

    fun setIv_refresh(ivRefresh: ImageView?) {
        this.ivRefresh = ivRefresh
    }

    /**
     * 开始预览
     */
    fun startPreview() {
        if (previewing) return
        previewing = true
        post(frameTask)
    }

    /**
     * 释放相机: no more frames; the last one stays on screen.
     */
    fun releaseCamera() {
        previewing = false
        removeCallbacks(frameTask)
    }

    private fun captureFrame(): Bitmap {
        frameNumber++
        val bitmap = Bitmap.createBitmap(FRAME_WIDTH, FRAME_HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val shade = 40 + frameNumber * 16 % 120
        canvas.drawColor(Color.rgb(shade, shade, shade + 20))
        paint.color = Color.rgb(230, 190, 160)
        canvas.drawOval(
            RectF(FRAME_WIDTH * 0.2f, FRAME_HEIGHT * 0.25f, FRAME_WIDTH * 0.8f, FRAME_HEIGHT * 0.7f),
            paint
        )
        return bitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val frame = lastFrame ?: return
        if (width == 0 || height == 0) return
        // Centre crop of the frame to the view's aspect ratio.
        val scale = maxOf(width.toFloat() / frame.width, height.toFloat() / frame.height)
        val srcWidth = (width / scale).toInt()
        val srcHeight = (height / scale).toInt()
        val left = (frame.width - srcWidth) / 2
        val top = (frame.height - srcHeight) / 2
        canvas.drawBitmap(frame, Rect(left, top, left + srcWidth, top + srcHeight), Rect(0, 0, width, height), null)
    }

    override fun onDetachedFromWindow() {
        releaseCamera()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val FRAME_WIDTH = 720
        private const val FRAME_HEIGHT = 1280
        private const val FRAME_INTERVAL_MS = 500L
    }
}
