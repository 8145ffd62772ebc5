/*
 * Callback that ignores its argument, shows the emergency-call success toast, then asks the
 * presenter's view to reload its default data.
 */
package com.zenrinex.massagist.ui.home.presenter

import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R

class EmergencyCallSucceeded(private val presenter: HomePresenter) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        showToast(R.string.emergency_call_succeed)
        presenter.view.defaultLoadData()
    }
}
