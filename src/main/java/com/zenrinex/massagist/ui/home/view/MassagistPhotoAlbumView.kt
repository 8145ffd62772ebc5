/*
 * Photo album contract: one setter delivers edit permission, the PhotoBean list, video cover and
 * video URLs and refusal reason together, and videoRetry is a separate hook.
 */
package com.zenrinex.massagist.ui.home.view

import com.zenrinex.massagist.ui.home.bean.PhotoBean
import com.zenrinex.massagist.widget.MultipleStatusView

interface MassagistPhotoAlbumView {

    fun getMultipleStatusView(): MultipleStatusView

    fun setMassagistPhotoAlbumData(
        isCanEdit: Boolean,
        photoList: List<PhotoBean>,
        videoCoverUrl: String,
        videoCoverUrlBig: String,
        videoUrl: String,
        refuseReason: String
    )

    fun videoRetry()
}
