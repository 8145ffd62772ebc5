/*
 * Binds each PreviewImageBean in the list to an item_preview_image row by handing the row's image
 * view, the bean's url and path, and the row's progress bar to loadPreviewImage, which does the
 * actual loading.
 */
package com.zenrinex.massagist.ui.previewimage.adapter

import android.widget.ImageView
import android.widget.ProgressBar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.extension.loadPreviewImage
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.previewimage.bean.PreviewImageBean

class PreviewImageAdapter(data: MutableList<PreviewImageBean>? = null) :
    BaseQuickAdapter<PreviewImageBean, BaseViewHolder>(R.layout.item_preview_image, data) {
    override fun convert(holder: BaseViewHolder, item: PreviewImageBean) {
        holder.getView<ImageView>(R.id.iv_image).loadPreviewImage(item.url, item.path, holder.getView<ProgressBar>(
            R.id.progress_bar))
    }
}
