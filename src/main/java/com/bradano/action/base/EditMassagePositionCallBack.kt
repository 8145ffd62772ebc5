/*
 * Converts the response into a JsonMessageBean and delivers it to the listener under the request
 * url.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonMessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class EditMassagePositionCallBack(private val requestBean: RequestBean, bean: RequestBean) :
    NetCallBack(bean) {
    override fun Result(result: String?) {
        // The cast targets a non-null type, so a null parse result throws before the listener
        // runs.
        val bean: JsonMessageBean =
            StringRequest.getBean(result, object : TypeToken<JsonMessageBean>() {}) as JsonMessageBean
        requestBean.iRequestListener.onSuccess(requestBean.url, bean)
    }
}
