/*
 * Turns a string into a QR code Bitmap using ZXing's QRCodeWriter. The two public overloads fix
 * the encoding hints: UTF-8, an error-correction level and a margin, with black modules on white.
 * Both delegate to createQRCodeBitmap, which encodes the text to a BitMatrix, copies each module
 * into an ARGB pixel array and builds the bitmap from it. Empty content, a negative size or any
 * exception during encoding yields null rather than throwing.
 */
package com.bradano.common.utils

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

import java.util.Hashtable

/**
 * 二维码工具类
 */
object QRCodeUtils {
    
    /**
     * 生成默认宽高的二维码图片
     * content 链接或者lModel的名称
     */
    fun getDefaultQRCode(content: String): Bitmap? {
        // 设置二维码的大小
        val codeWidth = 300
        // The fixed 300 × 300 size uses level "L" and margin "0", giving a lighter code with no
        // quiet border.
        val codeHeight = 300
        val allBlackColor = Color.BLACK
        val aimColor = Color.WHITE
        return createQRCodeBitmap(
            content,
            codeHeight,
            codeWidth,
            "UTF-8",
            "L",
            "0",
            allBlackColor,
            aimColor
        )
    }

    /**
     * 生成指定宽高的二维码图片
     */
    fun getDefaultQRCode(content: String, width: Int, height: Int): Bitmap? {
        val allBlackColor = Color.BLACK
        val aimColor = Color.WHITE
        // Uses level "H", the highest correction, and a margin of "3", so this overload produces a
        // denser code than the 300 × 300 one.
        return createQRCodeBitmap(
            content,
            width,
            height,
            "UTF-8",
            "H",
            "3",
            allBlackColor,
            aimColor
        )
    }
    
    /**
     * 生成二维码
     * width 宽
     * height 高
     * characterSet 转码格式
     * errorCorrection 纠错等级
     * margin 边框距离
     * colorBlack 二维码内容的颜色
     * colorWhite 二维码背景
     */
    private fun createQRCodeBitmap(
        content: String?,
        width: Int,
        height: Int,
        characterSet: String?,
        errorCorrection: String?,
        margin: String?,
        colorBlack: Int,
        colorWhite: Int
    ): Bitmap? {
        // 字符串内容判空
        if (content == null || "" == content) {
            // Only null or "" are rejected. Whitespace-only content is still encoded.
            return null
        }
        // 宽高合法性判断
        return if (width < 0 || height < 0) {
            // Zero passes this check. Any exception it causes later is caught below and returns
            // null.
            null
        } else try {
            /* 1.设置二维码相关配置 */
            val hints = Hashtable<EncodeHintType, Any>()
            // 字符转码格式设置
            if (!characterSet.isNullOrEmpty()) {
                // The hints are stored as strings. ZXing reads the error-correction level and the
                // margin from their text values.
                hints[EncodeHintType.CHARACTER_SET] = characterSet
            }
            // 容错级别设置
            if (!errorCorrection.isNullOrEmpty()) {
                hints[EncodeHintType.ERROR_CORRECTION] = errorCorrection
            }

            if (!margin.isNullOrEmpty()) {
                // 空白边距设置
                hints[EncodeHintType.MARGIN] = margin
            }

            /* 2.将配置参数传入到QRCodeWriter的encode方法生成BitMatrix(位矩阵)对象 */
            val bitMatrix = QRCodeWriter().encode(
                content,
                BarcodeFormat.QR_CODE, width, height, hints
            )
            /*3.创建像素数组,并根据BitMatrix(位矩阵)对象为数组元素赋颜色值 */
            val pixels = IntArray(width * height)
            // Pixels are stored row by row. Example: with width 300, module (x=2, y=1) lands at
            // index 1 × 300 + 2 = 302.
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // bitMatrix.get(x,y)方法返回true是黑色色块，false是白色色块
                    if (bitMatrix[x, y]) {
                        // 设置色块默认黑色
                        pixels[y * width + x] = colorBlack
                    } else {
                        // 设置色块默认白色
                        pixels[y * width + x] = colorWhite
                    }
                }
            }
            /*4.创建Bitmap对象,根据像素数组设置Bitmap每个像素点的颜色值,之后返回Bitmap对象 */
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // The stride equals width because the rows in pixels are packed with no padding.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            bitmap
        } catch (e: Exception) {
            // Covers encoding failures, such as content too long for the chosen level, and bitmap
            // creation failures.
            null
        }
    }
}
