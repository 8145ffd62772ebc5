/*
 * Renders each FAQ category as a card holding its name, a nested list of its question titles and a
 * select-all row. Tapping a question opens the details screen with that question's id. Tapping the
 * select-all row opens the full-list screen with the category's id and name. Both screens get
 * their values in a Bundle passed as the "data" extra.
 */
package com.bradano.thirtyminTechnician.businessmodule.faq.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.common.utils.decoration.NormalLLRVDecoration
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.faq.activity.FAQAllMassagistActivity
import com.bradano.thirtyminTechnician.businessmodule.faq.activity.FAQDetailsMassagistActivity
import com.bradano.thirtyminTechnician.businessmodule.faq.model.bean.FAQMassagistBean

class FAQMassagistAdapter(data: MutableList<FAQMassagistBean.ListBean>?) :
    BaseQuickAdapter<FAQMassagistBean.ListBean, BaseViewHolder>(R.layout.item_faq_massagist, data) {
    override fun convert(helper: BaseViewHolder?, item: FAQMassagistBean.ListBean?) {
        item?.apply {
            helper?.setText(R.id.tv_question_title, item.cate_name)
            helper?.getView<RecyclerView>(R.id.rv_faq_list)?.apply {
                // A new layout manager is set on every bind, because the nested RecyclerView may
                // be recycled from another category's card.
                layoutManager = LinearLayoutManager(mContext)
                // The divider is added only when none is present; without this check, each rebind
                // of a recycled card would stack another divider.
                if (itemDecorationCount == 0) {
                    addItemDecoration(
                        NormalLLRVDecoration(
                            mContext,
                            mContext.resources.getDimensionPixelSize(R.dimen.dp_1),
                            R.color.Bg_gray
                        )
                    )
                }
                // A fresh child adapter is built from this category's questions on every bind, so
                // the click position always indexes this category's own list.
                adapter =
                    FAQMassagistListAdapter(item.questions).apply {
                        setOnItemClickListener { _, _, position ->
                            data[position].apply {
                                Bundle().let {
                                    it.putString("id", id)
                                    this@FAQMassagistAdapter.mContext.startActivity(
                                        Intent(this@FAQMassagistAdapter.mContext, FAQDetailsMassagistActivity::class.java)
                                            .putExtra("data", it)
                                    )
                                }
                            }
                        }
                    }
            }
            helper?.getView<LinearLayoutCompat>(R.id.ll_sel_all)?.apply {
                // The listener is replaced on every bind and captures this bind's item, so it
                // always uses the category currently shown.
                setOnClickListener {
                    Bundle().let {
                        it.putString("id", item.cate_id)
                        it.putString("name", item.cate_name)
                        mContext.startActivity(
                            Intent(mContext, FAQAllMassagistActivity::class.java)
                                .putExtra("data", it)
                        )
                    }
                }
            }
        }
    }
}
