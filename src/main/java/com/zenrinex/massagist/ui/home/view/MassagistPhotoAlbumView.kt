package com.zenrinex.massagist.ui.home.view

import com.zenrinex.massagist.ui.home.bean.PhotoBean
import com.zenrinex.massagist.widget.MultipleStatusView

interface MassagistPhotoAlbumView {

    fun getMultipleStatusView(): MultipleStatusView

    /**
     * Video cover URLs may be null while videoUrl may not, so a video can arrive without a cover.
     */
    fun setMassagistPhotoAlbumData(
        isCanEdit: Boolean,
        photoList: List<PhotoBean>,
        videoCoverUrl: String?,
        videoCoverUrlBig: String?,
        videoUrl: String,
        refuseReason: String
    )

    fun videoRetry()
}
