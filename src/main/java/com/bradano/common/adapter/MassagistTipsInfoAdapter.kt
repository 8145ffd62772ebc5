/*
 * Shows each string in the list as one item_massagist_tips_info row, with the string as the
 * tv_content text; convert runs again whenever a row is rebound.
 */
package com.bradano.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.R

class MassagistTipsInfoAdapter(data: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_massagist_tips_info, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_content, item)
    }
}
