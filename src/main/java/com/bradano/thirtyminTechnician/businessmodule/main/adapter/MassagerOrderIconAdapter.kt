/*
 * Binds order shortcut entries made of an icon, a title and an optional count badge.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.MassagerOrderIconItemBean

class MassagerOrderIconAdapter(data: MutableList<MassagerOrderIconItemBean>?) :
    BaseQuickAdapter<MassagerOrderIconItemBean, BaseViewHolder>(R.layout.item_massager_main_order_icon, data){

    override fun convert(helper: BaseViewHolder?, item: MassagerOrderIconItemBean?) {
        if (helper == null || item == null) {
            return
        }


        helper.setImageResource(R.id.iv_icon, item.icon).setText(R.id.tv_title, item.title)

        // number is text: "3" shows the badge with 3, and "" hides it. Both branches set
        // visibility because holders are reused across rows.
        if (item.number.isNotEmpty()) {
            helper.setVisible(R.id.tv_number, true).setText(R.id.tv_number, item.number)
        } else {
            helper.setVisible(R.id.tv_number, false)
        }
    }
}
