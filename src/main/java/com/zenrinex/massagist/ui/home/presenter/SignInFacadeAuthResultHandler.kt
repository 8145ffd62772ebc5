/*
 * Callback for a sign-in authentication result: constructed with isBzdOpenType true, it refreshes
 * the presenter's DBZ status data; otherwise it shows a sign-in success toast and reloads the
 * view's default data.
 */
package com.zenrinex.massagist.ui.home.presenter

import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R

class SignInFacadeAuthResultHandler(
    private val isBzdOpenType: Boolean,
    private val presenter: HomePresenter
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        // The result argument itself is never examined; only the constructor flag picks the
        // branch.
        if (isBzdOpenType) {
            presenter.setDBZStatusData()
        } else {
            showToast(R.string.sign_in_success)
            presenter.view.defaultLoadData()
        }
    }
}
