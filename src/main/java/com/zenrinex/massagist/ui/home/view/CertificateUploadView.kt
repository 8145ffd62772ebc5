/*
 * Contract for a certificate upload screen: it supplies the certificate type and image path, and
 * takes back stored image data.
 */
package com.zenrinex.massagist.ui.home.view

import com.zenrinex.massagist.widget.MultipleStatusView

interface CertificateUploadView {

    fun getMultipleStatusView(): MultipleStatusView

    fun getCertType(): String

    fun getCertImagePath(): String

    /**
     * Receives the small and large image URLs, edit permission and refusal details in one call.
     */
    fun setCertificateImage(
        certificateImageUrl: String,
        certificateImageUrlBig: String,
        isCanEdit: Boolean,
        refuseUrl:String,
        refuseReason: String
    )

}
