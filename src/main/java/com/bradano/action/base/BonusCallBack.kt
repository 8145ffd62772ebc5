/*
 * Maps the raw response to a JsonMessageBean and passes it to the listener keyed by the request
 * url, so a shared listener can tell responses apart.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonMessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class BonusCallBack(private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {

        val bean: JsonMessageBean = StringRequest.getBean(
            result,
            object : TypeToken<JsonMessageBean>() {})
        requestBean.iRequestListener.onSuccess(requestBean.url, bean)
    }
}
