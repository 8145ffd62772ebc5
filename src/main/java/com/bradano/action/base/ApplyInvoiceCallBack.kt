/*
 * Turns the response into a JsonMessageBean and passes it to the first constructor argument's
 * listener, keyed by that request's url.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonMessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

/**
 * 申请发票
 */
class ApplyInvoiceCallBack(private val requestBean: RequestBean, o: RequestBean) :
    NetCallBack(o) {
    /**
     * The second RequestBean is only handed to NetCallBack and is not read here.
     */
    override fun Result(result: String?) {
        val orderBean: JsonMessageBean = StringRequest.getBean(result, object : TypeToken<JsonMessageBean>() {})
        requestBean.iRequestListener.onSuccess(
            requestBean.url,
            orderBean
        )
    }
}
