/*
 * Models a two-level list of categories, each holding its question entries; both lists default to
 * empty mutable ArrayLists yet stay nullable, so callers must still check.
 */
package com.zenrinex.massagist.ui.mine.bean

data class OperationCourseBean(
    val lists: MutableList<ListBean>? = ArrayList(),
) {
    data class ListBean(
        val cate_id: String? = "",
        val cate_name: String? = "",
        val questions: MutableList<QuestionsList>? = ArrayList()
    ) {
        data class QuestionsList(
            val id: String? = "",
            val cate_id: String? = "",
            val title: String? = ""
        )
    }
}
