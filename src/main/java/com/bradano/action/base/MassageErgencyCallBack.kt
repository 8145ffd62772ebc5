/*
 * Converts the whole reply into a JsonMessageBean and hands it to the listener, using the
 * request's URL as the key to tell this call apart.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonMessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

/**
 * The body matches the other message callbacks; only the request it is built with differs.
 */
class MassageErgencyCallBack(private val requestBean: RequestBean, bean: RequestBean): NetCallBack(bean) {

    override fun Result(result: String?) {
        val bean = StringRequest.getBean<JsonMessageBean>(result, object : TypeToken<JsonMessageBean>() {})
        requestBean.iRequestListener.onSuccess(requestBean.getURL(), bean)
    }

}
