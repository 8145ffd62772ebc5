/*
 * Holds a list of titled entries, each title paired with its lines of content.
 */
package com.zenrinex.massagist.ui.order.bean

/**
 * 问题信息数据
 */
class QuestionInfoBean(
    var lists : MutableList<ListBean>? = mutableListOf()
) {
    data class ListBean(
        var title : String? = "",
        var content : MutableList<String>? = mutableListOf()
    )
}
