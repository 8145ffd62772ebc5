/*
 * Maps a status reply onto a JsonMessageBean and sends it to the listener, with the request's URL
 * as the key that identifies the call.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonMessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class MassageStatusNewCallBack(private val requestBean: RequestBean, bean: RequestBean): NetCallBack(bean) {

    /**
     * The same parsing as the older status callback; the two differ only in class name.
     */
    override fun Result(result: String?) {
        val bean = StringRequest.getBean<JsonMessageBean>(result, object : TypeToken<JsonMessageBean>() {})
        requestBean.iRequestListener.onSuccess(requestBean.getURL(), bean)
    }

}
