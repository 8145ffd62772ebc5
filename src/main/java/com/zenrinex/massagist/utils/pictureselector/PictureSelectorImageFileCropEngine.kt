/*
 * Opens a UCrop square-crop screen for PictureSelector. onStartCrop builds a UCrop request from
 * the source, the destination and the remaining paths, then applies buildOptions. It plugs in a
 * Glide-based loader for UCrop's own image loading and starts the crop from the fragment.
 * buildOptions fixes a 1:1 ratio and takes the bar colours from the optional selector style.
 * Cropped files go to a Sandbox folder under the app's external files directory.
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
 * 图片裁剪引擎（正方形 1:1，头像用）；与 PictureSelectorImageFileIdCardCropEngine 相同，只是裁剪比例不同
 */
class PictureSelectorImageFileCropEngine(private val selectorStyle: PictureSelectorStyle? = null) :
    CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: java.util.ArrayList<String>,
        requestCode: Int,
    ) {
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withOptions(buildOptions())
        // UCrop loads its images through this engine. Each loader returns without loading when
        // GlobalUtils.assertValidContext rejects the context, and that early return is what the
        // later context!! relies on.
        uCrop.setImageEngine(object : UCropImageEngine {
            override fun loadImage(context: Context?, url: String, imageView: ImageView) {
                if (!GlobalUtils.assertValidContext(context)) {
                    return
                }
                Glide.with(context!!).load(url).override(180, 180).into(imageView)
            }

            override fun loadImage(
                context: Context?,
                url: Uri?,
                maxWidth: Int,
                maxHeight: Int,
                call: UCropImageEngine.OnCallbackListener<Bitmap>?,
            ) {
                if (!GlobalUtils.assertValidContext(context)) {
                    return
                }
                // The bitmap is decoded no larger than maxWidth × maxHeight and passed to UCrop's
                // callback. When Glide clears the target, the callback receives null instead.
                Glide.with(context!!).asBitmap().override(maxWidth, maxHeight).load(url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            call?.onCall(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            call?.onCall(null)
                        }
                    })
            }
        })
        // Starting through the fragment sends the crop result back to that fragment under the
        // given requestCode.
        uCrop.start(fragment.requireContext(), fragment, requestCode)
    }

    /**
     * 配制UCrop
     */
    private fun buildOptions(): UCrop.Options {
        val options = UCrop.Options()
        options.setHideBottomControls(true)
        options.setFreeStyleCropEnabled(false)
        options.setShowCropFrame(true)
        options.setShowCropGrid(true)
        // Free-style cropping is off, so the crop frame stays locked to this 1:1 ratio.
        options.withAspectRatio(1f, 1f)
        options.setCropOutputPathDir(getSandboxPath())
        options.isCropDragSmoothToCenter(true)
        // GIF and WEBP picks are not cropped. isForbidSkipMultipleCrop(false) leaves skipping
        // allowed when several images are cropped in turn.
        options.setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
        options.isForbidSkipMultipleCrop(false)
        options.setMaxScaleMultiplier(100f)
        options.setCompressionQuality(100)
        options.withMaxResultSize(99999, 99999)
        options.setMaxBitmapSize(99999999)
        // A style with a status bar colour gives its valid colours; otherwise main_color bars and
        // white widgets.
        var barColor = R.color.main_color.resIdToColorId()
        var widgetColor = R.color.white.resIdToColorId()
        val mainStyle = selectorStyle?.selectMainStyle
        // A style whose statusBarColor is 0 keeps every default. With a non-zero colour that fails
        // the validity check, the dark-status-bar flag is still applied but the bar colour stays
        // main_color.
        if (mainStyle != null && mainStyle.statusBarColor != 0) {
            options.isDarkStatusBarBlack(mainStyle.isDarkStatusBarBlack)
            if (StyleUtils.checkStyleValidity(mainStyle.statusBarColor)) barColor = mainStyle.statusBarColor
            val titleTextColor = selectorStyle?.titleBarStyle?.titleTextColor ?: 0
            if (StyleUtils.checkStyleValidity(titleTextColor)) widgetColor = titleTextColor
        }
        options.setStatusBarColor(barColor)
        options.setToolbarColor(barColor)
        options.setToolbarWidgetColor(widgetColor)
        return options
    }

    /**
     * 获取沙盒路径
     */
    private fun getSandboxPath(): String {
        // ContextUtils.setContext must have run first, because getContext() is null before it. The
        // Sandbox directory is created when missing, and the returned path ends with a separator.
        val externalFilesDir: File? = ContextUtils.getInstance.getContext().getExternalFilesDir("")
        val customFile = File(externalFilesDir?.absolutePath, "Sandbox")
        if (!customFile.exists()) {
            customFile.mkdirs()
        }
        return customFile.absolutePath + File.separator
    }
}
