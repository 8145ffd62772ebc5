/*
 * Callback that opens the dialer from the presenter's activity with the merchant phone number held
 * in the key-value cache.
 */
package com.zenrinex.massagist.ui.home.presenter

import com.bradano.common.extension.formatNullString
import com.bradano.common.utils.GlobalUtils
import com.zenrinex.massagist.utils.KVCacheUtils

class ChangeLocationDialMerchant(private val presenter: HomePresenter) : () -> Unit {
    override fun invoke() {
        // The cached phone is passed through formatNullString before it reaches the dialer.
        GlobalUtils.startToDial(
            presenter.activity,
            formatNullString(KVCacheUtils.merchantPhone)
        )
    }
}
