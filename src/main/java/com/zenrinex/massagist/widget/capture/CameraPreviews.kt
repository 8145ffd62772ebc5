/*
 * Two things must both happen before the preview runs: startPreview() opens the camera, and
 * surfaceCreated marks the surface ready. Each then calls showPreview(), which returns early until
 * the other has happened, so either order works. surfaceDestroyed only stops the preview and keeps
 * the camera open, so a new surface restarts it without reopening. The camera info, preview size
 * and last frame time are shared by opening, the frame callback and the pixel conversion. Failing
 * to open the camera or to attach the surface ends in showUnavailable(), which updates only the
 * hint and button given through setTvHint and setIv_refresh.
 */
package com.zenrinex.massagist.widget.capture

import android.content.Context
import android.graphics.Bitmap
import android.hardware.Camera
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.ImageView
import android.widget.TextView
import com.bradano.common.extension.visible
import com.bradano.httpapi.utils.LogUtils
import com.zenrinex.massagist.R
import java.io.IOException

/**
 * 相机预览: the device's front camera (else the first one) through android.hardware.Camera, previewed on
 * this view's surface. Every FRAME_INTERVAL_MS one preview frame (NV21) is turned into an upright Bitmap,
 * mirrored for the front camera as its preview shows, and passed to the listener, until releaseCamera()
 * or the view is detached. When no camera can be opened the hint says so and the refresh button is shown
 * for a retry.
 */
@Suppress("DEPRECATION")
class CameraPreviews(context: Context, private val listener: OnPreviewFrameListener?) : SurfaceView(context) {

    /**
     * 预览帧回调
     */
    interface OnPreviewFrameListener {
        /**
         * Each call gets a new bitmap built from one frame.
         */
        fun onPreviewFrame(bitmap: Bitmap?)
    }

    private var tvHint: TextView? = null
    private var ivRefresh: ImageView? = null

    private var camera: Camera? = null
    private val cameraInfo = Camera.CameraInfo()
    private var previewWidth = 0
    private var previewHeight = 0
    private var surfaceReady = false
    /**
     * Starts at 0, so the first frame after opening is always forwarded. Frames within
     * FRAME_INTERVAL_MS of the last forwarded one are dropped; at 30 fps about one frame in
     * fifteen passes.
     */
    private var lastFrameTime = 0L

    private val surfaceCallback = object : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            surfaceReady = true
            showPreview()
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            surfaceReady = false
            camera?.stopPreview()
        }
    }

    private val frameCallback = Camera.PreviewCallback { data, _ ->
        val now = System.currentTimeMillis()
        if (now - lastFrameTime >= FRAME_INTERVAL_MS) {
            lastFrameTime = now
            listener?.onPreviewFrame(uprightBitmap(data))
        }
    }

    init {
        holder.addCallback(surfaceCallback)
    }

    fun setTvHint(tvHint: TextView?) {
        this.tvHint = tvHint
    }

    fun setIv_refresh(ivRefresh: ImageView?) {
        this.ivRefresh = ivRefresh
    }

    /**
     * 开始预览: opens the camera; the preview starts on the surface once it exists.
     */
    fun startPreview() {
        // Already open: repeat calls do nothing, so the camera is never opened twice.
        if (camera != null) return
        camera = openCamera()
        if (camera == null) {
            showUnavailable()
            return
        }
        tvHint?.setText(R.string.camera_face_tips)
        showPreview()
    }

    /**
     * 释放相机
     */
    fun releaseCamera() {
        camera?.apply {
            // Cleared before stopping and releasing, so the frame callback is detached from the
            // camera before it goes.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        // Null afterwards, so a second call does nothing and startPreview() can open the camera
        // again.
        camera = null
    }

    private fun openCamera(): Camera? {
        val count = Camera.getNumberOfCameras()
        if (count == 0) return null
        // Each check fills cameraInfo for that id; with no front camera the fallback is id 0.
        val id = (0 until count).firstOrNull {
            Camera.getCameraInfo(it, cameraInfo)
            cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT
        } ?: 0
        // Refilled for the chosen id: after a loop that finds no front camera, cameraInfo still
        // holds the last camera checked, not camera 0.
        Camera.getCameraInfo(id, cameraInfo)
        return try {
            Camera.open(id).apply {
                // The front preview is shown mirrored, so its display turn is the reverse of
                // frameRotation(). A front sensor at 270 on an unrotated display gives
                // frameRotation 270 and a display orientation of 90.
                val displayOrientation = if (isFront()) (360 - frameRotation()) % 360 else frameRotation()
                setDisplayOrientation(displayOrientation)
                // The default preview size; uprightBitmap assumes every frame has exactly these
                // dimensions.
                parameters.previewSize.let {
                    previewWidth = it.width
                    previewHeight = it.height
                }
                setPreviewCallback(frameCallback)
            }
        } catch (e: RuntimeException) {
            // Held by another app or refused by the system.
            LogUtils.d("打开相机失败 = $e")
            null
        }
    }

    private fun showPreview() {
        val camera = camera ?: return
        if (!surfaceReady) return
        try {
            camera.setPreviewDisplay(holder)
            camera.startPreview()
        } catch (e: IOException) {
            LogUtils.d("相机预览失败 = $e")
            // Released so camera is null again and a later startPreview() opens it afresh.
            releaseCamera()
            showUnavailable()
        }
    }

    private fun showUnavailable() {
        tvHint?.setText(R.string.camera_open_failed)
        ivRefresh?.visible()
    }

    private fun isFront() = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT

    /**
     * Clockwise rotation that turns the camera's image upright on the display as it is now turned.
     */
    private fun frameRotation(): Int {
        val degrees = when (display?.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        // For example, a back camera with its sensor at 90 on a display turned 90 gives (90 - 90 +
        // 360) % 360 = 0.
        return if (isFront()) (cameraInfo.orientation + degrees) % 360 else (cameraInfo.orientation - degrees + 360) % 360
    }

    /**
     * NV21 preview frame to an ARGB Bitmap, rotated upright and, for the front camera, mirrored.
     */
    private fun uprightBitmap(nv21: ByteArray): Bitmap {
        val width = previewWidth
        val height = previewHeight
        val rotation = frameRotation()
        val mirror = isFront()
        // A quarter turn swaps the sides: 640x480 at rotation 90 becomes 480x640. The pixel count
        // stays the same either way, so one array fits both.
        val outWidth = if (rotation % 180 == 0) width else height
        val outHeight = if (rotation % 180 == 0) height else width
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            // After the Y plane, NV21 keeps one interleaved V,U row for every two Y rows. With
            // width 640, height 480 and y = 5, uvRow = 307200 + 2 * 640 = 308480.
            val uvRow = width * height + (y shr 1) * width
            for (x in 0 until width) {
                val c = maxOf((nv21[y * width + x].toInt() and 0xff) - 16, 0) * 1192
                // Clearing the low bit of x picks the pair shared by two columns: x = 7 reads V at
                // uvRow + 6 and U at uvRow + 7.
                val v = (nv21[uvRow + (x and 1.inv())].toInt() and 0xff) - 128
                val u = (nv21[uvRow + (x and 1.inv()) + 1].toInt() and 0xff) - 128
                // Each channel is clamped to 18 bits, and the pack below keeps the top 8. Y = 16
                // with U = V = 128 gives c = 0 and an opaque black pixel, 0xFF000000.
                val r = (c + 1634 * v).coerceIn(0, 262143)
                val g = (c - 833 * v - 400 * u).coerceIn(0, 262143)
                val b = (c + 2066 * u).coerceIn(0, 262143)
                // Maps source (x, y) into the turned image: at rotation 90 on a 640x480 frame, (0,
                // 0) lands at (479, 0), the top-right corner.
                var outX = when (rotation) {
                    90 -> height - 1 - y
                    180 -> width - 1 - x
                    270 -> y
                    else -> x
                }
                val outY = when (rotation) {
                    90 -> x
                    180 -> height - 1 - y
                    270 -> width - 1 - x
                    else -> y
                }
                // Mirrors after turning, in output coordinates: the (479, 0) above becomes (0, 0)
                // for the front camera.
                if (mirror) outX = outWidth - 1 - outX
                pixels[outY * outWidth + outX] =
                    -0x1000000 or (r shl 6 and 0xff0000) or (g shr 2 and 0xff00) or (b shr 10 and 0xff)
            }
        }
        return Bitmap.createBitmap(pixels, outWidth, outHeight, Bitmap.Config.ARGB_8888)
    }

    override fun onDetachedFromWindow() {
        // Released before the view leaves, so a detached view does not keep the camera.
        releaseCamera()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val FRAME_INTERVAL_MS = 500L
    }
}
