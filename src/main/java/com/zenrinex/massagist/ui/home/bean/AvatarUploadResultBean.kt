package com.zenrinex.massagist.ui.home.bean

/**
 * 上传头像结果 (apiv2/massage/do_avatar_save): the saved avatar and its similarity score, both as
 * nullable Strings defaulting to empty.
 */
data class AvatarUploadResultBean(
    val avatar: String? = "",
    val score: String? = ""
)
