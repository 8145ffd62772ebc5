/*
 * Shows images with Glide in an ImageView, or hands them back as a Bitmap, from remote URLs, local
 * paths, files, resource ids and in-memory bitmaps. Each short overload passes the shared default
 * drawables to its five-argument version. The five-argument versions build one request with full
 * disk caching and center crop, and set placeholder and error drawables only when they are
 * non-null. Non-blank remote URLs are first wrapped by addHeadersUrl, so those requests carry a
 * Referer header. getBitmap blocks until the bitmap is ready, while the download methods return at
 * once and deliver the bitmap later through a callback.
 */
package com.bradano.common.newcode.utils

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
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.ExecutionException

object ImageLoaderUtils {

    /**
     * Placeholder and error use the same drawable, so a view that is still loading looks the same
     * as one whose load failed.
     */
    private val defaultPlaceholderImage = R.drawable.default_image_48dp
    private val defaultErrorImage = R.drawable.default_image_48dp

    fun display(context: Context, url: String?, view: ImageView) {
        display(context, url, view, defaultPlaceholderImage, defaultErrorImage)
    }

    /**
     * A color resource serves as both placeholder and error, so a video without a thumbnail shows
     * a plain colored block instead of the default image icon.
     */
    fun displayVideo(context: Context, videoUrl: String?, view: ImageView) {
        display(context, videoUrl, view, R.color.video_bg, R.color.video_bg)
    }

    fun display(
        context: Context,
        url: String?,
        view: ImageView,
        placeholderResId: Int?,
        errorResId: Int?
    ) {
        // Null or blank URLs go to Glide without the header wrapper, so a GlideUrl is only built
        // for a real address.
        val reUrl = if (url.isNullOrBlank()) url else addHeadersUrl(url)
        val builder = Glide.with(context)
            .load(reUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()

        // A null id leaves this Glide option unset, so nothing is drawn in the view while the load
        // is running.
        placeholderResId?.let {
            builder.placeholder(it)
        }

        errorResId?.let {
            builder.error(it)
        }
        // into starts the load and binds it to the view; a later request into the same view
        // cancels this one, which matters for recycled list items.
        builder.into(view)
    }


    fun displayLocalImagePath(context: Context, path: String?, view: ImageView) {
        displayLocalImagePath(context, path, view, defaultPlaceholderImage, defaultErrorImage)
    }

    fun displayLocalImagePath(
        context: Context,
        path: String?,
        view: ImageView,
        placeholderResId: Int?,
        errorResId: Int?
    ) {
        // The path goes to Glide as a plain string with no Referer header, unlike the URL handled
        // by display.
        val builder = Glide.with(context)
            .load(path)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()

        placeholderResId?.let {
            builder.placeholder(it)
        }

        errorResId?.let {
            builder.error(it)
        }
        builder.into(view)
    }


    fun displayLocalImageFile(context: Context, file: File?, view: ImageView) {
        displayLocalImageFile(context, file, view, defaultPlaceholderImage, defaultErrorImage)
    }

    fun displayLocalImageFile(
        context: Context,
        file: File?,
        view: ImageView,
        placeholderResId: Int?,
        errorResId: Int?
    ) {
        val builder = Glide.with(context)
            .load(file)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()

        placeholderResId?.let {
            builder.placeholder(it)
        }

        errorResId?.let {
            builder.error(it)
        }
        builder.into(view)
    }

    fun displayLocalImageResId(context: Context, resId: Int?, view: ImageView) {
        displayLocalImageResId(context, resId, view, defaultPlaceholderImage, defaultErrorImage)
    }

    fun displayLocalImageResId(
        context: Context,
        resId: Int?,
        view: ImageView,
        placeholderResId: Int?,
        errorResId: Int?
    ) {
        val builder = Glide.with(context)
            .load(resId)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()

        placeholderResId?.let {
            builder.placeholder(it)
        }

        errorResId?.let {
            builder.error(it)
        }
        builder.into(view)
    }

    fun displayBitmapImage(context: Context, bitmap: Bitmap?, view: ImageView) {
        displayBitmapImage(context, bitmap, view, defaultPlaceholderImage, defaultErrorImage)
    }

    fun displayBitmapImage(
        context: Context,
        bitmap: Bitmap?,
        view: ImageView,
        placeholderResId: Int?,
        errorResId: Int?
    ) {
        // The bitmap is re-encoded to bytes so it can take the same byte-array request path with
        // caching and center crop; a null bitmap writes nothing and leaves the array empty.
        val stream = ByteArrayOutputStream()
        //把bitmap以100质量的PNG格式写入stream，再交给Glide加载
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val byteArray = stream.toByteArray()
        val builder = Glide.with(context)
            .load(byteArray)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()

        placeholderResId?.let {
            builder.placeholder(it)
        }

        errorResId?.let {
            builder.error(it)
        }
        builder.into(view)
    }


    /**
     * submit(width, height).get() blocks until the decoded bitmap is ready, so this must be called
     * off the main thread; a failed load surfaces as ExecutionException.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun getBitmap(context: Context, url: String, width: Int, height: Int): Bitmap {
        val reUrl = addHeadersUrl(url)
        return Glide.with(context)
            .asBitmap()
            .load(reUrl)
            .submit(width, height)
            .get()
    }

    /**
     * Only a successful load reaches the callback; on failure it is never called. The target is
     * given no size, so Glide delivers the bitmap at its original dimensions.
     */
    fun downloadUrlImageToBitmap(context: Context, url: String, onResourceReady: (Bitmap) -> Unit) {
        val reUrl = if (url.isNotBlank()) addHeadersUrl(url) else url
        Glide.with(context)
            .asBitmap()
            .load(reUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    onResourceReady(bitmap)
                }

                // Left empty because this target keeps no reference to the bitmap, so there is
                // nothing here to release.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    fun downloadResIdImageToBitmap(
        context: Context,
        resId: Int,
        onResourceReady: (Bitmap) -> Unit
    ) {
        // Same flow as the URL version, but the resource id needs no header and is loaded
        // directly.
        Glide.with(context)
            .asBitmap()
            .load(resId)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    onResourceReady(bitmap)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }


    /**
     * Adds a fixed Referer header to the request. GlideUrl's cache key is the URL string, so the
     * header has no effect on which cache entry is used.
     */
    fun addHeadersUrl(url: String): GlideUrl {
        return GlideUrl(
            url,
            LazyHeaders.Builder().addHeader("Referer", "https://www.imagehost.example/").build()
        )
    }
}
