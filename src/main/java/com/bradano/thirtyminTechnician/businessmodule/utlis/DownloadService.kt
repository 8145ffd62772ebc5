/*
 * Downloads a URL's body into a local file named after the URL's last path segment, unless a file
 * of that name is already there, and hands the file to a callback. downloadFile saves into the
 * app's external Downloads folder. The three cache methods each pick a folder from FilesUtils and
 * delegate to cacheFiles. Both paths request through NetApi.downloadAddHeaders, copy the stream
 * off the main thread in 1 KB chunks, and are bound to the activity lifecycle. Download results
 * are posted to the main thread, while an existing file is reported at once on the caller's
 * thread.
 */
package com.bradano.thirtyminTechnician.businessmodule.utlis

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import com.bradano.common.newcode.net.http.HttpUtils
import com.bradano.common.newcode.utils.FilesUtils
import com.bradano.common.newcode.utils.MLogger
import com.bradano.thirtyminTechnician.netapi.NetApi
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import okhttp3.ResponseBody

@SuppressLint("CheckResult")
object DownloadService {

    /**
     * 下载
     */
    fun downloadFile(
        context: Context,
        url: String,
        activity: RxAppCompatActivity,
        listener: (file: File) -> Unit
    ) {
        // The name is everything after the last slash, so ".../a/b.apk" gives "b.apk". With no
        // slash, lastIndexOf returns -1 and the +1 makes it 0, so the whole string is used. Any
        // query part stays in the name.
        val fileName: String = url.substring(url.lastIndexOf("/") + 1)
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
        // Any existing file with this name counts as finished, whatever its size or content. The
        // listener then runs synchronously on the calling thread.
        if (file.exists()) {
            listener.invoke(file)
        } else {
            // The observeOn decides where the consumer runs, so the stream copy below runs on the
            // new thread, and the listener is posted to the main thread.
            HttpUtils.getInstance(context).retofitClinet.builder(NetApi::class.java)
                .downloadAddHeaders(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle<ResponseBody>())
                .subscribe(Consumer<ResponseBody> { response ->
                    var os: FileOutputStream? = null
                    var `is`: InputStream? = null
                    try {
                        `is` = response.byteStream()
                        os = FileOutputStream(file)
                        val buffer = ByteArray(1024)
                        var len: Int

                        // read returns -1 at the end of the stream, and each pass writes only the
                        // len bytes it filled, so a short last chunk is not padded.
                        while (`is`!!.read(buffer).also { len = it } != -1) {
                            os.write(buffer, 0, len)
                        }
                        // The listener fires only after the whole body is written. A failure
                        // during the copy is logged and the incomplete file is removed.
                        AndroidSchedulers.mainThread().scheduleDirect { listener.invoke(file) }
                    } catch (e: Exception) {
                        MLogger.d("下载异常 = $e")
                        file.delete()
                    } finally {
                        // Runs on both success and failure, so both streams are closed either way.
                        `is`!!.close()
                        os?.close()
                    }
                }, Consumer<Throwable> { throwable -> MLogger.d("下载异常 = $throwable") })
        }
    }


    /**
     * 缓存视频
     */
    fun cacheVideo(context: Context, videoUrl: String, activity: RxAppCompatActivity) {
        // The video cache folder becomes the parent directory for the downloaded file.
        val videoCacheFile = FilesUtils.getVideoCacheFile(context)
        // A null listener means the result, success or failure, is only logged.
        cacheFiles(context, videoUrl, activity, videoCacheFile,null)
    }

    /**
     * 缓存启动图
     */
    fun cacheLauncherImage(context: Context, launcherImageUrl: String, activity: RxAppCompatActivity) {
        val launcherImageFile = FilesUtils.getLauncherImageFile(context)
        cacheFiles(context, launcherImageUrl, activity, launcherImageFile,null)
    }

    /**
     * 缓存海报
     */
    fun cachePoster(context: Context, posterUrl: String, activity: RxAppCompatActivity,downloadListener: (file: File?) -> Unit) {
        // Unlike the video and launcher image, the poster caller gets the file, or null on
        // failure, through its listener.
        val posterCacheFile = FilesUtils.getPosterCacheFile(context)
        cacheFiles(context, posterUrl, activity, posterCacheFile,downloadListener)
    }


    /**
     * saveFile is used as the parent directory, not as the target file. A null value falls back to
     * the default cache folder.
     */
    private fun cacheFiles(context: Context, fileUrl: String, activity: RxAppCompatActivity, saveFile: File?,downloadListener: ((file: File?) -> Unit)?) {
        //获取name
        val indexOf = fileUrl.lastIndexOf("/") + 1
        // Named the same way as in downloadFile: everything after the last slash.
        val videoName = fileUrl.substring(indexOf)
        //判断要存放的父文件夹 saveFile
        val saveParentDir = saveFile ?: FilesUtils.getDefaultCacheFile(context)
        //如果不存在父文件夹 创建
        if (!saveParentDir.exists()) {
            // mkdirs also creates any missing intermediate folders of the cache path.
            saveParentDir.mkdirs()
        }
        //文件路径
        val file = File(saveParentDir, videoName)
        //判断文件是否已经存在 存在不不需要下载
        if (!file.exists()) {
            HttpUtils.getInstance(context).retofitClinet.builder(NetApi::class.java)
                .downloadAddHeaders(fileUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .compose(activity.bindToLifecycle<ResponseBody>())
                .subscribe(Consumer<ResponseBody> { response ->
                    var os: FileOutputStream? = null
                    var `is`: InputStream? = null
                    try {
                        `is` = response.byteStream()
                        os = FileOutputStream(file)
                        val buffer = ByteArray(1024)
                        var len: Int

                        while (`is`!!.read(buffer).also { len = it } != -1) {
                            os.write(buffer, 0, len)
                        }
                        // Without a listener, cacheVideo and cacheLauncherImage complete silently.
                        if (downloadListener != null) {
                            AndroidSchedulers.mainThread().scheduleDirect { downloadListener.invoke(file) }
                        }
                    } catch (e: Exception) {
                        MLogger.d("下载异常 = $e")
                        file.delete()
                        // Failures while writing reach the listener as null, and so does a
                        // failed request through the error consumer.
                        if (downloadListener != null) {
                            AndroidSchedulers.mainThread().scheduleDirect { downloadListener.invoke(null) }
                        }
                    } finally {
                        `is`!!.close()
                        os?.close()
                    }
                }, Consumer<Throwable> { throwable ->
                    MLogger.d("下载异常 = $throwable")
                    // The safe call lets a null listener pass through. A request error leaves no
                    // file behind, so a later call retries the download.
                    AndroidSchedulers.mainThread().scheduleDirect { downloadListener?.invoke(null) }
                })
        }else{
            if (downloadListener != null) {
                // A cached hit reaches the listener synchronously on the caller's thread, while
                // fresh downloads arrive on the main thread.
                downloadListener.invoke(file)
            }
        }
    }


}
