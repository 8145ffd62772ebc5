/*
 * Parses the response into a JsonMessageBean and passes it to the listener keyed by the request
 * url.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonMessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class EditAddressCallBack(private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        // A null from getBean fails this non-null cast, so onSuccess is then never called.
        val bean: JsonMessageBean = StringRequest.getBean(result, object : TypeToken<JsonMessageBean>() {}) as JsonMessageBean
        requestBean.iRequestListener.onSuccess(requestBean.url, bean)
    }
}
