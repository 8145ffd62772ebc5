/*
 * Converts the checkout response into a CheckOrderBean and passes it to the listener, keyed by the
 * request's url.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.CheckOrderBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

/**
 * 结账页
 */
class CheckoutCallBack(private val requestBean: RequestBean, bean: RequestBean) :
    NetCallBack(bean) {
    override fun Result(result: String?) {
        // The response is parsed into a JSON object and serialized again before binding, and no
        // null check stands before the listener call.
        val json = StringRequest.getJsonObj(result)
        val bean: CheckOrderBean = StringRequest.getBean(json.toString(),
            object : TypeToken<CheckOrderBean>() {})

        requestBean.iRequestListener.onSuccess(requestBean.url, bean)
    }
}
