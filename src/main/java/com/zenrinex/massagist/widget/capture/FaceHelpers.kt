package com.zenrinex.massagist.widget.capture

import android.graphics.Bitmap

/**
 * Face crop for the camera stand-in: no face detection runs here, the face region is taken as the
 * centred square of three quarters of the frame's shorter side (where the screen's circle guides
 * the face).
 */
object FaceHelpers {

    private const val MIN_FACE_SIZE = 100

    /**
     * 截取人脸区域; null when the bitmap is null or too small to hold a face.
     */
    fun genFaceBitmap(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null) return null
        val size = minOf(bitmap.width, bitmap.height) * 3 / 4
        if (size < MIN_FACE_SIZE) return null
        return Bitmap.createBitmap(bitmap, (bitmap.width - size) / 2, (bitmap.height - size) / 2, size, size)
    }
}
