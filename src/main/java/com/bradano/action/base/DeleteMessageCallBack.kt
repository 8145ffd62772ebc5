/*
 * Parses the response into a JsonMessageBean and hands it to the listener, keyed by the request
 * url.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonMessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class DeleteMessageCallBack(private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        // The cast is to a non-null type, so if getBean returns null this line throws and the
        // listener is never reached.
        val bean: JsonMessageBean =
            StringRequest.getBean(result, object : TypeToken<JsonMessageBean>() {}) as JsonMessageBean
        requestBean.iRequestListener.onSuccess(requestBean.url, bean)
    }
}
