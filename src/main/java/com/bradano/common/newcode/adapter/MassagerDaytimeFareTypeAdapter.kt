/*
 * Renders fare type options as single-text rows using the order-distance item layout. The bound
 * item's isSelect flag drives whether the text view is enabled.
 */
package com.bradano.common.newcode.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.common.R
import com.bradano.common.newcode.bean.MassagerDaytimeFareTypeItemBean

class MassagerDaytimeFareTypeAdapter(data: MutableList<MassagerDaytimeFareTypeItemBean>?) : BaseQuickAdapter<MassagerDaytimeFareTypeItemBean, BaseViewHolder>(R.layout.item_massager_order_distance, data) {

    override fun convert(helper: BaseViewHolder?, item: MassagerDaytimeFareTypeItemBean?) {
        if (helper == null || item == null) {
            return
        }
        helper.setText(R.id.tv_text, item.fareTypeText)
        val textView = helper.getView<AppCompatTextView>(R.id.tv_text)
        // Selection is shown in reverse: isSelect true gives a disabled text view, and false gives
        // an enabled one.
        textView.isEnabled = !item.isSelect
    }
}
