/*
 * Shows one question title per row inside a category card's nested list; the card's adapter
 * attaches the click handling, not this class.
 */
package com.bradano.thirtyminTechnician.businessmodule.faq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.faq.model.bean.FAQMassagistBean

class FAQMassagistListAdapter(data: MutableList<FAQMassagistBean.ListBean.QuestionsList>?) :
    BaseQuickAdapter<FAQMassagistBean.ListBean.QuestionsList, BaseViewHolder>(
        R.layout.item_faq_massagist_list_data,
        data
    ) {
    override fun convert(
        helper: BaseViewHolder?,
        item: FAQMassagistBean.ListBean.QuestionsList?
    ) {
        // A null item skips setText, so a recycled row keeps its previous title.
        item?.apply {
            helper?.setText(R.id.rv_faq_list_title, item.title)

        }
    }
}
