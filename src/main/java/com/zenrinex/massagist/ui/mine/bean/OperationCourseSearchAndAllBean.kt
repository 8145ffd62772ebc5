/*
 * Holds a nullable list of entries, each carrying only an id and a title.
 */
package com.zenrinex.massagist.ui.mine.bean

data class OperationCourseSearchAndAllBean(
    val lists: MutableList<ListBean>? = mutableListOf()
){
    data class ListBean(
        val id: String? = "",
        val title: String? = "",
    )
}
