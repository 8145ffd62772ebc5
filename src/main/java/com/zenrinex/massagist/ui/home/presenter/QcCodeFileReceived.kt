/*
 * Callback that stores a received file in the presenter's qcCodeFile, the value SaveQcCodeImage
 * and SendQcCodeToWeChat check.
 */
package com.zenrinex.massagist.ui.home.presenter

import java.io.File

class QcCodeFileReceived(private val presenter: HomePresenter) : (File) -> Unit {
    override fun invoke(file: File) {
        presenter.qcCodeFile = file
    }
}
