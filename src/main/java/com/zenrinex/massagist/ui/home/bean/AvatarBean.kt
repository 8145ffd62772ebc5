/*
 * Avatar fields, each a nullable string defaulting to empty rather than null.
 */
package com.zenrinex.massagist.ui.home.bean

data class AvatarBean(
    val score: String? = "",
    val picture: String? = "",
    val avatar: String? = "",
    val can_edit: String? = "",
    val refuse_reason: String? = ""
)
