/*
 * Callback that opens the certificate upload screen, passing "massage_certificate_start_to" under
 * the "type" key of the extras bundle.
 */
package com.zenrinex.massagist.ui.home.presenter

import android.os.Bundle
import com.zenrinex.massagist.ui.home.activity.CertificateUploadActivity

class OpenCertificateUpload(private val presenter: HomePresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.startToActivity(CertificateUploadActivity::class.java, Bundle().apply {
            putString("type", "massage_certificate_start_to")
        })
    }
}
