/*
 * Parses the response into a JsonMessageBean and reports it to the listener, keyed by the request
 * url.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonMessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class EditMassageAppointmentCallBack(private val requestBean: RequestBean, bean: RequestBean) :
    NetCallBack(bean) {
    override fun Result(result: String?) {
        // result.toString() turns a null result into the text "null" before parsing; the non-null
        // cast then throws if getBean returns null.
        val bean: JsonMessageBean =
            StringRequest.getBean(result.toString(), object : TypeToken<JsonMessageBean>() {}) as JsonMessageBean
        requestBean.iRequestListener.onSuccess(requestBean.url, bean)
    }
}
