/*
 * Binds icon grid entries, each carrying an icon resource, a title and an optional subtitle.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.MassagerMainIconItemOBean

class MassagerMainIconOAdapter(data: MutableList<MassagerMainIconItemOBean>?) :
    BaseQuickAdapter<MassagerMainIconItemOBean, BaseViewHolder>(R.layout.item_massager_main_icon_o, data) {

    override fun convert(helper: BaseViewHolder?, item: MassagerMainIconItemOBean?) {
        if (helper == null || item == null) {
            return
        }

        // Both setters chain on the same holder, since each returns it.
        helper.setImageResource(R.id.iv_icon, item.icon).setText(R.id.tv_title, item.title)

        // An empty subtitle hides its view instead of showing blank text. Visibility is set in
        // both branches because recycled holders may keep the previous row's state.
        if (item.subTitle.isNotEmpty()) {
            helper.setVisible(R.id.tv_subTitle, true)
            helper.setText(R.id.tv_subTitle, item.subTitle)
        } else {
            helper.setVisible(R.id.tv_subTitle, false)
        }
    }
}
