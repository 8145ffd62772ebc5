/*
 * Pulls the post_content text out of the "article" object of a response and gives that string to
 * the request's listener.
 */
package com.bradano.action.base

import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class GetWebContentCallBack(private val requestBean: RequestBean, bean: RequestBean) :
    NetCallBack(bean) {

    override fun Result(result: String?) {
        val item = StringRequest.getJsonObj(result)["article"]
        // If "article" or "post_content" is absent, get returns null and this chained call throws,
        // so no listener is called.
        val str = item.asJsonObject["post_content"].asString
        requestBean.iRequestListener.onSuccess(requestBean.getURL(), str)
    }

}
