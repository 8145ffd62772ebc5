/*
 * Forwards the raw reply text to the listener of a directly held RequestBean, keyed by that
 * request's url.
 */
package com.bradano.action.base

import com.bradano.httpapi.http.RequestBean

class RechargeMoneyCallBack(private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        requestBean.getiRequestListener().onSuccess(requestBean.url, result)
    }
}
