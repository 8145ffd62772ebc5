/*
 * Clears the app's external Downloads directory of the files directly inside it.
 */
package com.bradano.common.newcode.utils

import android.content.Context
import android.os.Environment

import java.io.File

/**
 * 文件下载相关工具类
 */
object DownloadFileUtils {

    /**
     * 删除外部应用私有目录下载Download目录下的指定文件夹下的所有文件
     * @param context Context
     */
    fun deleteDownloadFile(context: Context) {
        // A null directory or listing does nothing; subdirectories are skipped and the results of
        // delete are ignored.
        context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.listFiles()?.forEach{
            if (it.isFile) {
                it.delete()
            }
        }
    }
}
