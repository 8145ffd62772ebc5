/*
 * Uri-to-file engine that copies the selected file into the app sandbox and reports the copy's
 * path, keyed by the original source path.
 */
package com.zenrinex.massagist.utils.pictureselector

import android.content.Context
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

/**
 * 沙盒将Uri转换文件
 */
class PictureSelectorSandboxFileEngine : UriToFileTransformEngine {
    override fun onUriToFileAsyncTransform(
        context: Context?,
        srcPath: String?,
        mineType: String?,
        call: OnKeyValueResultCallbackListener?,
    ) {
        // The copy runs on the calling thread, and the callback is invoked once before this method
        // returns.
        val sandboxPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
        call?.onCallback(
            srcPath,
            sandboxPath
        )
    }
}
