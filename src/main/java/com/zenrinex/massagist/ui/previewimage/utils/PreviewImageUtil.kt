/*
 * Opens PreviewImageActivity with an image list and a start index packed into a Bundle, which is
 * stored under the "data" extra, and closes the soft keyboard just before the activity starts.
 */
package com.zenrinex.massagist.ui.previewimage.utils

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.bradano.common.utils.KeyboardUtils
import com.zenrinex.massagist.ui.previewimage.activity.PreviewImageActivity
import com.zenrinex.massagist.ui.previewimage.bean.PreviewImageBean

/**
 * 图片预览工具类
 */
object PreviewImageUtil {

    fun startPreviewImage(activity: Activity, list: ArrayList<PreviewImageBean>?, selectIndex: Int = 0) {
        // A null list does nothing at all: the keyboard is left alone and no screen is started.
        list?.let { data ->
            val bundle = Bundle()
            // These key names and the "data" extra form the contract with the receiving screen,
            // which reads the list and the index back under the same keys.
            bundle.putParcelableArrayList("preview_image_data", data)
            bundle.putInt("preview_image_select_index", selectIndex)
            val intent = Intent(activity, PreviewImageActivity::class.java)
            intent.putExtra("data", bundle)
            KeyboardUtils.closeKeyBoard(activity)
            activity.startActivity(intent)
        }
    }
}
