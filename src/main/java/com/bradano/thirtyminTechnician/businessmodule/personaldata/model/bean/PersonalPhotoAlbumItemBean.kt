/*
 * Describes one photo album entry; media has no default, so every construction must pass it, even
 * as null.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean

import com.luck.picture.lib.entity.LocalMedia
import java.io.File

data class PersonalPhotoAlbumItemBean(
    var isCanAdd: Boolean = true,//是否可以添加图片
    var isCanEdit: String = "",//是否可以编辑
    var file: File = File(""),
    var type: String = "",
    var media: LocalMedia?,
)
