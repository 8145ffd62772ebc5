/*
 * Copies a selected file into the app sandbox and reports the original path paired with the path
 * of the sandbox copy.
 */
package com.bradano.common.utils.pictureselector

import android.content.Context

import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

/**
 * 加载沙盒图片
 */
class PictureSelectorSandboxFileEngine : UriToFileTransformEngine {

    override fun onUriToFileAsyncTransform(
        context: Context,
        srcPath: String,
        mineType: String,
        call: OnKeyValueResultCallbackListener?
    ) {
        // The copy runs on the calling thread and finishes before the callback fires; with a null
        // callback the result is dropped.
        val toSandboxPath = SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType)
        call?.onCallback(srcPath, toSandboxPath)
    }
}
