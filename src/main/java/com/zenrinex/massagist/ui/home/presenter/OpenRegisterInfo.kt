/*
 * Callback that opens the register info screen; the presenter's view must be a BaseFragment for
 * the cast to succeed.
 */
package com.zenrinex.massagist.ui.home.presenter

import com.zenrinex.massagist.base.BaseFragment
import com.zenrinex.massagist.ui.login.activity.RegisterInfoActivity

class OpenRegisterInfo(private val presenter: HomePresenter) : () -> Unit {
    override fun invoke() {
        (presenter.view as BaseFragment<*>).startToActivity(RegisterInfoActivity::class.java)
    }
}
