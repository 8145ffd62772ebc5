/*
 * Lists certification slots, each with its name and image.
 */
package com.zenrinex.massagist.ui.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.loadImage
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.home.bean.MassagistCertificationItemBean

class MassagistCertificationAdapter(data: MutableList<MassagistCertificationItemBean>? = null) :
    BaseQuickAdapter<MassagistCertificationItemBean, BaseViewHolder>(R.layout.item_massagist_certification, data) {

    init {
        // The image is a child-click view, so the listener sees taps on it, whether it shows an
        // uploaded picture or the add icon.
        addChildClickViewIds(R.id.iv_certification_image)
    }
    override fun convert(holder: BaseViewHolder, item: MassagistCertificationItemBean) {
        holder.setText(R.id.tv_certification_name, formatNullString(item.certificationName))
        // A null or blank image value shows the ic_go_add placeholder instead of loading a
        // picture.
        if (item.certificationImage.isNullOrBlank()) {
            holder.setImageResource(R.id.iv_certification_image,R.mipmap.ic_go_add)
        } else {
            holder.getView<ImageView>(R.id.iv_certification_image).loadImage(item.certificationImage)
        }
    }
}
