/*
 * Holds notice data: a list of notice entries and one detailed notice, which defaults to null.
 */
package com.zenrinex.massagist.ui.home.bean

/**
 * 描述: 消息
 */
data class NoticeBean(
    val lists: List<ListBean>? = ArrayList(),
    val noticeInfo: NoticeInfoBean? = null
) {
    /**
     * Holds one list entry's id, version and content text.
     */
    data class ListBean(
        val notice_id: String? = "",
        val notice_version: String? = "",
        val notice_content: String? = ""
    )

    /**
     * Holds the same fields as a list entry, plus separate Android and iOS path strings.
     */
    data class NoticeInfoBean(
        val notice_id: String? = "",
        val notice_version: String? = "",
        val notice_content: String? = "",
        val android_path: String? = "",
        val ios_path: String? = ""
    )
}
