/*
 * Parses a status reply into a JsonMessageBean and reports it to the listener under the request
 * URL, so the listener can tell it apart from other calls.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonMessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class MassageStatusCallBack(private val requestBean: RequestBean, bean: RequestBean): NetCallBack(bean) {

    /**
     * Unparsed text is mapped directly, so the whole reply, not just an inner object, fills the
     * bean.
     */
    override fun Result(result: String?) {
        val bean = StringRequest.getBean<JsonMessageBean>(result, object : TypeToken<JsonMessageBean>() {})
        requestBean.iRequestListener.onSuccess(requestBean.getURL(), bean)
    }

}
