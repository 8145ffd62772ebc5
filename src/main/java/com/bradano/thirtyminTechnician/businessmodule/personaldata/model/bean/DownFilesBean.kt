/*
 * Bundles local files: a canEdit string, one video File and image Files, each tagged with an
 * index.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean

import java.io.File

data class DownFilesBean(var canEdit: String = "",
                         var videoFile: File = File(""),
                         var imageFileList: MutableList<ImageFileBean> = ArrayList()) {
    data class ImageFileBean(var index: Int,
                             var imageFile: File)
}
