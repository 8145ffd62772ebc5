/*
 * ImageView extensions that hand the loading of remote URLs, local paths and files to
 * ImageLoaderUtils, with gray color placeholders by default. The preview and watermark helpers
 * instead ask ImageLoaderUtils for a downloaded Bitmap. They handle it in a callback, hiding a
 * progress bar or drawing a watermark over the image before setting the bitmap on the view.
 */
package com.bradano.common.extension

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DrawableRes
import com.bradano.common.R
import com.bradano.common.utils.ImageLoaderUtils
import com.bradano.common.utils.TimeUtils
import com.bradano.httpapi.utils.LogUtils
import java.io.File
import kotlin.math.max

/**
 * ImageView 加载网络图片
 * url ：地址
 * placeholderResId : 加载占位图
 * errorResId ： 加载错误占位图
 */
fun ImageView.loadImage(
    url: String?,
    @DrawableRes
    placeholderResId: Int = R.color.gray_E6E6E6,
    @DrawableRes
    errorResId: Int = R.color.gray_E6E6E6,
) {
    ImageLoaderUtils.display(context, url, this, placeholderResId, errorResId)
}


/**
 * ImageView 加载本地图片地址
 * url ：地址
 * placeholderResId : 加载占位图
 * errorResId ： 加载错误占位图
 */
fun ImageView.loadImagePath(
    path: String?,
    @DrawableRes
    placeholderResId: Int = R.color.gray_E6E6E6,
    @DrawableRes
    errorResId: Int = R.color.gray_E6E6E6,
) {
    ImageLoaderUtils.displayLocalImagePath(context, path, this, placeholderResId, errorResId)
}

/**
 * Non-extension forms that use the default placeholder and error resources.
 */
fun loadImage(view: ImageView, url: String?) = view.loadImage(url)

fun loadImagePath(view: ImageView, path: String?) = view.loadImagePath(path)

/**
 * 预览图片：有网络地址时下载后显示，否则加载本地图片地址
 * */
fun ImageView.loadPreviewImage(
    url: String?, path: String?,
    progressBar: ProgressBar,
    @DrawableRes
    placeholderResId: Int = R.color.placeholder_color,
    @DrawableRes
    errorResId: Int = R.color.placeholder_color
) {
    // A non-blank url takes priority over path, and path is used only when url is null or blank.
    if (!url.isNullOrBlank()) {
        ImageLoaderUtils.downloadUrlImageToBitmap(context, url) {
            progressBar.gone()
            // The progress bar is hidden first, and the view is shown with the bitmap after a
            // delayTime of 50 passed to TimeUtils.delay.
            TimeUtils.delay(delayTime = 50) {
                this.visible()
                setImageBitmap(it)
            }
        }
    } else {
        // Without a url, the progress bar is hidden and the view shown at once, before the local
        // load starts.
        progressBar.gone()
        this.visible()
        ImageLoaderUtils.displayLocalImagePath(context, path, this, placeholderResId, errorResId)
    }
}

/**
 * ImageView 加载本地图片文件
 * file ：文件
 * placeholderResId : 加载占位图
 * errorResId ： 加载错误占位图
 */
fun ImageView.loadImageFile(
    file: File?,
    @DrawableRes
    placeholderResId: Int = R.color.gray_E6E6E6,
    @DrawableRes
    errorResId: Int = R.color.gray_E6E6E6,
) {
    ImageLoaderUtils.displayLocalImageFile(context, file, this, placeholderResId, errorResId)
}

/**
 * 加载网络图片，然后设置ImageView的bitmap
 */
fun ImageView.displayUrlToBitmap(
    url: String?,
    @DrawableRes
    placeholderResId: Int = R.color.gray_E6E6E6,
    @DrawableRes
    errorResId: Int = R.color.gray_E6E6E6,
) {
    ImageLoaderUtils.displayUrlToBitmap(context, url, this, placeholderResId, errorResId)
}

fun ImageView.loadImageWithWatermark(url: String?) {
    //加载水印
    try {
        ImageLoaderUtils.downloadUrlImageToBitmap(context, url) {
            val watermarkBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_watermark)
            val width = it.width
            val height = it.height
            // The result is always ARGB_8888 at the downloaded image's size, whatever the source
            // config.
            val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(result)
            val paint = Paint()
            canvas.apply {
                drawBitmap(it, 0f, 0f, paint)
                // The watermark is stretched into a square whose side is the longer image edge,
                // starting at the top-left. For an 800x600 image it is drawn at 800x800, and the
                // bottom 200 px fall outside the bitmap.
                drawBitmap(
                    watermarkBitmap,
                    null,
                    RectF(0f, 0f, max(width, height).toFloat(), max(width, height).toFloat()),
                    paint
                )
            }
            setImageBitmap(result)
        }
    } catch (e: Exception) {
        LogUtils.e("加载水印失败 = $e")
        loadImage(url)
    }
}
