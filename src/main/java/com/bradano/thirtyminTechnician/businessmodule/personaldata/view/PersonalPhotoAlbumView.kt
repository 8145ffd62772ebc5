/*
 * Callbacks for the personal photo album screen: loaded photos with an edit flag and video file,
 * download checks, upload success and errors.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.view

import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.DownFilesBean
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.PersonalPhotoAlbumItemBean
import java.io.File

interface PersonalPhotoAlbumView {

    /**
     * Declared here, not inherited, because this interface does not extend BaseView;
     * requestInterfaceCode names the failed request.
     */
    fun onError(code : Int, msg : String, requestInterfaceCode : Int)

    fun getPersonalPhotos(list: List<PersonalPhotoAlbumItemBean>, canEdit: String, videoFile: File)

    fun checkDownload(list: List<String>, downloadNumber: Int, bean: DownFilesBean)

    fun uploadSuccessful()
}
