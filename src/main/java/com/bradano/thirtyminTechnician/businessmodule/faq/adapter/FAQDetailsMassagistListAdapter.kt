/*
 * Binds each string in the list to one row's text view; a null item skips setText, so a recycled
 * row keeps its old text.
 */
package com.bradano.thirtyminTechnician.businessmodule.faq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.thirtyminTechnician.R

class FAQDetailsMassagistListAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_faq_details_massagist_list_data, data) {
    override fun convert(helper: BaseViewHolder?, item: String?) {
        item?.apply {
            helper?.setText(R.id.text, item)

        }
    }
}
