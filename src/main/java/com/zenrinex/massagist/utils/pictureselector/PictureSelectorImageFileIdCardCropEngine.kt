/*
 * Crop engine that opens UCrop on a picture-selector image with a fixed 1:0.7 frame and returns
 * the result to the calling fragment under the given request code. onStartCrop builds the options,
 * attaches a Glide-backed image engine that UCrop uses for thumbnails and bitmaps, then starts the
 * crop screen. buildOptions writes output into a Sandbox folder under the app's external files
 * directory. Bar colors come from the optional selector style when its status bar color is set;
 * otherwise they come from main_color and white.
 */
package com.zenrinex.massagist.utils.pictureselector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bradano.common.extension.resIdToColorId
import com.bradano.common.utils.GlobalUtils
import com.bradano.httpapi.utils.ContextUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.utils.StyleUtils
import com.zenrinex.massagist.R
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import java.io.File

/**
 * 图片裁剪引擎
 */
class PictureSelectorImageFileIdCardCropEngine(private val selectorStyle: PictureSelectorStyle? = null) :
    CropFileEngine {
    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: java.util.ArrayList<String>,
        requestCode: Int,
    ) {
        val buildOptions = buildOptions()
        val dialogUCrop = UCrop.of(srcUri, destinationUri, dataSource)
        dialogUCrop.withOptions(buildOptions)
        dialogUCrop.setImageEngine(object : UCropImageEngine {
            // Thumbnails always load at a fixed 180×180 pixels.
            override fun loadImage(context: Context?, url: String, imageView: ImageView) {
                if (!GlobalUtils.assertValidContext(context)) {
                    return
                }
                // The !! relies on the assertValidContext check above; the load is skipped
                // whenever that check returns false.
                Glide.with(context!!).load(url).override(180, 180).into(imageView)
            }

            override fun loadImage(
                context: Context?,
                url: Uri?,
                maxWidth: Int,
                maxHeight: Int,
                call: UCropImageEngine.OnCallbackListener<Bitmap>?,
            ) {
                // When the context is invalid, the callback is never called.
                if (!GlobalUtils.assertValidContext(context)) {
                    return
                }
                // Glide decodes the bitmap at no more than maxWidth×maxHeight and hands it to
                // UCrop's callback.
                Glide.with(context!!).asBitmap().override(maxWidth, maxHeight).load(url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            call?.onCall(resource)
                        }

                        // Clearing the target reports null, so UCrop's callback has to accept a
                        // null bitmap.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            call?.onCall(null)
                        }
                    })
            }
        })
        // requireContext throws if the fragment is not attached. The crop result comes back to
        // this fragment under requestCode.
        dialogUCrop.start(fragment.requireContext(), fragment, requestCode)
    }

    /**
     * 配制UCrop，可根据需求自我扩展
     */
    private fun buildOptions(): UCrop.Options {
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        // With free-style cropping off, the frame keeps the ratio below; for example, a
        // 1000px-wide crop is 700px tall.
        options.setFreeStyleCropEnabled(false)
        options.setShowCropFrame(true)
        options.setShowCropGrid(true)
        options.withAspectRatio(1f, 0.7f)
        options.setCropOutputPathDir(getSandboxPath())
        options.isCropDragSmoothToCenter(true)
        // GIF and WebP images are excluded from cropping.
        options.setSkipCropMimeType(
            PictureMimeType.ofGIF(),
            PictureMimeType.ofWEBP()
        )
        options.isForbidSkipMultipleCrop(false)
        options.setMaxScaleMultiplier(100f)
        // These are default colors only; the style block below sets all three colors again on
        // every path.
        options.setStatusBarColor(resIdToColorId(R.color.main_color))
        options.setToolbarColor(resIdToColorId(R.color.main_color))
        options.setToolbarWidgetColor(resIdToColorId(R.color.white))
        options.setCompressionQuality(100)
        options.withMaxResultSize(99999, 99999)
        options.setMaxBitmapSize(99999999)
        selectorStyle?.let { style ->
            if (style.selectMainStyle.statusBarColor != 0) {
                val mainStyle = style.selectMainStyle
                val isDarkStatusBarBlack: Boolean = mainStyle.isDarkStatusBarBlack
                val statusBarColor: Int = mainStyle.statusBarColor
                options.isDarkStatusBarBlack(isDarkStatusBarBlack)
                if (StyleUtils.checkStyleValidity(statusBarColor)) {
                    options.setStatusBarColor(statusBarColor)
                    options.setToolbarColor(statusBarColor)
                } else {
                    options.setStatusBarColor(resIdToColorId(R.color.main_color))
                    options.setToolbarColor(resIdToColorId(R.color.main_color))
                }
                val titleBarStyle = style.titleBarStyle
                if (StyleUtils.checkStyleValidity(titleBarStyle.titleTextColor)) {
                    options.setToolbarWidgetColor(titleBarStyle.titleTextColor)
                } else {
                    options.setToolbarWidgetColor(resIdToColorId(R.color.white))
                }
            } else {
                options.setStatusBarColor(resIdToColorId(R.color.main_color))
                options.setToolbarColor(resIdToColorId(R.color.main_color))
                options.setToolbarWidgetColor(resIdToColorId(R.color.white))
            }
        } ?: run {
            options.setStatusBarColor(resIdToColorId(R.color.main_color))
            options.setToolbarColor(resIdToColorId(R.color.main_color))
            options.setToolbarWidgetColor(resIdToColorId(R.color.white))
        }
        return options
    }

    /**
     * 获取沙盒路径
     */
    private fun getSandboxPath(): String {
        val externalFilesDir: File? =
            ContextUtils.getInstance.getContext().getExternalFilesDir("")
        val customFile = File(externalFilesDir?.absolutePath, "Sandbox")
        if (!customFile.exists()) {
            customFile.mkdirs()
        }
        // The returned directory path ends with a separator, for example ".../Sandbox/", so UCrop
        // can append file names directly.
        return customFile.absolutePath + File.separator
    }
}
