/*
 * Callback that hands off to the presenter's WeChat sending only once a qcCodeFile exists, and
 * otherwise shows a send-failed toast.
 */
package com.zenrinex.massagist.ui.home.presenter

import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R

class SendQcCodeToWeChat(private val presenter: HomePresenter) : () -> Unit {
    override fun invoke() {
        if (presenter.qcCodeFile != null) {
            // toWeChat is not given the file here.
            presenter.toWeChat()
        } else {
            showToast(R.string.send_failed)
        }
    }
}
