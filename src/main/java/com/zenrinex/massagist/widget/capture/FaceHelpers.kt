package com.zenrinex.massagist.widget.capture

import android.graphics.Bitmap
import android.graphics.PointF
import android.media.FaceDetector

/**
 * Face crop of the camera check-in, with the system's face detector (android.media.FaceDetector).
 */
object FaceHelpers {

    /**
     * 截取人脸区域: around the face the detector finds, four eye distances wide and five tall from two
     * above the point between the eyes, clamped to the bitmap; null when it finds none.
     */
    fun genFaceBitmap(bitmap: Bitmap): Bitmap? {
        // The detector takes RGB_565 bitmaps of even width only.
        val width = bitmap.width and 1.inv()
        val detected = Bitmap.createBitmap(bitmap, 0, 0, width, bitmap.height).copy(Bitmap.Config.RGB_565, false)
        val faces = arrayOfNulls<FaceDetector.Face>(1)
        if (FaceDetector(width, bitmap.height, 1).findFaces(detected, faces) == 0) return null
        val face = faces[0]!!
        val middle = PointF().also { face.getMidPoint(it) }
        val eyes = face.eyesDistance()
        val left = (middle.x - 2 * eyes).toInt().coerceAtLeast(0)
        val top = (middle.y - 2 * eyes).toInt().coerceAtLeast(0)
        val right = (middle.x + 2 * eyes).toInt().coerceAtMost(bitmap.width)
        val bottom = (middle.y + 3 * eyes).toInt().coerceAtMost(bitmap.height)
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
    }
}
