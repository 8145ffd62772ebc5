/*
 * Holds a score, a show score and a picture URL, each defaulting to empty.
 */
package com.zenrinex.massagist.ui.home.bean

class AvatarALiAuthResultBean(
    var score: String? = "",
    var show_score: String? = "",
    var picture_url: String? = "",
)
