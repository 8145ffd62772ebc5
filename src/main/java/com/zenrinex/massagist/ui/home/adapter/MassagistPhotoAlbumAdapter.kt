/*
 * Drives an album grid where each PhotoBean is either an add slot or a photo. Flags on the item
 * decide which overlays are visible, and the photo is loaded from a local path or a URL. The
 * picker area, the photo and iv_bad_symbol are registered for child clicks, so the owning screen
 * handles adding, viewing and that symbol.
 */
package com.zenrinex.massagist.ui.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.extension.loadImage
import com.bradano.common.extension.loadImagePath
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.home.bean.PhotoBean
import java.io.File

class MassagistPhotoAlbumAdapter(data: MutableList<PhotoBean>? = null) :
    BaseQuickAdapter<PhotoBean, BaseViewHolder>(R.layout.item_photo_album_m, data) {

    init {
        addChildClickViewIds(
            R.id.riv_photo,
            R.id.ll_select_image,
            R.id.iv_bad_symbol
        )
    }
    override fun convert(holder: BaseViewHolder, item: PhotoBean) {
        // An add slot shows only the picker area and hides the photo and both overlays; setGone
        // with true hides a view.
        if (item.isCanAdd) {
            holder.setGone(R.id.ll_select_image, false)
                .setGone(R.id.riv_photo, true)
                .setGone(R.id.iv_bad_symbol, true)
                .setGone(R.id.tv_under_review, true)
        } else {
            holder.setGone(R.id.ll_select_image, true)
                .setGone(R.id.riv_photo, false)

            // Editable photos show iv_bad_symbol, and non-editable photos show the under-review
            // label instead, so exactly one overlay is visible.
            if (item.isCanEdit) {
                holder.setGone(R.id.iv_bad_symbol, false)
                    .setGone(R.id.tv_under_review, true)
            } else {
                holder.setGone(R.id.iv_bad_symbol, true)
                    .setGone(R.id.tv_under_review, false)
            }

            if (item.path.isNotBlank()){
                //照片路径不为空 但是实际文件在此路径并不一定存在(相册中有可能照片被删除,但是APP中图片列表依然能显示出来)
                val file = File(item.path)
                // The length check also sends zero-byte files to the URL, so a local copy is used
                // only when it exists and has content.
                if (file.exists() && file.length() > 0) {
                    holder.getView<ImageView>(R.id.riv_photo).loadImagePath(item.path)
                } else {
                    holder.getView<ImageView>(R.id.riv_photo).loadImage(item.url)
                }
            } else {
                holder.getView<ImageView>(R.id.riv_photo).loadImage(item.url)
            }


        }
    }
}
