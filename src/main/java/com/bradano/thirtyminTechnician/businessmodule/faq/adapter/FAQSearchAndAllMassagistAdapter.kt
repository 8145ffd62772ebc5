/*
 * Binds each result's title to a row, reusing the row layout and title view of the nested question
 * list; a null item leaves the row untouched.
 */
package com.bradano.thirtyminTechnician.businessmodule.faq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.faq.model.bean.FAQSearchAndAllMassagistBean

class FAQSearchAndAllMassagistAdapter(data: MutableList<FAQSearchAndAllMassagistBean.ListBean>?) :
    BaseQuickAdapter<FAQSearchAndAllMassagistBean.ListBean, BaseViewHolder>(
        R.layout.item_faq_massagist_list_data,
        data
    ) {
    override fun convert(
        helper: BaseViewHolder?,
        item: FAQSearchAndAllMassagistBean.ListBean?
    ) {
        item?.apply {
            helper?.setText(R.id.rv_faq_list_title, item.title)

        }
    }
}
