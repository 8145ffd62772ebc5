/*
 * Holds the order FAQ list, where each entry has a title and content lines.
 */
package com.zenrinex.massagist.ui.order.bean

/**
 * 订单常见问题
 */
data class QuestionBean(val lists: List<ListBean>? = ArrayList()) {
    data class ListBean(
        val title: String? = "",
        val content: List<String>? = ArrayList()
    )
}
