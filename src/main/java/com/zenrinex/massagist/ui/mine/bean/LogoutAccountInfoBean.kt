/*
 * Holds an optional nested record and a show_submit string; every string field is nullable and
 * defaults to empty.
 */
package com.zenrinex.massagist.ui.mine.bean

data class LogoutAccountInfoBean(
    val info: InfoBean? = null,
    val show_submit: String? = "",
) {
    data class InfoBean(
        val id: String? = "",
        val reason: String? = "",
        val add_time: String? = "",
        val massage_delete_time: String? = "",
        val status: String? = "",// 1 审核中  2
        val apply_type: String? = "",//1 手机测提交申请中 2
    )
}
