/*
 * Gathers the app's file handling: cacheFile and batchCacheFile download remote resources into a
 * cache folder, and uploadFile pushes FileBean items one after another while folding each file's
 * progress into an overall percentage. compressVideo and saveMassagistAuthPunchImage shrink media
 * before it is used. saveImageFileToExternal copies an image into the shared Pictures area. It
 * goes through MediaStore on Android Q and later, and below Q it writes the file directly and
 * sends a media-scan broadcast. The private cache folders all resolve against the external cache
 * directory of the context held by ContextUtils, so that context must be set before these methods
 * run. Results come back through optional callbacks rather than return values, and most failures
 * are logged and turned into a null result, an error callback or a toast.
 */
package com.zenrinex.massagist.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.bradano.common.extension.showToast
import com.bradano.httpapi.utils.ContextUtils
import com.bradano.httpapi.utils.LogUtils
import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.network.model.AppModel
import com.zenrinex.massagist.network.subscribe.DownloadSubscribe
import com.zenrinex.massagist.network.subscribe.UploadSubscribe
import com.zenrinex.massagist.ui.home.bean.FileBean

import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.URI

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Holds no state apart from the lazily built upload manager, so every other member works only on
 * its arguments and the folders below.
 */
object FileUtils {

    /**
     * 七牛云上传管理器
     */
    val uploadManager: UploadManager by lazy {
        // Built on first access only, so the timeouts and zone chosen here stay fixed for the life
        // of the process.
        val builder = Configuration.Builder()
            .connectTimeout(10)//链接超时10秒
            .responseTimeout(60)//服务器响应超时60秒
        // The system property massagist.base_url (set for the backend stand-in) also takes the uploads,
        // over http to its host:port; without it the default zone is used.
        System.getProperty("massagist.base_url")?.let { builder.zone(FixedZone(arrayOf(URI(it).authority))).useHttps(false) }
        UploadManager(builder.build())
    }

    /**
     * 缓存网络资源至手机磁盘, 如果本地有缓存会直接返回缓存文件
     * @param activity 上下文
     * @param url 网络地址
     * @param saveFile 缓存文件，若传null则为默认缓存文件夹
     * @param downloadCompleteListener 缓存完成回调
     */
    fun cacheFile(
        activity: BaseActivity<*>?, url: String, saveFile: File? = null,
        downloadCompleteListener: ((File) -> Unit)? = null
    ) {
        // A null activity makes the whole call a no-op, and the listener is never invoked.
        if (activity != null) {
            val fileName = url.substring(url.lastIndexOf("/") + 1)
            val dir = saveFile ?: getDefaultCacheFile()
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(dir, fileName)
            // A non-empty existing file counts as a finished download and is returned at once on
            // the caller's thread, without touching the network.
            if (file.exists()) {
                if (file.length() > 0) {
                    downloadCompleteListener?.invoke(file)
                } else {
                    //文件存在但为空，删除后重新下载
                    deleteFile(file)
                    // The response body is handled on an io thread and streamed in 1 KB chunks
                    // straight into the target file.
                    AppModel().downloadAddHeaders(url, activity).observeOn(Schedulers.io()).subscribe({
                        val inputStream: InputStream = it.byteStream()
                        var fos: FileOutputStream? = null
                        try {
                            //将缓存数据写入文件
                            fos = FileOutputStream(file)
                            val buf = ByteArray(1024)
                            var len: Int
                            while (inputStream.read(buf).also { len = it } != -1) {
                                fos.write(buf, 0, len)
                            }
                            // The listener is posted back to the main thread, so callers can
                            // update views inside it.
                            AndroidSchedulers.mainThread().scheduleDirect { downloadCompleteListener?.invoke(file) }
                        } catch (e: Exception) {
                            LogUtils.e("下载异常 = $e")
                            // A partial file is removed so that the next call does not take it as
                            // a cache hit; the listener is not called on this path.
                            deleteFile(file)
                        } finally {
                            // Closing in finally releases both streams whether the copy finished
                            // or threw.
                            inputStream.close()
                            fos?.close()
                        }
                    }, {
                        // Request errors are only logged; the listener is not invoked.
                        LogUtils.e("下载异常 = $it")
                    })
                }
            } else {
                // Same download-and-write path as the empty-file branch above, taken when nothing
                // is cached yet under this name.
                AppModel().downloadAddHeaders(url, activity).observeOn(Schedulers.io()).subscribe({
                    val inputStream: InputStream = it.byteStream()
                    var fos: FileOutputStream? = null
                    try {
                        //将缓存数据写入文件
                        fos = FileOutputStream(file)
                        val buf = ByteArray(1024)
                        var len: Int
                        while (inputStream.read(buf).also { len = it } != -1) {
                            fos.write(buf, 0, len)
                        }
                        AndroidSchedulers.mainThread().scheduleDirect { downloadCompleteListener?.invoke(file) }
                    } catch (e: Exception) {
                        LogUtils.e("下载异常 = $e")
                        deleteFile(file)
                    } finally {
                        inputStream.close()
                        fos?.close()
                    }
                }, {
                    LogUtils.e("下载异常 = $it")
                })
            }
        }
    }

    /**
     * 批量缓存网络资源至手机磁盘
     * @param activity 上下文
     * @param list 网络地址集合
     * @param saveFile 缓存文件，若传null则为默认缓存文件夹
     * @param downloadErrorListener 下载异常回调
     * @param downloadCompleteListener 缓存完成回调
     */
    fun batchCacheFile(
        activity: BaseActivity<*>?, list: List<FileBean>, saveFile: File? = null,
        downloadErrorListener: (() -> Unit)? = null,
        downloadCompleteListener: ((List<FileBean>) -> Unit)? = null
    ) {
        if (activity != null) {
            // Collects beans in emission order; the list goes to the complete listener only after
            // every item has finished.
            val pathList = mutableListOf<FileBean>()
            Observable.fromIterable(list)
                .observeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap {
                    // concatMap subscribes to the next DownloadSubscribe only after the previous
                    // one completes, so downloads run strictly one at a time.
                    Observable.create(DownloadSubscribe(activity, it, saveFile))
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<FileBean> {
                    override fun onError(e: Throwable) {
                        // An error from any item ends the whole batch; beans already collected are
                        // not passed on and the complete listener is not called.
                        downloadErrorListener?.invoke()
                    }

                    override fun onComplete() {
                        // Called once after the last item; with an empty input list it fires at
                        // once with an empty list.
                        downloadCompleteListener?.invoke(pathList)
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(bean: FileBean) {
                        pathList.add(bean)
                    }
                })
        }
    }

    /**
     * 逐个上传文件
     * @param uploads 待上传文件列表
     * @param uploadProgressListener 上传进度回调
     * @param uploadErrorListener 上传异常回调
     * @param uploadCompleteListener 上传完成回调
     */
    fun uploadFile(
        uploads: List<FileBean>,
        uploadProgressListener: ((Int, FileBean) -> Unit)? = null,
        uploadErrorListener: ((Int, List<FileBean>) -> Unit)? = null,
        uploadCompleteListener: ((List<FileBean>) -> Unit)? = null
    ) {
        // index counts the completions seen so far; it feeds the progress formula and is what the
        // error listener receives.
        var index = 0
        var progress = 0
        Observable.fromIterable(uploads)
            .observeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .concatMap {
                // Each upload starts only after the previous UploadSubscribe completes, because
                // concatMap runs them in sequence.
                Observable.create(UploadSubscribe(it))//逐一上传
            }
            .subscribe(object : Observer<FileBean> {
                override fun onError(e: Throwable) {
                    // index here is the number of completions counted before the error arrived.
                    uploadErrorListener?.invoke(index, uploads)
                }

                override fun onComplete() {
                    // Receives the original uploads list, not the beans emitted along the way.
                    uploadCompleteListener?.invoke(uploads)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(bean: FileBean) {
                    // A bean that reports completion with progress 0 marks the end of one file and
                    // advances index.
                    if (bean.progress == 0 && bean.uploadComplete) index++
                    progress = (100 / uploads.size) * index + bean.progress / uploads.size
                    uploadProgressListener?.invoke(progress, bean)
                }
            })
    }

    /**
     * 使用RxFFmpeg压缩视频
     * @param path 视频文件地址
     * @param progressListener 进度回调
     * @param errorListener 压缩异常回调
     * @param completeListener 压缩完成回调
     */
    fun compressVideo(
        context: Context?, path: String, progressListener: ((Int) -> Unit)? = null,
        errorListener: ((String) -> Unit)? = null,
        completeListener: ((String) -> Unit)? = null
    ) {
        if (context != null) {
            // Output lands in the app's external Movies folder as result_ plus the source name,
            // e.g. clip.mp4 becomes .../Movies/result_clip.mp4.
            val destPath =
                context.getExternalFilesDir(Environment.DIRECTORY_MOVIES).toString() + "/result_" + File(
                    path
                ).name
            // Arguments are appended one token at a time: scale to width 720 with an even height
            // that keeps the aspect ratio, the superfast encoder preset, constant rate factor 30
            // and 128k audio.
            val commandList = RxFFmpegCommandList()
            commandList.append("-i")
            commandList.append(path)
            commandList.append("-vf")
            commandList.append("scale=720:-2")
            commandList.append("-preset")
            commandList.append("superfast")
            commandList.append("-crf")
            commandList.append("30")
            commandList.append("-b:a")
            commandList.append("128k")
            commandList.append(destPath)
            RxFFmpegInvoke.getInstance().runCommandRxJava(commandList.build())
                .subscribe(object : RxFFmpegSubscriber() {
                    override fun onFinish() {
                        // onFinish hands back destPath exactly as computed above.
                        completeListener?.invoke(destPath)
                    }

                    override fun onProgress(progress: Int, progressTime: Long) {
                        progressListener?.invoke(progress)
                    }

                    // Cancellation calls no listener.
                    override fun onCancel() {
                    }

                    override fun onError(message: String) {
                        errorListener?.invoke(message)
                    }
                })
        }
    }

    /**
     * 保存技师认证、打卡等图片文件
     * @param context 上下文
     * @param bitmap 图片Bitmap
     * @param compressCompleteListener 压缩结束回调
     */
    fun saveMassagistAuthPunchImage(context: Context?, bitmap: Bitmap, compressCompleteListener: (File?) -> Unit) {
        // A null context makes the call a no-op, and the listener is never invoked.
        if (context != null) {
            val dir = getMassagistAuthPunchFile()
            try {
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                // The name comes from the current time in milliseconds, so two saves in the same
                // millisecond write to the same file.
                val fileName = System.currentTimeMillis().toString() + ".jpg"
                val file = File(dir, fileName)
                val fos = FileOutputStream(file)
                // Quality 100 first writes a full JPEG; Luban then does the actual size reduction.
                val isSucceed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
                if (isSucceed) {
                    Luban.with(context)
                        .load(file)
                        .ignoreBy(100)
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {
                            }

                            override fun onSuccess(index: Int, compressFile: File) {
                                // The compressed file may sit in Luban's own cache folder rather
                                // than auth_punch; deleteMassagerAuthPunchImage clears that folder
                                // too.
                                compressCompleteListener.invoke(compressFile)
                            }

                            override fun onError(index: Int, e: Throwable) {
                                LogUtils.e("压缩异常 = $e")
                                compressCompleteListener.invoke(null)
                            }
                        }).launch()
                } else {
                    // Each failure path still invokes the listener with null, so callers get a
                    // callback on failure as well.
                    compressCompleteListener.invoke(null)
                }
            } catch (e: Exception) {
                LogUtils.e("技师认证、打卡保存异常 Exception = $e")
                compressCompleteListener.invoke(null)
            }
        }
    }

    /**
     * 删除技师认证、打卡的图片缓存和压缩缓存
     */
    fun deleteMassagerAuthPunchImage(context: Context?) {
        // Only plain files are removed from both folders; subfolders and the folders themselves
        // stay.
        if (context != null) {
            try {
                val dir = getMassagistAuthPunchFile()
                val compressCacheDir = getLuBanCompressFile()
                if (dir.exists()) {
                    dir.listFiles()?.forEach {
                        if (it.isFile) it.delete()
                    }
                }
                if (compressCacheDir.exists()) {
                    compressCacheDir.listFiles()?.forEach {
                        if (it.isFile) it.delete()
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("删除技师认证、打卡图片异常 Exception = $e")
            }
        }
    }

    /**
     * 删除文件
     * @param file 待删除文件
     */
    fun deleteFile(file: File?) {
        // Null and directories are ignored, and the result of delete is not checked.
        if (file != null && file.isFile) {
            file.delete()
        }
    }

    /**
     * 删除目录下所有文件
     */
    fun deleteDirAllFile(dir: File?) {
        // Removes only top-level files; nested directories and their contents are left in place.
        if (dir != null && dir.isDirectory) {
            dir.listFiles()?.forEach {
                if (it.isFile) it.delete()
            }
        }
    }

    /**
     * 保存图片文件(下载、转发等)
     * @param context 上下文
     * @param imageName 图片名称
     * @param imageFile 图片文件
     * @param imageFileBitmap 图片文件的Bitmap
     * @param imageFileExistsTips 图片文件存在时的提示文本
     */
    fun saveImageFileToExternal(
        context: Context?,
        imageName: String,
        imageFile: File? = null,
        imageFileBitmap: Bitmap? = null,
        imageFileExistsTips: Int = R.string.file_exists
    ) {

        if (context != null) {
            // With both sources given, the Q path copies imageFile byte for byte while the older
            // path re-encodes imageFileBitmap.
            if (imageFileBitmap == null && imageFile == null) {
                R.string.file_error.showToast()
                return
            }
            // Scoped storage from Q onward routes the write through MediaStore; earlier versions
            // write into the public Pictures folder directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveFileToExternalOfQ(
                    context,
                    imageName,
                    imageFile,
                    imageFileBitmap
                )
            } else {
                saveFileToExternalOfQBelow(
                    context,
                    imageName,
                    imageFile,
                    imageFileBitmap,
                    imageFileExistsTips
                )
            }
        }

    }

    /**
     *  保存文件到外部 Android 版本在Q上，通过ContentResolver写入媒体库
     */
    private fun saveFileToExternalOfQ(
        context: Context, imageName: String,
        imageFile: File? = null,
        imageFileBitmap: Bitmap? = null,
    ) {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        var file: File? = imageFile
        try {
            val contentResolver = context.contentResolver
            val contentValues = ContentValues()
            contentValues.apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
                put(MediaStore.Images.Media.DESCRIPTION, imageName)
                // The media store takes a concrete image type, not the "image/*" wildcard.
                put(MediaStore.Images.Media.MIME_TYPE, java.net.URLConnection.guessContentTypeFromName(imageName) ?: "image/jpeg")
                // Places the new entry under the Pictures subfolder from getPublicFileQPath.
                put(MediaStore.Images.Media.RELATIVE_PATH, getPublicFileQPath())
            }
            // The !! turns a failed insert into an exception, which the catch below turns into the
            // failure toast.
            val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)!!
            outputStream = contentResolver.openOutputStream(uri)
            //未传入文件时，先将Bitmap保存到默认缓存目录，再从该文件读取
            if (file == null) {
                // The bitmap is saved under imageName in the cache folder and read back, so both
                // sources share one copy loop; if that cache file already exists,
                // saveImageFileToInterior keeps it and the older file is copied.
                saveImageFileToInterior(getDefaultCacheFile(), imageName, imageFileBitmap!!)
                file = File(getDefaultCacheFile(), imageName)
            }
            inputStream = FileInputStream(file)
            val BUFFER_SIZE = 1024
            val buffer = ByteArray(BUFFER_SIZE)
            var len: Int
            // Bytes are copied unchanged, so the file keeps its own encoding.
            while (inputStream.read(buffer).also { len = it } != -1) {
                outputStream?.write(buffer, 0, len)
            }
            R.string.save_succeed.showToast()
        } catch (e: Exception) {
            LogUtils.e("文件保存失败 = $e")
            R.string.save_failure.showToast()
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    }

    /**
     * 保存文件到外部 Android 版本小于Q
     */
    private fun saveFileToExternalOfQBelow(
        context: Context, imageName: String,
        imageFile: File? = null,
        imageFileBitmap: Bitmap? = null,
        imageFileExistsTips: Int = R.string.file_exists
    ) {
        var stringFos: FileOutputStream? = null
        try {
            val dir = getPublicFile()
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val file = File(getPublicFile(), imageName)
            //文件存在，直接返回，不进行写入操作
            if (file.exists()) {
                imageFileExistsTips.showToast()
                return
            }
            stringFos = FileOutputStream(file)
            // A given bitmap takes precedence; otherwise imageFile is decoded from its path.
            val bitmap = imageFileBitmap?: BitmapFactory.decodeFile(imageFile?.absolutePath)
            //压缩并转换图片格式
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stringFos)
            val uri = Uri.fromFile(file)
            // The scan broadcast makes the new file appear in the gallery on these older versions.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            R.string.save_succeed.showToast()
        } catch (e: Exception) {
            LogUtils.e("文件保存失败 = $e")
            R.string.save_failure.showToast()
        } finally {
            stringFos?.close()
        }
    }

    /**
     * 保存图片文件
     * @param dirFile 存储目录
     * @param fileName 文件名称
     * @param fileBitmap 文件数据对象,Bitmap
     */
    @Throws(FileNotFoundException::class)
    private fun saveImageFileToInterior(dirFile: File, fileName: String, fileBitmap: Bitmap) {
        // Creates the directory chain on demand, so callers may pass a folder that does not exist
        // yet.
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        val file = File(dirFile.absolutePath, fileName)
        // An existing file is kept as it is, so a second save under the same name does not refresh
        // its content.
        if (!file.exists()) {
            // use closes the stream even if compress throws, and the FileNotFoundException is left
            // to the caller.
            FileOutputStream(file).use { fos ->
                //压缩并转换图片格式
                fileBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
        }
    }

    /**
     * 获取默认的下载/上传临时文件
     */
    fun getDefaultCacheFile(): File {
        // Download and upload temporaries live in the sst folder of the external cache directory,
        // taken from the context in ContextUtils.
        return File(ContextUtils.getInstance.getContext().externalCacheDir, "sst")
    }


    /**
     * 获取技师认证、打卡的图片保存文件
     */
    private fun getMassagistAuthPunchFile(): File {
        // Full-size auth and punch photos are written here before Luban compresses them.
        return File(ContextUtils.getInstance.getContext().externalCacheDir, "auth_punch")
    }

    /**
     * 获取鲁班压缩的缓存文件
     */
    private fun getLuBanCompressFile(): File {
        // Luban's cache folder, cleared together with auth_punch by deleteMassagerAuthPunchImage.
        return File(ContextUtils.getInstance.getContext().externalCacheDir, "luban_disk_cache")
    }

    /**
     * 获取相册文件
     */
    fun getMassagistPhotoAlbumFile(): File {
        // Resolved under the same external cache root as the other private folders.
        return File(ContextUtils.getInstance.getContext().externalCacheDir, "album")
    }

    /**
     * 获取公有文件
     */
    private fun getPublicFile(): File {
        // Used only below Q; the folder sits inside the shared Pictures directory.
        return File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "33App")
    }

    /**
     * 获取公有文件 Q之上
     */
    private fun getPublicFileQPath(): String {
        // Relative form of the same Pictures subfolder, which is the form MediaStore RELATIVE_PATH
        // takes on Q and later.
        return Environment.DIRECTORY_PICTURES + "/" + "33App"
    }


}
