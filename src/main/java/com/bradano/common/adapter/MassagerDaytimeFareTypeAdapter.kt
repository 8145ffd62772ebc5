/*
 * Lists fare type options as text rows and marks the selected one by its enabled state.
 */
package com.bradano.common.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.R
import com.bradano.common.bean.MassagerDaytimeFareTypeItemBean

class MassagerDaytimeFareTypeAdapter(data: MutableList<MassagerDaytimeFareTypeItemBean>? = null) :
    BaseQuickAdapter<MassagerDaytimeFareTypeItemBean, BaseViewHolder>
        (R.layout.item_massager_order_distance, data) {
    override fun convert(holder: BaseViewHolder, item: MassagerDaytimeFareTypeItemBean) {
        holder.setText(R.id.tv_text, item.fareTypeText)
        // A selected item gets isEnabled false, so the row shows the layout's disabled-state
        // styling. A change to isSelect appears only after the row is rebound, for example by
        // notifyItemChanged.
        holder.getView<AppCompatTextView>(R.id.tv_text).isEnabled = !item.isSelect
    }
}
