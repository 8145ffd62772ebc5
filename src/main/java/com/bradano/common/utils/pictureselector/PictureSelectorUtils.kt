/*
 * Builds and launches the picture selector's gallery and preview screens with a shared
 * accent-coloured style, Glide image loading and sandbox copying. The gallery call attaches
 * compression and cropping engines only when asked. It then turns the chosen media into file
 * paths, preferring the compressed path, then the cropped path, then the sandbox path, then the
 * original, and hands them to whichever result lambdas the caller supplied. In single-pick mode, a
 * video must last 5 to 15 whole seconds before any path is delivered. The preview call shows a
 * given media list and forwards delete events by position.
 */
package com.bradano.common.utils.pictureselector

import android.content.Context
import android.os.Build

import com.bradano.common.R
import com.bradano.common.extension.resIdToColorId
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.showToast
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DateUtils

import java.util.concurrent.TimeUnit

object PictureSelectorUtils {

    /**
     * Assembles the title bar, bottom bar and main list styles into one selector style. Colour
     * parameters are resource ids turned into colour values with resIdToColorId. The drawable
     * parameters are passed on unchanged as resource ids.
     */
    private fun ofDefaultUIStyle(
        mainColor: Int = R.color.red_ff0036,
        bottomSelectNumRes: Int = R.drawable.shape_empty,
        previewSelectBackground: Int = R.drawable.shape_empty,
        selectBackground: Int = R.drawable.shape_empty
    ): PictureSelectorStyle {
        val selectorStyle = PictureSelectorStyle()
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.titleBackgroundColor = mainColor.resIdToColorId()
        titleBarStyle.titleLeftBackResource = R.drawable.ps_ic_normal_back
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.bottomPreviewNormalTextColor = R.color.gray_9B9B9B.resIdToColorId()
        bottomNavBarStyle.bottomPreviewSelectTextColor = mainColor.resIdToColorId()
        bottomNavBarStyle.bottomNarBarBackgroundColor = R.color.white.resIdToColorId()
        bottomNavBarStyle.bottomSelectNumResources = bottomSelectNumRes
        bottomNavBarStyle.bottomEditorTextColor = R.color.gray_53575e.resIdToColorId()
        bottomNavBarStyle.bottomOriginalTextColor = R.color.gray_53575e.resIdToColorId()
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.statusBarColor = R.color.white.resIdToColorId()
        selectMainStyle.selectNormalTextColor = R.color.gray_9B9B9B.resIdToColorId()
        selectMainStyle.selectTextColor = mainColor.resIdToColorId()
        selectMainStyle.previewSelectBackground = previewSelectBackground
        selectMainStyle.selectBackground = selectBackground
        // The text of the confirm button is read from the string resource when the style is built.
        selectMainStyle.selectText = R.string.ps_completed.resIdToString()
        selectMainStyle.mainListBackgroundColor = R.color.white.resIdToColorId()
        selectorStyle.titleBarStyle = titleBarStyle;//设置标题栏样式
        selectorStyle.bottomBarStyle = bottomNavBarStyle;//设置底部导航栏样式
        selectorStyle.selectMainStyle = selectMainStyle;//设置主界面相关样式
        return selectorStyle;
    }

    /**
     * 统一调用入口
     * @param context
     * @param selectMimeType SelectMimeType.ofImage() 单类型
     * SelectMimeType.ofAll() 显示图片视频
     * SelectMimeType.ofVideo() 显示视频
     */
    fun pictureSelectorShow(
        context: Context?,
        selectMimeType: Int = SelectMimeType.ofImage(),
        mainColor: Int = R.color.red_ff0036,
        bottomSelectNumRes: Int = R.drawable.shape_empty,
        previewSelectBackground: Int = R.drawable.shape_empty,
        selectBackground: Int = R.drawable.shape_empty,
        selectedData: MutableList<LocalMedia>? = null,
        maxSelectNumber: Int = 1,
        minSelectNumber: Int = 1,
        imageSpanCount: Int = 4,
        selectionMode: Int = 2,
        isCamera: Boolean = false,
        isGif: Boolean = false,
        isPreviewImage: Boolean = true,
        isCompress: Boolean = true,
        isCrop: Boolean = false,
        resultPathListener: ((path: String) -> Unit)? = null,
        resultPathDurationListener: ((path: String, duration: String) -> Unit)? = null,
        resultPathListListener: ((paths: MutableList<String>) -> Unit)? = null,
        resultLocalMediaListListener: ((result: MutableList<LocalMedia>?) -> Unit)? = null
    ) {
        // With a null context nothing is launched and no listener is ever called.
        context?.also {
            val builder = PictureSelector.create(it)
                .openGallery(selectMimeType)
                .setSelectorUIStyle(
                    ofDefaultUIStyle(
                        mainColor,
                        bottomSelectNumRes,
                        previewSelectBackground,
                        selectBackground
                    )
                )
                .setMaxSelectNum(maxSelectNumber)
                .setMinSelectNum(minSelectNumber)
                .setImageSpanCount(imageSpanCount)
                .setSelectionMode(selectionMode)
                .isGif(isGif)
                .isPreviewImage(isPreviewImage)
                .isDisplayCamera(isCamera)
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .setSandboxFileEngine(PictureSelectorSandboxFileEngine())
                .setSelectedData(selectedData)
            // The compression and cropping engines are added to the builder only when requested;
            // mainColor is passed to the crop engine as well.
            if (isCompress) {
                builder.setCompressEngine(PictureSelectorImageFileCompressEngine())
            }
            if (isCrop) {
                builder.setCropEngine(PictureSelectorImageFileCropEngine(mainColor))
            }
            builder.forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // The raw LocalMedia list reaches this listener first, in both modes. This
                    // happens even when result is null or when the duration check below rejects a
                    // video.
                    resultLocalMediaListListener?.invoke(result)
                    // Single mode is chosen by maxSelectNumber alone, not by selectionMode, so any
                    // call with a maximum of 1 takes this branch.
                    if (maxSelectNumber == 1) {//单选
                        // 优先取压缩结果，Android 10 及以上取沙盒路径，否则取原路径
                        result?.get(0)?.let { item ->
                            val path = if (item.isCompressed)
                                item.compressPath
                            else if (item.isCut) item.cutPath
                            else if (Build.VERSION.SDK_INT > 28) item.sandboxPath else item.path
                            // The duration limits apply only to videos picked in single mode;
                            // images skip straight to the path listeners.
                            if (PictureMimeType.isHasVideo(item.mimeType)) {
                                val duration = item.duration
                                // Duration is in milliseconds and toSeconds truncates. For
                                // example, 4999 ms gives 4 and is rejected, 15999 ms gives 15 and
                                // is accepted, and 16000 ms gives 16 and is rejected.
                                val longDurationSecond = TimeUnit.MILLISECONDS.toSeconds(duration)
                                if (longDurationSecond < 5) {
                                    showToast(R.string.video_time_tips_1)
                                    // return leaves onResult, so no path listener is called for a
                                    // rejected video, although the LocalMedia listener already
                                    // was.
                                    return
                                } else if (longDurationSecond > 15) {
                                    showToast(R.string.video_time_tips_2)
                                    return
                                }
                                val format = DateUtils.formatDurationTime(duration)
                                // For a video the duration listener is called first, and the plain
                                // path listeners below still run afterwards.
                                resultPathDurationListener?.invoke(path, format)
                            }
                            resultPathListener?.invoke(path)
                            // Single mode also feeds the list listener, with a one-element list,
                            // so one handler can serve both modes.
                            resultPathListListener?.invoke(mutableListOf(path))
                        }
                    } else {//多选
                        // A null or empty result calls no path listener in multi mode.
                        if (!result.isNullOrEmpty()) {
                            val selectedPaths: MutableList<String> = mutableListOf()
                            result.forEach { item ->
                                val path = if (item.isCompressed)
                                    item.compressPath
                                else if (item.isCut) item.cutPath
                                else if (Build.VERSION.SDK_INT > 28) item.sandboxPath else item.path
                                // The paths keep the order of the items in result.
                                selectedPaths.add(path)
                            }
                            resultPathListListener?.invoke(selectedPaths)
                        }
                    }
                }

                // Cancelling the selector calls none of the caller's listeners.
                override fun onCancel() {
                }
            })
        }
    }


    fun pictureSelectorPreview(
        context: Context?,
        mainColor: Int = R.color.red_ff0036,
        bottomSelectNumRes: Int = R.drawable.shape_empty,
        previewSelectBackground: Int = R.drawable.shape_empty,
        selectBackground: Int = R.drawable.shape_empty,
        position: Int = 0,
        isPreviewFullScreenMode: Boolean = true,
        isDisplayDelete: Boolean = false,
        list: MutableList<LocalMedia> = ArrayList(),
        deletePathListener: ((deletePosition: Int) -> Unit)? = null,
    ) {
        context?.also {
            // The preview uses the same style and Glide engine as the gallery, but no sandbox,
            // compression or crop engine.
            PictureSelector.create(it).openPreview()
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .setSelectorUIStyle(
                    ofDefaultUIStyle(
                        mainColor,
                        bottomSelectNumRes,
                        previewSelectBackground,
                        selectBackground
                    )
                )
                .isPreviewFullScreenMode(isPreviewFullScreenMode)
                .setExternalPreviewEventListener(object : OnExternalPreviewEventListener {
                    // Only the index within list is forwarded; keeping the caller's own data in
                    // step is left to deletePathListener.
                    override fun onPreviewDelete(position: Int) {
                        deletePathListener?.invoke(position)
                    }

                    // Returning false reports the long press as not handled by this listener.
                    override fun onLongPressDownload(media: LocalMedia?): Boolean {
                        return false
                    }
                })
                .startActivityPreview(position, isDisplayDelete, list as ArrayList<LocalMedia>)
        }

    }


}
