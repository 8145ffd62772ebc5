/*
 * Deserializes the response object into a single MessageBean and reports it under the key "list",
 * but only when parsing gives a non-null result.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.MessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class MessageInfoCallBack(val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        StringRequest.getBean(
            StringRequest.getJsonObj(result).toString(),
            object : TypeToken<MessageBean>() {})
            ?.let {
                requestBean.iRequestListener.onSuccess("list", it)
            }
    }
}
