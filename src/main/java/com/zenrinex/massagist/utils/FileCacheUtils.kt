/*
 * Downloads a file by URL into a cache directory and hands the local File to a callback. A cached
 * file with content is handed over at once, a zero-length one is deleted and fetched again, and a
 * missing one is fetched. The request runs on an io thread and the byte copy on a new thread. The
 * stream is tied to the activity, and failures are only logged, with no callback.
 */
package com.zenrinex.massagist.utils

import androidx.lifecycle.Lifecycle
import com.bradano.httpapi.utils.LogUtils
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.net.MassagistHttpManager
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

object FileCacheUtils {

    fun cacheFile(activity: BaseActivity<*>?, url : String, saveFile : File? = null, downloadCompleteListener: ((File) -> Unit)? = null) {
        // Without an activity there is no lifecycle to bind the download to, so nothing happens
        // and the listener is never called.
        if (activity == null) return

        // The file name is the text after the last slash, so .../img/a.png is saved as a.png.
        val name = url.substring(url.lastIndexOf("/") + 1)

        // Files go to the given directory, or to the default cache directory when none is passed,
        // and the directory is created if missing.
        val saveFilePath : File = saveFile ?: FileUtils.getDefaultCacheFile()
        if (!saveFilePath.exists()) saveFilePath.mkdirs()
        val file = File(saveFilePath, name)
        if (file.exists()) {
            //文件存在，但大小为0，删除原文件，开始下载
            if (file.length() > 0) {
                // A cached file is reused, so the listener runs at once on the caller's thread and
                // no request is made.
                downloadCompleteListener?.invoke(file)
            } else {
                FileUtils.deleteFile(file)
                // The download is disposed at the activity's ON_DESTROY. The copy below runs on
                // the new thread, and the listener is posted to the main thread.
                MassagistHttpManager.getService(false).downloadAddHeaders(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.newThread())
                    .bindUntilEvent(activity, Lifecycle.Event.ON_DESTROY)
                    .subscribe ({ body ->
                        val stream = body.byteStream()
                        // This is declared nullable outside try so that finally can still close it
                        // when opening the file throws.
                        var ops: FileOutputStream? = null
                        try {
                            ops = FileOutputStream(file)
                            val buf = ByteArray(1024)
                            var len = 0
                            // The copy runs in 1024-byte chunks. read returns -1 at end of stream,
                            // and len holds each chunk's byte count so only that many bytes are
                            // written.
                            while (stream.read(buf).also { len = it } != -1) {
                                ops.write(buf, 0, len)
                            }
                            // The listener fires only after the whole stream was written. On any
                            // failure it is never called; the incomplete file is removed.
                            AndroidSchedulers.mainThread().scheduleDirect { downloadCompleteListener?.invoke(file) }
                        } catch (e: Exception) {
                            LogUtils.e("下载异常 = $e")
                            // Removing the half-written file matters because a partial file with
                            // some bytes would otherwise be reused as complete on the next call.
                            FileUtils.deleteFile(file)
                        } finally {
                            stream.close()
                            ops?.close()
                        }
                    },{
                        // Request errors are only logged, so the listener is not called and no
                        // file is opened.
                        LogUtils.e("下载异常 = $it")
                    })
            }
        } else {
            // This is the same download and copy as the zero-length branch above, for a file that
            // does not exist yet.
            MassagistHttpManager.getService(false).downloadAddHeaders(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .bindUntilEvent(activity, Lifecycle.Event.ON_DESTROY)
                .subscribe ({ body ->
                    val stream = body.byteStream()
                    var ops: FileOutputStream? = null
                    try {
                        ops = FileOutputStream(file)
                        val buf = ByteArray(1024)
                        var len = 0
                        while (stream.read(buf).also { len = it } != -1) {
                            ops.write(buf, 0, len)
                        }
                        AndroidSchedulers.mainThread().scheduleDirect { downloadCompleteListener?.invoke(file) }
                    } catch (e: Exception) {
                        LogUtils.e("下载异常 = $e")
                        FileUtils.deleteFile(file)
                    } finally {
                        stream.close()
                        ops?.close()
                    }
                },{
                    LogUtils.e("下载异常 = $it")
                })
        }
    }
}
