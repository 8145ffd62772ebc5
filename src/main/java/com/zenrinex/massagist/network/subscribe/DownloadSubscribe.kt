/*
 * Yields a FileBean whose path points to a local copy of its URL, stored under the URL's last
 * segment in the given directory or the default cache directory. A non-empty existing file is
 * reused with no network call. Otherwise the file is downloaded through AppModel and streamed to
 * disk. On success the bean is emitted once and the stream completes. If the copy fails, the
 * partial file is removed and an error is emitted.
 */
package com.zenrinex.massagist.network.subscribe

import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.network.model.AppModel
import com.zenrinex.massagist.ui.home.bean.FileBean
import com.zenrinex.massagist.utils.FileUtils
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream

class DownloadSubscribe(private val activity: BaseActivity<*>,private val bean: FileBean,private val saveFile:File? = null) : ObservableOnSubscribe<FileBean> {
    override fun subscribe(emitter: ObservableEmitter<FileBean>) {
        val fileName = bean.url.substring(bean.url.lastIndexOf("/") + 1)

        val baseDir =saveFile?:FileUtils.getDefaultCacheFile()
        if (!baseDir.exists()) {
            baseDir.mkdirs()
        }
        val file = File(baseDir, fileName)
        // A zero-length file counts as missing and is downloaded again.
        if (file.exists() && file.length()> 0) {
            bean.path = file.absolutePath
            emitter.onNext(bean)
            emitter.onComplete()
        } else {
            FileUtils.deleteFile(file)
            // The emitter is called from the download callback, on the io thread that copies the file.
            AppModel().downloadAddHeaders(bean.url, activity).observeOn(Schedulers.io()).subscribe({ body ->
                val inputStream = body.byteStream()
                var outputStream: FileOutputStream? = null
                try {
                    outputStream = FileOutputStream(file)
                    // The stream is copied in 1 KB chunks until read returns -1 at the end of the
                    // stream.
                    val buffer = ByteArray(1024)
                    var len: Int
                    while (inputStream.read(buffer)
                            .also { len = it } != -1
                    ) {
                        outputStream.write(buffer, 0, len)
                    }
                    // The path is set only after the full body has been written.
                    bean.path = file.absolutePath
                    emitter.onNext(bean)
                    emitter.onComplete()
                } catch (ex: Exception) {
                    // The partial file must be removed, because a non-empty file would otherwise
                    // be reused as complete on the next call.
                    FileUtils.deleteFile(file)
                    emitter.onError(ex)
                } finally {
                    // The streams are closed on both success and failure; outputStream stays null
                    // if opening the file threw.
                    inputStream.close()
                    outputStream?.close()
                }
            }, {
                // Request failures are forwarded to the subscriber unchanged.
                emitter.onError(it)
            })
        }
    }
}
