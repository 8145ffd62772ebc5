/*
 * Opens the PictureSelector gallery with one shared look and turns what the user picks into file
 * paths for the caller's listeners. A private builder assembles the title bar, bottom bar and main
 * selection styles from app colours, drawables and dimensions. The public entry point passes that
 * style, and the same instance to any crop engine, into the selector's builder chain and registers
 * a result callback. The callback first hands over the raw media list, then either one path (with
 * a video length check) or a list of paths, each picked in the order compressed, cropped, sandbox,
 * original.
 */
package com.zenrinex.massagist.utils.pictureselector

import android.content.Context
import android.os.Build
import com.bradano.common.extension.resIdToColorId
import com.bradano.common.extension.dimenResToInt
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.showToast
import com.bradano.httpapi.utils.ContextUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DateUtils
import com.zenrinex.massagist.R
import java.util.concurrent.TimeUnit

object PictureSelectorUtils {
    /**
     * Creates new style objects on every call, so each opened gallery gets its own instance, which
     * is also shared with any crop engine built for that call.
     */
    private fun ofDefaultUIStyle(): PictureSelectorStyle {
        val pictureSelectorStyle = PictureSelectorStyle()
        val titleBarStyle = TitleBarStyle()
        titleBarStyle.titleBackgroundColor = R.color.main_color.resIdToColorId()
        titleBarStyle.titleDrawableRightResource = R.drawable.ic_ps_arrows_down_white
        titleBarStyle.titleLeftBackResource = R.drawable.ps_ic_normal_back
        titleBarStyle.titleTextColor = R.color.white.resIdToColorId()
        // The dimension value is divided by the current scaledDensity and truncated to Int, so a
        // value of 54 at scaledDensity 3.0 sets 18, while 53 gives 17.66 and drops to 17.
        titleBarStyle.setTitleTextSize(
            (R.dimen.sp_18.dimenResToInt() / ContextUtils.getInstance.resources.displayMetrics.scaledDensity).toInt()
        )
        titleBarStyle.titleCancelTextColor = R.color.white.resIdToColorId()
        titleBarStyle.setTitleCancelTextSize(
            (R.dimen.sp_15.dimenResToInt() / ContextUtils.getInstance.resources.displayMetrics.scaledDensity).toInt()
        )
        titleBarStyle.isDisplayTitleBarLine = true

        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.bottomNarBarBackgroundColor = R.color.white.resIdToColorId()
        bottomNavBarStyle.bottomPreviewSelectTextColor = R.color.main_color.resIdToColorId()
        bottomNavBarStyle.bottomSelectNumResources = R.drawable.picture_my_num_oval_m
        bottomNavBarStyle.bottomPreviewNormalTextColor = R.color.gray_9B9B9B.resIdToColorId()
        // Every text size below is converted the same way as the title sizes, by dividing by
        // scaledDensity and truncating.
        bottomNavBarStyle.setBottomPreviewNormalTextSize(
            (R.dimen.sp_14.dimenResToInt() / ContextUtils.getInstance.resources.displayMetrics.scaledDensity).toInt()
        )
        bottomNavBarStyle.isCompleteCountTips = false
        bottomNavBarStyle.bottomEditorTextColor = R.color.gray_53575E.resIdToColorId()
        bottomNavBarStyle.setBottomEditorTextSize(
            (R.dimen.sp_14.dimenResToInt() / ContextUtils.getInstance.resources.displayMetrics.scaledDensity).toInt()
        )
        bottomNavBarStyle.bottomOriginalTextColor = R.color.gray_53575E.resIdToColorId()
        bottomNavBarStyle.setBottomOriginalTextSize(
            (R.dimen.sp_14.dimenResToInt() / ContextUtils.getInstance.resources.displayMetrics.scaledDensity).toInt()
        )

        val mainSelectStyle = SelectMainStyle()
        mainSelectStyle.statusBarColor = R.color.main_color.resIdToColorId()
        // The status bar uses main_color with the dark status bar mode turned off.
        mainSelectStyle.isDarkStatusBarBlack = false
        mainSelectStyle.selectNormalTextColor = R.color.gray_9B9B9B.resIdToColorId()
        mainSelectStyle.setSelectNormalTextSize(
            (R.dimen.sp_14.dimenResToInt() / ContextUtils.getInstance.resources.displayMetrics.scaledDensity).toInt()
        )
        mainSelectStyle.selectTextColor = R.color.main_color.resIdToColorId()
        mainSelectStyle.setSelectTextSize(
            (R.dimen.sp_14.dimenResToInt() / ContextUtils.getInstance.resources.displayMetrics.scaledDensity).toInt()
        )
        mainSelectStyle.previewSelectBackground = R.drawable.selector_picture_selector_m
        mainSelectStyle.selectBackground = R.drawable.selector_picture_selector_m
        // The label is resolved to a String when the style is built, not later by the selector.
        mainSelectStyle.selectText = R.string.ps_completed.resIdToString()
        mainSelectStyle.mainListBackgroundColor = R.color.white.resIdToColorId()

        pictureSelectorStyle.titleBarStyle = titleBarStyle
        pictureSelectorStyle.bottomBarStyle = bottomNavBarStyle
        pictureSelectorStyle.selectMainStyle = mainSelectStyle
        return pictureSelectorStyle
    }

    /**
     * With the defaults this opens a single image pick in a four-column grid with no camera, GIF
     * or crop. Which result branch runs depends on maxSelectNumber, not on selectionMode. A null
     * context opens nothing and no listener is ever called.
     */
    fun pictureSelectorShow(
        context: Context?,
        selectMimeType: Int = SelectMimeType.ofImage(),
        selectedData: List<LocalMedia>? = null,
        maxSelectNumber: Int = 1,
        minSelectNumber: Int = 1,
        imageSpanCount: Int = 4,
        selectionMode: Int = 2,
        isCamera: Boolean = false,
        isGif: Boolean = false,
        isPreviewImage: Boolean = true,
        isCrop: Boolean = false,
        isIdCard: Boolean = false,
        resultPathListener: ((String) -> Unit)? = null,
        resultPathDurationListener: ((String, String) -> Unit)? = null,
        resultPathListListener: ((List<String>) -> Unit)? = null,
        resultLocalMediaListListener: ((List<LocalMedia>?) -> Unit)? = null
    ) {
        if (context != null) {
            val selectorStyle = ofDefaultUIStyle()
            // selectedData may be null and is passed on unchanged. Glide loads the images and the
            // sandbox engine supplies the sandbox copies read in the result handler.
            val model = PictureSelector.create(context)
                .openGallery(selectMimeType)
                .setSelectorUIStyle(selectorStyle)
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
            // If isIdCard and isCrop are both true, setCropEngine is called twice, and the plain
            // crop engine is the one passed last.
            if (isIdCard) { // 身份证剪切
                model.setCropEngine(PictureSelectorImageFileIdCardCropEngine(selectorStyle))
            }
            if (isCrop) { // 使用剪切
                model.setCropEngine(PictureSelectorImageFileCropEngine(selectorStyle))
            }
            model.forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // The raw list, possibly null, goes out before any checks, so this listener
                    // still receives a video that is rejected below for its length.
                    resultLocalMediaListListener?.invoke(result)
                    // A maximum of one takes the single-result branch and reads only the first
                    // item. Any other maximum takes the list branch, even if only one item came
                    // back.
                    if (maxSelectNumber == 1) {
                        val resultMedia = result?.get(0)// 结果回调
                        val sdkVersion = Build.VERSION.SDK_INT // 当前版本
                        resultMedia?.apply {
                            // A compressed file wins, then a cropped one. Otherwise above API 28 the
                            // sandbox copy is used, and at 28 or lower the original path is used. The multi-select
                            // branch below uses the same order.
                            val compressPath = //是否压缩
                                if (this.isCompressed) this.compressPath
                                else if (this.isCut) this.cutPath
                                //是否沙盒路径 当前版本
                                else if (sdkVersion > 28) sandboxPath
                                //是否原图 当前版本
                                else path
                            // Only video MIME types are checked here; images fall straight through
                            // to the path listeners.
                            when {
                                PictureMimeType.isHasVideo(this.mimeType) -> {
                                    val duration = resultMedia.duration
                                    // toSeconds truncates, so 15999 ms counts as 15 s and is
                                    // accepted, while 4999 ms counts as 4 s and is rejected.
                                    val millisecondsToSeconds =
                                        TimeUnit.MILLISECONDS.toSeconds(duration)
                                    // 视频时长须在 5 到 15 秒之间
                                    if (millisecondsToSeconds < 5) {
                                        R.string.video_time_tips_1.showToast()
                                        // Returning leaves onResult entirely, so neither path
                                        // listener runs for a rejected video.
                                        return
                                    } else if (millisecondsToSeconds > 15) {
                                        R.string.video_time_tips_2.showToast()
                                        return
                                    } else {
                                        val formatDurationTime =
                                            DateUtils.formatDurationTime(duration)
                                        // For an accepted video the duration listener runs first
                                        // with the chosen path and the formatted duration, and the
                                        // path listeners below still run after it.
                                        resultPathDurationListener?.invoke(
                                            compressPath, formatDurationTime
                                        )
                                    }
                                }
                            }
                            // A single result reaches both the single-path listener and the list
                            // listener, the latter as a one-element list.
                            resultPathListener?.invoke(compressPath)
                            resultPathListListener?.invoke(mutableListOf(compressPath))
                        }
                    } else {
                        // A null or empty list calls no path listener in this branch, and these
                        // items get no video length check.
                        result?.takeIf { it.isNotEmpty() }?.let { listLocalMedia ->
                            val resultList =
                                listLocalMedia.map {
                                    // The SDK level is read again for each item, but it is the
                                    // same value every time within one result.
                                    val sdkVersion = Build.VERSION.SDK_INT// 当前版本
                                    if (it.isCompressed) {
                                        it.compressPath //是否压缩
                                    } else if (it.isCut) {
                                        it.cutPath
                                    } else if (sdkVersion > 28) {
                                        it.sandboxPath  //是否沙盒路径 当前版本
                                    } else {
                                        it.path // 是否原图 当前版本
                                    }
                                }
                            // resultList keeps the selector's order, one path per item.
                            resultPathListListener?.invoke(resultList)
                        }
                    }
                }

                // Cancelling calls none of the listeners, so a caller cannot tell a cancel from a
                // gallery that was never opened.
                override fun onCancel() {
                }
            })
        }
    }
}
