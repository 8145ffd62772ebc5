/*
 * Binds icon grid entries that show only an icon resource and a title. It has no subtitle
 * handling, unlike MassagerMainIconOAdapter, so rows differ only in icon and text.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.MassagerMainIconItemTBean

class MassagerMainIconTAdapter(data: MutableList<MassagerMainIconItemTBean>?) :
    BaseQuickAdapter<MassagerMainIconItemTBean, BaseViewHolder>(R.layout.item_massager_main_icon_t, data) {

    override fun convert(helper: BaseViewHolder?, item: MassagerMainIconItemTBean?) {
        if (helper == null || item == null) {
            return
        }

        // Null holders or items return early above, so this only runs with both present.
        helper.setImageResource(R.id.iv_icon, item.icon).setText(R.id.tv_title, item.title)
    }
}
