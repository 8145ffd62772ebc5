/*
 * Models a merchant list with one ListBean per merchant in lists. Every field has a default, so
 * both classes can be built without arguments.
 */
package com.bradano.common.newcode.bean

/**
 *申驻商户列表数据对象
 */
data class EnterMerchantListBean(var lists: MutableList<ListBean> = mutableListOf()) {

    /**
     * All statistics are kept as strings, and the adapter shows them without parsing.
     */
    data class ListBean(var supplier_id: String = "",/*商户ID*/
                        var supplier_name: String = "",/*商户名称*/
                        var logo: String = "",/*商户LOGO*/
                        var high_evaluate: String = "",/*商户好评率*/
                        var order_count: String = "",/*商户服务次数*/
                        var entry_time: String = "",/*开店时长*/
                        var comment_count: String = ""/*评价数量*/
    )
}
