/*
 * Holds score, show_score and a picture URL, each a nullable string defaulting to empty.
 */
package com.zenrinex.massagist.ui.home.bean

data class AvatarFacadeAuthResultBean(
    val score: String? = "",
    val show_score: String? = "",
    val picture_url: String? = ""
)
