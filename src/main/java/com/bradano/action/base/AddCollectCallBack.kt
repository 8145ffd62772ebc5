/*
 * Parses the response into a JsonMessageBean and hands it to the listener of the first constructor
 * argument, keyed by that request's url.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonMessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class AddCollectCallBack(private val requestBean: RequestBean, o: RequestBean) :
    NetCallBack(o) {
    /**
     * The second RequestBean only goes to NetCallBack, so it is never used here.
     */
    override fun Result(result: String?) {
        val messageBean: JsonMessageBean = StringRequest.getBean(result, object : TypeToken<JsonMessageBean>() {})
        requestBean.iRequestListener.onSuccess(
            requestBean.url,
            messageBean
        )
    }
}
