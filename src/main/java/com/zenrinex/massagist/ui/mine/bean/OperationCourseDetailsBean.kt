/*
 * Holds one course's id, title, image and content lines, wrapped in an optional info object.
 */
package com.zenrinex.massagist.ui.mine.bean

data class OperationCourseDetailsBean(
    val info: Info? = null
){
    data class Info(
        val id: String? = "",
        val title: String? = "",
        val content: MutableList<String>? = mutableListOf(),
        val image: String? = ""
    )
}
