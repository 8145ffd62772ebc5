/*
 * Shows a list of tip strings after an account has been created, passing each through
 * formatNullString.
 */
package com.zenrinex.massagist.ui.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.richTextColor
import com.zenrinex.massagist.R

/**
 * 成功创建账号 列表适配器
 */
class CreateADWAccountSuccessTipsAdapter(data: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_create_adw_account, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Only the row at layoutPosition 1 gets the quoted phrase coloured green, and every other
        // row is plain text.
        if (holder.layoutPosition == 1) {
            holder.setText(
                R.id.tv_text,
                formatNullString(item).richTextColor(
                    "“按到位技师端”", R.color.green_55C975
                )
            )
        } else {
            holder.setText(R.id.tv_text, formatNullString(item))
        }
    }
}
