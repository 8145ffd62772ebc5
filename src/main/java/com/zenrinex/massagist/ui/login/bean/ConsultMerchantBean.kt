/*
 * Holds a list of supplier entries plus an optional PagerBean, with every field nullable and
 * defaulting to an empty list, empty string or null.
 */
package com.zenrinex.massagist.ui.login.bean

import com.zenrinex.massagist.network.model.bean.PagerBean

data class ConsultMerchantBean(
    val lists: List<ListBean>? = mutableListOf(),
    val pager: PagerBean? = null
) {
    /**
     * Counts and times in each entry are kept as strings, not numbers.
     */
    data class ListBean(
        val supplier_id: String? = "",
        val supplier_name: String? = "",
        val logo_path: String? = "",
        val high_evaluate_text: String? = "",
        val order_count: String? = "",
        val entry_time_text: String? = "",
        val comment_count: String? = "",
    )
}
