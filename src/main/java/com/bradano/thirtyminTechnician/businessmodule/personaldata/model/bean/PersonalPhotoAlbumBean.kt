/*
 * Album reply with can_edit, key/value image entries and a video string, all empty by default.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean

class PersonalPhotoAlbumBean(
        var can_edit: String = "",
        var images: MutableList<ImagesBean> = ArrayList(),
        var video: String = ""
) {
    data class ImagesBean(
            var key: String = "",
            var value: String = ""
    )
}
