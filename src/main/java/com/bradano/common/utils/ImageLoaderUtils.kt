/*
 * Loads images with Glide into ImageView targets or Bitmap callbacks, using shared placeholder and
 * error resources. The URL-based methods (display, downloadUrlImageToBitmap, displayUrlToBitmap)
 * normalise the input the same way: null becomes an empty string, a blank string is passed through
 * unchanged, and any other string goes through formatNullString and addHeadersUrl, so the request
 * carries a fixed Referer header. getBitmap instead wraps every URL, blank or not. Each public
 * method takes a nullable Context and does nothing, or returns null, when it is null. getBitmap is
 * the only call that blocks and returns its result directly.
 */
package com.bradano.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bradano.common.R
import com.bradano.common.extension.formatNullString

import java.io.File
import java.util.concurrent.ExecutionException

/**
 * 图片加载工具类
 */
object ImageLoaderUtils {

    // 默认图
    private val defaultPlaceholderImage = R.color.placeholder_color
    /**
     * Error and placeholder defaults point at the same color resource, so a failed load looks the
     * same as a pending one.
     */
    private val defaultErrorImage = R.color.placeholder_color


    /**
     * The header is added lazily to each request built from this GlideUrl. Every caller passes an
     * already non-null string.
     */
    fun addHeadersUrl(url: String): GlideUrl {
        val headers = LazyHeaders.Builder()
            .addHeader("Referer", "https://www.imagehost.example/") // 手动添加Referer头
            .build()
        return GlideUrl(url, headers)
    }

    /**
     * 展示图片
     */
    fun display(
        context: Context?,
        url: String?,
        imageView: ImageView,
        placeholderResId: Int = defaultPlaceholderImage,
        errorResId: Int = defaultErrorImage
    ) {
        // With a null context no request is made, so the view keeps whatever it showed before.
        context?.let {
            var urlValue: Any? = url
            // Example: null gives "", while "  " stays "  " because only the null case is
            // rewritten. Neither is wrapped with headers.
            if (url.isNullOrBlank()) {
                if (url == null) {
                    urlValue = ""
                }
            } else {
                // Only a non-blank URL reaches this branch, so only real addresses get the Referer
                // header.
                val urlStr = url.formatNullString()
                // 用GlideUrl包装URL，可以添加请求头
                val glideUrl = addHeadersUrl(urlStr)
                urlValue = glideUrl
            }
            // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk.
            // centerCrop scales the image to fill the view and cuts off the overflow.
            Glide.with(it)
                .load(urlValue)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderResId)
                .error(errorResId)
                .centerCrop()
                .into(imageView)
        }
    }


    /**
     * 展示本地路径图片
     */
    fun displayLocalImagePath(
        context: Context?,
        path: String?,
        imageView: ImageView,
        placeholderResId: Int = defaultPlaceholderImage,
        errorResId: Int = defaultErrorImage
    ) {
        // The path goes to Glide as is, with no header wrapping and no centerCrop, unlike display.
        context?.let {
            Glide.with(it)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderResId)
                .error(errorResId)
                .into(imageView)
        }
    }


    /**
     * Both defaults resolve to the same color resource, because defaultPlaceholderImage and
     * defaultErrorImage hold the same value.
     */
    fun displayLocalImageFile(
        context: Context?,
        file: File?,
        imageView: ImageView,
        placeholderResId: Int = defaultPlaceholderImage,
        errorResId: Int = defaultPlaceholderImage
    ) {
        context?.let {
            Glide.with(it)
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderResId)
                .error(errorResId)
                .centerCrop()
                .into(imageView)
        }
    }


    /**
     * Blocks the caller until Glide has decoded the bitmap at width × height. A failed load
     * surfaces as ExecutionException, and an interrupted wait surfaces as InterruptedException.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun getBitmap(context: Context?, url: String?, width: Int, height: Int): Bitmap? {
        if (context == null) {
            return null
        }
        // No null or blank special case here: the value from formatNullString is always wrapped
        // with the Referer header.
        return Glide.with(context)
            .asBitmap()
            .load(addHeadersUrl(url.formatNullString()))
            .submit(width, height).get()
    }

    /**
     * 根据URL获取图片为bitmap
     */
    fun downloadUrlImageToBitmap(context: Context?, url: String?, onResourceReady: (Bitmap) -> Unit) {
        // Uses the same null, blank and header handling as display.
        context?.let {
            var urlValue: Any? = url
            if (url.isNullOrBlank()) {
                if (url == null) {
                    urlValue = ""
                }
            } else {
                val urlStr = url.formatNullString()
                // 用GlideUrl包装URL，可以添加请求头
                val glideUrl = addHeadersUrl(urlStr)
                urlValue = glideUrl
            }
            Glide.with(it)
                .asBitmap()
                .load(urlValue)
                .into(object : CustomTarget<Bitmap>() {
                    // Only success reaches the caller. No failure callback is overridden, so the
                    // lambda is simply never invoked when loading fails.
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        onResourceReady.invoke(bitmap)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }


    /**
     * 根据URL获取图片为bitmap
     */
    fun displayUrlToBitmap(
        context: Context?,
        url: String?,
        imageView: ImageView,
        placeholderResId: Int = R.drawable.default_image,
        errorResId: Int = R.drawable.default_image
    ) {
        context?.let {
            var urlValue: Any? = url
            if (url.isNullOrBlank()) {
                if (url == null) {
                    urlValue = ""
                }
            } else {
                val urlStr = url.formatNullString()
                // 用GlideUrl包装URL，可以添加请求头
                val glideUrl = addHeadersUrl(urlStr)
                urlValue = glideUrl
            }
            Glide.with(it)
                .asBitmap()
                .load(urlValue)
                .placeholder(placeholderResId)
                .error(errorResId)
                .into(object : CustomTarget<Bitmap>() {
                    // The bitmap is set directly on the view, and no transformation is requested,
                    // unlike display's centerCrop.
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        imageView.setImageBitmap(bitmap)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }
}
