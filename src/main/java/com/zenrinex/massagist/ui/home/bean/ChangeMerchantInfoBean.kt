/*
 * Wraps optional transfer details: the target supplier's id and name plus add and finish time
 * texts.
 */
package com.zenrinex.massagist.ui.home.bean

data class ChangeMerchantInfoBean(
    val transferInfo: TransferInfoBean? = null
) {
    /**
     * These fields default to null rather than an empty string, so an unset value stays
     * distinguishable.
     */
    data class TransferInfoBean(
        val to_supplier_id: String? = null,
        val to_supplier_name: String? = null,
        val add_time_text: String? = null,
        val finish_time_text: String? = null,
    )
}
