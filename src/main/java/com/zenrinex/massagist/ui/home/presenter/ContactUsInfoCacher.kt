/*
 * Callback that serializes a received contact-us bean to JSON and stores it in the key-value
 * cache.
 */
package com.zenrinex.massagist.ui.home.presenter

import com.bradano.httpapi.utils.JsonUtils
import com.zenrinex.massagist.network.model.bean.ContactUsBean
import com.zenrinex.massagist.utils.KVCacheUtils

object ContactUsInfoCacher : (ContactUsBean?) -> Unit {
    override fun invoke(bean: ContactUsBean?) {
        // A null bean leaves the previously cached value as it was.
        bean?.let {
            KVCacheUtils.contactUsInfoM = JsonUtils.objToJson(bean)
        }
    }
}
