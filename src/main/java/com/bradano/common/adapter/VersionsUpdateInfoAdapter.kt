/*
 * Shows version-update content entries as a numbered list, one item_versions_update_info row each.
 */
package com.bradano.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.R
import com.bradano.common.bean.VersionsUpdateBean

class VersionsUpdateInfoAdapter(data: MutableList<VersionsUpdateBean.ContentBean>? = null) :
    BaseQuickAdapter<VersionsUpdateBean.ContentBean, BaseViewHolder>
        (R.layout.item_versions_update_info, data) {
    override fun convert(holder: BaseViewHolder, item: VersionsUpdateBean.ContentBean) {
        // Each number is the row's layout position plus one, so the third row reads "3. " followed
        // by its value. A header view would shift every number by one.
        holder.setText(R.id.text, "${holder.layoutPosition + 1}. ${item.value}")
    }

}
