/*
 * Shows temperature choices as text rows in the shared item_massager_order_distance layout.
 * temperatureText is the label, and the selection flag is mirrored onto the view's enabled state.
 */
package com.bradano.common.newcode.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.common.R
import com.bradano.common.newcode.bean.MassagerTemperatureBean

class MassagerTemperatureAdapter(data: MutableList<MassagerTemperatureBean>?) : BaseQuickAdapter<MassagerTemperatureBean, BaseViewHolder>(R.layout.item_massager_order_distance, data) {

    override fun convert(helper: BaseViewHolder?, item: MassagerTemperatureBean?) {
        if (helper == null || item == null) {
            return
        }
        helper.setText(R.id.tv_text, item.temperatureText)
        val textView = helper.getView<AppCompatTextView>(R.id.tv_text)
        // For example, an item with isSelect = true renders a disabled tv_text, and false renders
        // it enabled.
        textView.isEnabled = !item.isSelect
    }
}
