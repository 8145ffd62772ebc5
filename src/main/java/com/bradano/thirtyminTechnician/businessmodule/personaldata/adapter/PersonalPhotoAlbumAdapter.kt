/*
 * Binds each photo-album cell in one of three modes: an "add" placeholder, a preview of a local
 * file or selected media, or a disabled tile. The first matching branch wins. isCanAdd is checked
 * first, then whether there is any content, and only then isCanEdit. Taps on the photo and on the
 * delete icon are passed to the adapter's child-click listener, which receives both.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.common.newcode.utils.ImageLoaderUtils
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.PersonalPhotoAlbumItemBean

class PersonalPhotoAlbumAdapter(data: MutableList<PersonalPhotoAlbumItemBean>?) : BaseQuickAdapter<PersonalPhotoAlbumItemBean, BaseViewHolder>(R.layout.item_personal_photo_album, data) {

    override fun convert(helper: BaseViewHolder?, item: PersonalPhotoAlbumItemBean?) {
        helper?.let { holder ->
            item?.let {
                val ivItem = holder.getView<AppCompatImageView>(R.id.iv_photo)
                // Both child clicks are registered on every bind, even when the delete icon is
                // hidden.
                holder.addOnClickListener(R.id.iv_photo).addOnClickListener(R.id.iv_delete)
                when {
                    item.isCanAdd -> {
                        //添加
                        helper.setVisible(R.id.iv_delete, false)
                        helper.setVisible(R.id.tv_under_review, false)
                        ivItem.setImageResource(R.drawable.ic_add_files)
                    }
                    item.file.isFile || item.media != null -> {
                        //预览
                        if ("0" == item.isCanEdit) {
                            helper.setVisible(R.id.iv_delete, false)
                            helper.setVisible(R.id.tv_under_review, true)
                        } else {
                            helper.setVisible(R.id.iv_delete, true)
                            helper.setVisible(R.id.tv_under_review, false)
                        }
                        // An existing file wins over media. For media, a crop without compression
                        // uses cutPath, any compressed result uses compressPath, and otherwise the
                        // original path is used. For example, isCut true with isCompressed true
                        // gives compressPath.
                        val path = if (item.file.isFile) {
                            item.file.path
                        } else {
                            if (item.media?.isCut == true && item.media?.isCompressed != true) {
                                item.media?.cutPath
                            } else if (item.media?.isCompressed == true || item.media?.isCut == true && item.media?.isCompressed == true) {
                                item.media?.compressPath
                            } else {
                                item.media?.path
                            }
                        }
                        ImageLoaderUtils.displayLocalImagePath(mContext, path, ivItem)
                    }
                    "0" == item.isCanEdit -> {
                        //不可添加
                        helper.setVisible(R.id.iv_delete, false)
                        // An item with no content whose isCanEdit is "0" shows the "cannot add"
                        // icon with both overlays hidden.
                        helper.setVisible(R.id.tv_under_review, false)

                        ivItem.setImageResource(R.drawable.ic_not_add_files)
                    }
                    else -> {
                        //添加
                        helper.setVisible(R.id.iv_delete, false)
                        // An editable item with no content falls back to the same add icon as an
                        // isCanAdd item.
                        helper.setVisible(R.id.tv_under_review, false)
                        ivItem.setImageResource(R.drawable.ic_add_files)
                    }
                }
            }

        }


    }

}
