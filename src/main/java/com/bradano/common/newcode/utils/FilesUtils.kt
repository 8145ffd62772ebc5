/*
 * Names the cache locations under the external cache directory and manages the technician
 * auth/punch images. saveMassagerAuthPunchImage writes a bitmap to auth_punch_cache and hands it
 * to Luban for compression, reporting through a callback. deleteMassagerAuthPunchImage clears the
 * files in auth_punch_cache and luban_disk_cache. The getters only build File objects and never
 * create directories.
 */
package com.bradano.common.newcode.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap

import java.io.File
import java.io.FileOutputStream

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 文件保存相关工具类
 */
object FilesUtils {

    /**
     * 获取首页启动弹框广告缓存路径
     */
    fun getLauncherImagePath(context: Context): String? {
        // Points to the same location as getLauncherImageFile, returned as an absolute path
        // string.
        return File(context.externalCacheDir, "launcher_cache").absolutePath
    }

    /**
     * 获取首页启动弹框广告缓存File
     */
    fun getLauncherImageFile(context: Context): File {
        return File(context.externalCacheDir, "launcher_cache")
    }

    /**
     * 获取技师认证、打卡缓存路径
     */
    fun getMassagerAuthPunchPath(context: Context): String? {
        return File(context.externalCacheDir, "auth_punch_cache").absolutePath
    }

    /**
     * 获取压缩路径
     */
    private fun getLuBanCompressPath(context: Context): File {
        return File(context.externalCacheDir, "luban_disk_cache")
    }

    /**
     * 获取技师认证、打卡缓存File
     */
    private fun getMassagerAuthPunchFile(context: Context): File {
        return File(context.externalCacheDir, "auth_punch_cache")
    }

    /**
     * 获取默认的包缓存路径
     */
    fun getDefaultCacheFile(context: Context): File {
        return File(context.externalCacheDir, "sst")
    }

    /**
     * 获取默认的视频简历
     */
    fun getVideoCacheFile(context: Context): File {
        return File(context.externalCacheDir, "video_cache")
    }

    /**
     * 获取默认的视频封面
     */
    fun getPosterCacheFile(context: Context): File {
        return File(context.externalCacheDir, "poster_cache")
    }

    /**
     * 保存技师认证、打卡Tag图片
     * @param context Context
     * @param bitmap Bitmap
     */
    @SuppressLint("CheckResult")
    fun saveMassagerAuthPunchImage(context: Context, bitmap: Bitmap, compressListener: (file: File?) -> Unit) {
        // Saves a JPEG, then Luban compresses it; compressListener receives the file, or null when
        // saving or compression fails.
        val appDir = getMassagerAuthPunchFile(context)
        try {
            // The directory is created on demand because the getters never create it; mkdirs also
            // makes any missing parents.
            if (!appDir.exists()) {
                appDir.mkdirs()
            }
            // The millisecond timestamp is the file name, so two saves in the same millisecond
            // write to the same file.
            val fileName = "${System.currentTimeMillis()}.jpg"
            val file = File(appDir, fileName)
            val fos = FileOutputStream(file)
            // use closes the stream even if compress throws; the flag it returns is compress's
            // result, kept after the flush.
            val isSuccess = fos.use {
                val encoded = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                encoded
            }
            // Luban starts only when the JPEG encode succeeded; the quality-100 original stays in
            // auth_punch_cache after compression.
            if (isSuccess) {
                Luban.with(context).load(file)
                    .ignoreBy(100)
                    .setCompressListener(object : OnCompressListener{
                        override fun onStart() {

                        }

                        // Receives Luban's output file and passes it on unchanged.
                        override fun onSuccess(file: File?) {
                            compressListener(file)
                        }

                        // On compression failure the error is logged and compressListener
                        // receives null.
                        override fun onError(e: Throwable?) {
                            MLogger.e("压缩异常 = $e")
                            compressListener(null)
                        }

                    })
                    .launch()
            }
        } catch (e: Exception) {
            // Write errors are logged; compressListener receives null.
            MLogger.e("技师认证、打卡保存异常 Exception = $e")
            compressListener(null)
        }
    }

    /**
     * 删除技师认证、打卡Tag图片
     * @param context Context
     */
    fun deleteMassagerAuthPunchImage(context: Context) {
        try {
            val appDir = getMassagerAuthPunchFile(context)
            val compressAppDir = getLuBanCompressPath(context)
            // Only plain files directly inside each directory are deleted; subdirectories stay.
            if (appDir.exists()) {
                appDir.listFiles()?.forEach {
                    if (it.isFile) {
                        it.delete()
                    }
                }
            }
            if (compressAppDir.exists()) {
                // An exception in either loop ends the remaining deletions and is only logged.
                compressAppDir.listFiles().forEach {
                    if (it.isFile) {
                        it.delete()
                    }
                }
            }
        } catch (e: Exception) {
            MLogger.e("删除技师认证、打卡图片异常 Exception = $e")
        }
    }
}
