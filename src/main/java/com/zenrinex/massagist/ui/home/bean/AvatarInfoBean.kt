/*
 * Holds avatar details as nullable strings defaulting to empty, including the can_edit value and
 * refusal reason.
 */
package com.zenrinex.massagist.ui.home.bean

class AvatarInfoBean(
    var score: String? = "",
    var picture: String? = "",
    var avatar: String? = "",
    var can_edit: String? = "",
    /**
     * 拒绝理由
     */
    var refuse_reason: String? = "",
)
