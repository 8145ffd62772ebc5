/*
 * Singleton action that sets the cached `isMassagistInformNotTips` flag to true when invoked.
 */
package com.zenrinex.massagist.ui.home.presenter

import com.zenrinex.massagist.utils.KVCacheUtils

/**
 * 技师通知弹框不再提示点击事件
 */
internal object MassagistInformNotTipsAction: () -> Unit {

    override fun invoke() {
        KVCacheUtils.isMassagistInformNotTips = true
    }
}
