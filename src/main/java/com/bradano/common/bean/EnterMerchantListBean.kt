/*
 * Holds a mutable list of supplier entries that starts empty.
 */
package com.bradano.common.bean

data class EnterMerchantListBean(
        var lists:MutableList<ListBean> = mutableListOf()
){
    /**
     * isClient defaults to true, and every other field defaults to an empty string.
     */
    data class ListBean(
            var supplier_id:String = "",
            var supplier_name:String = "",
            var logo:String = "",
            var high_evaluate:String = "",
            var order_count:String = "",
            var entry_time:String = "",
            var comment_count:String = "",
            var isClient : Boolean = true
    )
}
