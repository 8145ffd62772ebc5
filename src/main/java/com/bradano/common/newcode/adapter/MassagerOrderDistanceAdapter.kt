/*
 * Binds each MassagerOrderDistanceItemBean to a row of item_massager_order_distance and writes
 * orderDistance into tv_text.
 */
package com.bradano.common.newcode.adapter

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.common.R
import com.bradano.common.newcode.bean.MassagerOrderDistanceItemBean

/**
 *按摸师返回接单范围
 */
class MassagerOrderDistanceAdapter(data: MutableList<MassagerOrderDistanceItemBean>?) : BaseQuickAdapter<MassagerOrderDistanceItemBean, BaseViewHolder>(R.layout.item_massager_order_distance, data) {

    override fun convert(helper: BaseViewHolder?, item: MassagerOrderDistanceItemBean?) {
        if (helper == null || item == null) {
            return
        }
        helper.setText(R.id.tv_text, item.orderDistance)
        val textView = helper.getView<AppCompatTextView>(R.id.tv_text)
        // The view is disabled exactly when isSelect is true. The row only changes after isSelect
        // is changed and the adapter rebinds that row.
        textView.isEnabled = !item.isSelect
    }
}
