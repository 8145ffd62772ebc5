/*
 * Saves, compresses and deletes images in the app's external cache folders, and copies images into
 * the shared Pictures collection. The punch-image save writes a maximum-quality JPEG to a
 * timestamped file. It then hands that file to Luban and reports the compressed file, or null on
 * failure, through a callback. The external save uses a MediaStore insert on Android 10 and later,
 * and a direct file write plus a media-scan broadcast below it. Every folder helper only builds a
 * File under externalCacheDir with a fixed name, and the delete helpers remove regular files
 * inside those folders while leaving the folders in place.
 */
package com.bradano.common.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import com.bradano.common.R
import com.bradano.httpapi.utils.LogUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

object FilesUtils {


    /**
     * 保存技师认证、打卡图片  ，存放于私有外部存储
     * @param context 上下文
     * @param bitmap 图片
     */
    fun saveMassagerAuthPunchImage(context: Context?, bitmap: Bitmap, compressListener: (File?) -> Unit) {
        // A null context ends the call before anything is written, and the callback is not
        // invoked, so a caller waiting on it gets no result.
        if (context == null) return
        val massagerAuthPunchPath = getMassagerAuthPunchFile(context)
        try {
            //当图片不存在时，创建对应文件夹
            if (!massagerAuthPunchPath.exists()) massagerAuthPunchPath.mkdirs()
            //图片名称
            val imgName = "${System.currentTimeMillis()}.jpg"
            val imgFile = File(massagerAuthPunchPath, imgName)
            //文件输出流
            val fileOutputStream = FileOutputStream(imgFile)
            // Quality 100 keeps the first write at full quality, leaving size reduction to Luban
            // below; compress returns false when the bitmap cannot be written, which leads to a
            // null callback.
            val result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            // The stream is flushed and closed before Luban reads the file, so the compressor sees
            // the complete JPEG.
            fileOutputStream.flush()
            fileOutputStream.close()
            //压缩存储成功后
            if (result) {
                // Luban's ignoreBy(100) leaves files of 100 KB or less uncompressed; compression
                // runs asynchronously, so this method returns before the outcome is known, and
                // only onSuccess or onError reports it.
                Luban.with(context).load(imgFile).ignoreBy(100).setCompressListener(object : OnCompressListener {
                    override fun onStart() { }

                    // index is the position in Luban's load list; only one file is loaded here, so
                    // it is not used.
                    override fun onSuccess(index: Int, compressFile: File) {
                        compressListener(compressFile)
                    }

                    override fun onError(index: Int, e: Throwable) {
                        LogUtils.e("压缩异常 = $e")
                        compressListener(null)
                    }
                }).launch()
            } else {
                compressListener(null)
            }
        } catch (e: Exception) {
            LogUtils.e("技师认证、打卡保存异常 Exception = $e")
            compressListener(null)
        }
    }

    /**
     * 删除技师认证、打卡图片
     * @param context 上下文
     */
    fun deleteMassagerAuthPunchImage(context: Context?) {
        if (context == null) return
        try {
            val authPunchFile = getMassagerAuthPunchFile(context)
            val compressPath = getLuBanCompressPath(context)
            // Clears both the raw JPEGs and the files under luban_disk_cache; subfolders and the
            // two folders themselves are kept.
            if (authPunchFile.exists()) authPunchFile.listFiles()?.forEach { if (it.isFile) it.delete() }
            if (compressPath.exists()) compressPath.listFiles().forEach { if (it.isFile) it.delete() }
        } catch (e: Exception) {
            LogUtils.e("删除技师认证、打卡图片异常 Exception = $e")
        }
    }

    /**
     * 保存图片到外部
     * 适配10.0以上，使用公共空间
     * 10.0以下，使用 WRITE_EXTERNAL_STORAGE 来保存
     *
     * @param imageFile 保存在内部的文件
     * @param imageFileBitmap 图片
     * @param imageName   图片名称
     * @param imageFileExistsTips 文件已存在提示
     */
    fun saveImageFileToExternal(context: Context?, imageName: String, imageFile: File? = null,
                                imageFileBitmap: Bitmap? = null, imageFileExistsTips: Int = R.string.file_exists) {
        if (context == null) return
        // At least one source is required; when both are given, the Android 10+ path prefers
        // imageFile, while the older path prefers imageFileBitmap.
        if (imageFileBitmap == null && imageFile == null) {
            ToastUtil.showToast(context, context.getString(R.string.file_error))
            return
        }
        // Q is API 29; imageFileExistsTips matters only on the older path, because the MediaStore
        // insert does not check whether the name already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveFileToExternalOfQ(context, imageName, imageFile, imageFileBitmap)
        } else {
            saveFileToExternalOfQBelow(context, imageName, imageFile, imageFileBitmap, imageFileExistsTips)
        }
    }

    /**
     * 适配10.0以上
     * @param context 上下文
     * @param imageFile 文件
     * @param imageName   图片名称
     * @param imageFileBitmap 图片
     */
    private fun saveFileToExternalOfQ(context: Context, imageName: String, imageFile: File? = null, imageFileBitmap: Bitmap? = null) {
        //文件输出流
        var outputStream: OutputStream? = null
        //文件输入流
        var inputStream: FileInputStream? = null
        try {
            //图片保存在公共空间，WRITE_EXTERNAL_STORAGE 不再受约束
            val fileContentResolver = context.contentResolver
            //文件详情
            val contentValues = ContentValues()
            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
            contentValues.put(MediaStore.Images.Media.DESCRIPTION, imageName)
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/*")
            // RELATIVE_PATH puts the entry in a fixed subfolder of Pictures; this column is only
            // available from API 29, which matches this branch.
            contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/33oncall")
            //使用MediaStore获取系统公共空间
            val uri = fileContentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            outputStream = fileContentResolver.openOutputStream(uri!!)
            var imgFile = imageFile
            //如果文件不存在就保存到内部，再复制过来
            if (imgFile == null) {
                // The bitmap is first written into the default cache folder under imageName and
                // then reopened as a file; saveImageFileToInterior skips the write if that name
                // already exists, so an older file with the same name would be copied instead.
                saveImageFileToInterior(getDefaultCacheFile(context), imageName, imageFileBitmap!!)
                imgFile = File(getDefaultCacheFile(context).absolutePath+"/"+imageName)
            }
            inputStream = FileInputStream(imgFile!!)
            var length = 0
            val buffer = ByteArray(1024)
            // Copies in 1 KB chunks; the also assigns each read count, so only the bytes actually
            // read are written, and -1 ends the loop at end of stream.
            while (inputStream.read(buffer).also { length = it } != -1) { outputStream?.write(buffer, 0, length) }
            ToastUtil.showToast(context, context.getString(R.string.save_succeed))
        } catch (e: Exception) {
            MLogger.e("文件保存失败 = $e")
            ToastUtil.showToast(context, context.getString(R.string.save_failure))
        } finally {
            inputStream?.close()
            outputStream?.close()
        }
    }

    /**
     * 适配10.0以下
     * @param context 上下文
     * @param imageFile 文件
     * @param imageName   图片名称
     * @param imageFileBitmap 图片
     * @param imageFileExistsTips 文件已存在提示
     */
    private fun saveFileToExternalOfQBelow(context: Context, imageName: String, imageFile: File? = null,
                                           imageFileBitmap: Bitmap? = null, imageFileExistsTips: Int = R.string.file_exists) {
        //文件输出流
        var outputStream: FileOutputStream? = null
        try {
            val externalPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path+"/33oncall/"
            //创建文件路径
            val filePath = File(externalPath)
            if (!filePath.exists()) filePath.mkdirs()
            val file = File(externalPath+imageName)
            // An existing file with the same name is not overwritten; the caller's string resource
            // is shown and nothing is written.
            if (file.exists()) {
                ToastUtil.showToast(context, context.getString(imageFileExistsTips))
                return
            }
            outputStream = FileOutputStream(file)
            //文件图片
            val bitmap = imageFileBitmap ?: BitmapFactory.decodeFile(imageFile?.absolutePath)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            val uri = Uri.fromFile(file)
            // The media-scan broadcast asks the system to index the new file so it shows up in
            // galleries.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
            ToastUtil.showToast(context, context.getString(R.string.save_succeed))
        } catch (e: Exception) {
            MLogger.e("文件保存失败 = $e")
            ToastUtil.showToast(context, context.getString(R.string.save_failure))
        } finally {
            outputStream?.close()
        }
    }

    /**
     * 保存图片文件到内部
     * getFilesDir：获取app内部存储 data/data/pkg/files ，应用(软件)在被卸载时，该目录会全部清除。
     * getExternalFilesDir：获取Android/data/pkg/files 获取该目录下的文件在退出应用时，该目录下的内容依然存在。
     * getCacheDir：获取app内部存储 data/data/pkg  cache ，应用(软件)在被卸载时，该目录下的缓存会全部清除。
     * getExternalCacheDir：获取Android/data/packageName/cache 应用(软件)在被卸载时，该目录下的缓存会全部清除。
     * @param dirFile 文件夹
     * @param fileName 文件名称
     * @param fileBitmap 文件图片
     */
    fun saveImageFileToInterior(dirFile: File, fileName: String, fileBitmap: Bitmap) {
        //当图片不存在时，创建对应文件夹
        if (!dirFile.exists()) dirFile.mkdirs()
        //文件路径及名称
        val file = File(dirFile.absolutePath, fileName)
        //保存到内部
        if (!file.exists()) {
            // Only a missing file is written, and an existing one is kept as is; use closes the
            // stream even if compress throws, and with no catch here the exception reaches the
            // caller.
            FileOutputStream(file).use { fos ->
                fileBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
        }
    }

    /**
     * 删除文件
     * @param file 文件
     */
    fun deleteFile(file: File?) {
        // Only regular files are deleted: null and directories are ignored, and the result of
        // delete is discarded.
        if (file != null && file.isFile) file.delete()
    }

    /**
     * 删除文件夹内文件
     * @param dir 文件夹
     */
    fun deleteDirAllFile(dir: File?) {
        if (dir == null || !dir.isDirectory) return
        // The deletion is not recursive, so subfolders and their contents stay; a null from
        // listFiles is treated as an empty folder.
        dir.listFiles()?.forEach { if (it.isFile) it.delete() }
    }



    /**
     * 桌面壁纸
     */
    fun getLauncherImagePath(context: Context): String { return File(context.externalCacheDir, "launcher_cache").absolutePath }
    /**
     * Both launcher helpers point at the same folder, one as a path string and one as a File; if
     * externalCacheDir is null, File(null, name) resolves the name relative to the working
     * directory.
     */
    fun getLauncherImageFile(context: Context): File { return File(context.externalCacheDir, "launcher_cache") }

    /**
     * 技师认证
     */
    fun getMassagerAuthPunchPath(context: Context): String { return File(context.externalCacheDir, "auth_punch_cache").absolutePath }
    /**
     * This is the File form of the path above, used by both the save and the delete of punch
     * images.
     */
    private fun getMassagerAuthPunchFile(context: Context): File { return File(context.externalCacheDir, "auth_punch_cache") }
    /**
     * This folder is cleared together with the punch folder in deleteMassagerAuthPunchImage.
     */
    private fun getLuBanCompressPath(context: Context): File { return File(context.externalCacheDir, "luban_disk_cache") }


    /**
     * 分享
     */
    fun getDefaultCacheFile(context: Context): File { return File(context.externalCacheDir, "sst") }
    /**
     * These helpers only build paths and never create the folders, so a writer must call mkdirs
     * first, as saveImageFileToInterior does.
     */
    fun getVideoCacheFile(context: Context): File { return File(context.externalCacheDir, "video_cache") }
    fun getPosterCacheFile(context: Context): File { return File(context.externalCacheDir, "poster_cache") }

    // 客服微信二维码
    fun getCustomerServiceWxCodeFile(context: Context): File { return File(context.externalCacheDir, "customer_service_cache") }

    // 团队
    fun getMassagistImageFile(context: Context): File { return File(context.externalCacheDir, "MassagistImage") }
    fun getMassagistPhotoAlbumFile(context: Context): File { return File(context.externalCacheDir, "MassagistPhotoAlbum") }

}
