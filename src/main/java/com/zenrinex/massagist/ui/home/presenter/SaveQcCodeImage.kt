/*
 * Callback that copies the presenter's qcCodeFile to external storage, or shows a save-failure
 * toast when QcCodeFileReceived has not yet supplied a file.
 */
package com.zenrinex.massagist.ui.home.presenter

import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import com.zenrinex.massagist.utils.FileUtils

class SaveQcCodeImage(private val presenter: HomePresenter) : () -> Unit {
    override fun invoke() {
        if (presenter.qcCodeFile != null) {
            // The file's own name is reused as the saved image name.
            FileUtils.saveImageFileToExternal(
                presenter.context,
                presenter.qcCodeFile!!.name,
                presenter.qcCodeFile
            )
        } else {
            showToast(R.string.save_failure)
        }
    }
}
