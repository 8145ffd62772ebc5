/*
 * Reads the post_content field from the response JSON as a string and passes it to the listener,
 * keyed by the request url.
 */
package com.bradano.action.base

import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class GetArticleCallBack(private val requestBean: RequestBean, bean: RequestBean) :
    NetCallBack(bean) {
    override fun Result(result: String?) {
        val strings =
            StringRequest.getJsonObj(result).get("post_content")
        val s = strings.asString
        requestBean.iRequestListener.onSuccess(requestBean.url, s)
    }
}
