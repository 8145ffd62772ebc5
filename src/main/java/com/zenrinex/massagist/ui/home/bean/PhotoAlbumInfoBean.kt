/*
 * Album data: an edit flag, key/value images, a video with a non-null cover, and a refusal reason.
 */
package com.zenrinex.massagist.ui.home.bean

class PhotoAlbumInfoBean(
    var can_edit: String? = "1",
    var images: MutableList<ImagesBean>? = mutableListOf(),
    var video_cover: String = "",
    var video: String? = "",
    var refuse_reason: String? = "",
) {
    data class ImagesBean(var key: String? = "", var value: String? = "")
}
