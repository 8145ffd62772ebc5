/*
 * Binds visiting service type options to item_massager_order_distance rows. It places
 * visitingServiceTypeName in tv_text and disables that view for the selected option.
 */
package com.bradano.common.newcode.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.common.R
import com.bradano.common.newcode.bean.MassagistVisitingServiceTypeItemBean

class MassagerVisitingServiceTypeAdapter(data: MutableList<MassagistVisitingServiceTypeItemBean>?) : BaseQuickAdapter<MassagistVisitingServiceTypeItemBean, BaseViewHolder>(R.layout.item_massager_order_distance, data) {

    override fun convert(helper: BaseViewHolder?, item: MassagistVisitingServiceTypeItemBean?) {
        // A null helper or item skips binding entirely.
        if (helper == null || item == null) {
            return
        }
        helper.setText(R.id.tv_text, item.visitingServiceTypeName)
        val textView = helper.getView<AppCompatTextView>(R.id.tv_text)
        // The flag is reversed: isSelect true means isEnabled false.
        textView.isEnabled = !item.isSelect
    }
}
