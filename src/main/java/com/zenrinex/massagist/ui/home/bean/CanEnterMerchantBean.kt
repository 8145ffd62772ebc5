/*
 * Pairs a page of supplier entries with pager data; the list defaults to empty, the pager to null.
 */
package com.zenrinex.massagist.ui.home.bean

import com.zenrinex.massagist.network.model.bean.PagerBean

data class CanEnterMerchantBean(
    val lists: MutableList<ListBean>? = arrayListOf(),
    val pager: PagerBean? = null
) {
    /**
     * All fields are nullable strings defaulting to empty, counts included; the last two are var,
     * so they can be reassigned after construction.
     */
    data class ListBean(
        val supplier_id: String? = "",
        val supplier_name: String? = "",
        val logo_path: String? = "",
        val high_evaluate_text: String? = "",
        val order_count: String? = "",
        val contacts_phone: String? = "",
        val entry_time_text: String? = "",
        val comment_count: String? = "",
        var show_contact_supplier: String? = "",
        var supplier_code: String? = "",
    )
}
