/*
 * Compression engine for the picture selector that runs the source Uris through Luban and reports
 * results through the selector's key-value callback. Each result is keyed by its source: the
 * compressed file's absolute path on success, or null on error. Output files get a CMP_ name
 * prefix plus the source's extension.
 */
package com.zenrinex.massagist.utils.pictureselector

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * 图片压缩引擎
 */
class PictureSelectorImageFileCompressEngine : CompressFileEngine {
    override fun onStartCompress(
        context: Context?,
        source: java.util.ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        Luban.with(context).load(source)
            .ignoreBy(100)
            .setRenameListener {
                val lastIndexOf = it.lastIndexOf(".")
                // The extension keeps its dot, so "photo.png" gives ".png"; a name with no dot
                // gets ".jpg".
                val extension = if (lastIndexOf != -1) it.substring(lastIndexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + extension
            }.setCompressListener(object : OnNewCompressListener {
                override fun onStart() {
                }

                override fun onSuccess(source: String?, compressFile: File?) {
                    call?.onCallback(source, compressFile?.absolutePath)
                }

                override fun onError(source: String?, e: Throwable?) {
                    call?.onCallback(source, null)
                }
            }).launch()
    }
}
