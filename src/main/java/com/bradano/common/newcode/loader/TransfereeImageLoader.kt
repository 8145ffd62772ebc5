/*
 * Implements the transferee ImageLoader on Glide. loadSource reports onStart, downloads the image
 * through Glide and delivers the result to the callback given for that call. getCache looks up
 * files by URL file name in a "TransGlide" folder under the app cache directory, which getCacheDir
 * creates on demand. clearCache clears Glide's memory and disk caches and that folder. Instances
 * are made only through with().
 */
package com.bradano.common.newcode.loader

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.hitomi.tilibrary.loader.ImageLoader
import com.hitomi.tilibrary.utils.FileUtils
import com.bradano.common.newcode.utils.ImageLoaderUtils
import java.io.File

/**
 * 可扩展，根据自己的图片加载框架实现
 */
class TransfereeImageLoader : ImageLoader {

    /**
     * Held for the loader's lifetime and used for every Glide request and cache path.
     */
    private val context: Context

    //图片url对应的加载回调
    private val callbackMap : HashMap<String, ImageLoader.SourceCallback?> = HashMap()



    companion object {
        private const val CACHE_DIR = "TransGlide"

        fun with(context: Context): TransfereeImageLoader {
            return TransfereeImageLoader(context)
        }
    }

    private constructor(context: Context) {
        this.context = context
    }


    /**
     * A later request for the same url replaces this callback in the map; each result goes to its own
     * callback and drops the entry only if it still holds that callback.
     */
    override fun loadSource(imageUrl: String, callback: ImageLoader.SourceCallback?) {
        // Keyed by the URL as passed in, not the rewritten one, so the listeners below find the
        // same entry.
        callbackMap[imageUrl] = callback
        callback?.onStart()
        // Any URL containing "http" goes through ImageLoaderUtils.addHeadersUrl; other values,
        // such as local paths, are downloaded as given.
        val imagerealUrl = if (imageUrl.isNotBlank() && (imageUrl.contains("http") || imageUrl.contains("https"))) {
            ImageLoaderUtils.addHeadersUrl(imageUrl)
        } else {
            imageUrl
        }
        Glide.with(context)
            .download(imagerealUrl)
            .listener(object : RequestListener<File?> {
                override fun onLoadFailed(e: GlideException?, model: Any, target: Target<File?>, isFirstResource: Boolean): Boolean {
                    // Status 0 with a null file signals failure; the success path uses 1 with the
                    // downloaded file.
                    callback?.onDelivered(0, null)
                    if (callbackMap[imageUrl] === callback) callbackMap.remove(imageUrl)
                    // Returning false leaves Glide to run its default handling of the result.
                    return false
                }

                override fun onResourceReady(
                    resource: File?,
                    model: Any,
                    target: Target<File?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    callback?.onDelivered(1, resource)
                    if (callbackMap[imageUrl] === callback) callbackMap.remove(imageUrl)
                    return false
                }
            })
            .preload()
    }

    override fun getCache(url: String): File? {
        return File(cacheDir, getFileName(url)).run {
            if (!exists()) null else this
        }
    }

    override fun clearCache() {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the
        // split.
        Glide.get(context).clearMemory()
        Thread {
            Glide.get(context).clearDiskCache()
            FileUtils.delete(cacheDir)
        }.start()
    }

    override fun getCacheDir(): File {
        val directory = File(context.cacheDir, CACHE_DIR)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }

    /**
     * Everything after the last "/" is kept, including any query string, so "x/y.png?s=1" yields
     * "y.png?s=1".
     */
    private fun getFileName(imageUrl: String): String {
        val split = imageUrl.split("/".toRegex()).toTypedArray()
        return split[split.size - 1]
    }
}
