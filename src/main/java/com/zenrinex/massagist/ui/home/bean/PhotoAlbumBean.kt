/*
 * Holds an album's edit flag, refusal reason, image list and optional video and cover, all as
 * FileBean entries.
 */
package com.zenrinex.massagist.ui.home.bean

data class PhotoAlbumBean(
    val can_edit: String? = "1",
    val refuse_reason: String? = "",
    val imageLists: MutableList<FileBean>? = mutableListOf(),
    val videoInfo: FileBean? = null,
    val videoCoverInfo: FileBean? = null,
) {

    data class FileBean(
        val file_key: String? = "",
        val file_url: String? = "",
        val file_url_big: String? = "",
    )
}
