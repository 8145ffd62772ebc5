/*
 * Holds one page of list results: lists carries the entries and defaults to an empty mutable list,
 * while pager is nullable with no default, so it must always be passed.
 */
package com.bradano.action.bean

/**
 * 技师接口
 */
data class MassagerListBean(
    val lists: MutableList<ListBean> = mutableListOf(),
    val pager: PagerBean?,
) {
    /**
     * Every field is a String defaulting to empty, the numeric-looking ones included.
     */
    data class ListBean(
        val massage_id: String = "",
        val name: String = "",
        val headimg: String = "",
        val sex: String = "",
        val desc: String = "",
        val birthplace: String = "",
        val experience: String = "",
        val status: String = "",
        val status_name: String = "",
        val type: String = "",
        val type_name: String = "",
        val supplier_name: String = "",
        val similar_num: String = "",
        val start_price: String = "",
        val order_count: String = "",
        val distance: String = "",
        val total_rank: String = "",
        val has_album: String = "",
    )

    /**
     * All four counts are required Ints with no defaults.
     */
    data class PagerBean(
        val page: Int,
        val page_size: Int,
        val page_count: Int,
        val total_count: Int,
    )
}
