/*
 * Displays a list of plain strings, writing each one into tv_content of its own
 * item_massagist_tips_info row.
 */
package com.bradano.common.newcode.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.common.R

/**
 * 入职须知
 */
class MassagistTipsInfoAdapter(data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_massagist_tips_info, data) {

    override fun convert(helper: BaseViewHolder?, str: String?) {
        if (helper == null) {
            return
        }

        // A null string is not skipped; it is passed to setText.
        helper.setText(R.id.tv_content, str)
    }
}
