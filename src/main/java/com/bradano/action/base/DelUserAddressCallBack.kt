/*
 * Passes the raw response text to the listener unparsed, keyed by the request's own url.
 */
package com.bradano.action.base

import com.bradano.httpapi.http.RequestBean

class DelUserAddressCallBack(private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        requestBean.iRequestListener.onSuccess(requestBean.url, result)
    }
}
