/*
 * Maps a logout reply onto a JsonMessageBean and gives it to the request's listener, keyed by the
 * request URL.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonMessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class LoginOutCallBack(private val requestBean: RequestBean, bean: RequestBean): NetCallBack(bean) {

    override fun Result(result: String?) {
        // The raw text goes straight to getBean, with no getJsonObj step first.
        val bean = StringRequest.getBean<JsonMessageBean>(result, object : TypeToken<JsonMessageBean>() {})
        requestBean.iRequestListener.onSuccess(requestBean.getURL(), bean)
    }

}
