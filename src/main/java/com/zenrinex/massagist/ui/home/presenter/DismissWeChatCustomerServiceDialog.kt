/*
 * Callback that sets the cached flag for showing the add-WeChat customer service dialog to false.
 */
package com.zenrinex.massagist.ui.home.presenter

import com.zenrinex.massagist.utils.KVCacheUtils

object DismissWeChatCustomerServiceDialog : () -> Unit {
    override fun invoke() {
        KVCacheUtils.isShowAddWechatCustomerServiceDialog = false
    }
}
