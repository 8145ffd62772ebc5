/*
 * Draws one indicator row per PreviewImageIndicatorBean, showing either the selected view or the
 * normal view depending on the bean's flag.
 */
package com.zenrinex.massagist.ui.previewimage.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.previewimage.bean.PreviewImageIndicatorBean

class PreviewImageIndicatorAdapter(data: MutableList<PreviewImageIndicatorBean>? = null) :
    BaseQuickAdapter<PreviewImageIndicatorBean, BaseViewHolder>(R.layout.item_preview_image_indicator, data) {
    override fun convert(holder: BaseViewHolder, item: PreviewImageIndicatorBean) {
        // Both branches set both views so that exactly one is visible, since a recycled holder
        // keeps whatever visibility the previous item left.
        if (item.selected) {
            holder.setGone(R.id.view_indicator_selected, false)
            holder.setGone(R.id.view_indicator_normal, true)
        } else {
            holder.setGone(R.id.view_indicator_selected, true)
            holder.setGone(R.id.view_indicator_normal, false)
        }
    }
}
