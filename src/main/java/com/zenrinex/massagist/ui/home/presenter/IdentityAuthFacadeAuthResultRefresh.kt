/*
 * Callback that asks the presenter's view to reload its default data.
 */
package com.zenrinex.massagist.ui.home.presenter

class IdentityAuthFacadeAuthResultRefresh(private val presenter: HomePresenter) : () -> Unit {
    override fun invoke() {
        presenter.view.defaultLoadData()
    }
}
