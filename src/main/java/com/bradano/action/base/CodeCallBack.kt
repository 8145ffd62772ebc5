/*
 * Maps the raw response to a JsonMessageBean and delivers it to the listener under the request
 * url, so callers match the reply by its url.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonMessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

/**
 * code
 */
class CodeCallBack (private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean){
    override fun Result(result: String?) {
        val bean: JsonMessageBean = StringRequest.getBean(
            result,
            object : TypeToken<JsonMessageBean>() {})
        requestBean.iRequestListener.onSuccess(requestBean.url, bean)
    }
}
