/*
 * Reads the "id" field from a login reply as a string and passes it to the listener under the key
 * "userId".
 */
package com.bradano.action.base

import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class LoginAccountCallBack(private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {

    override fun Result(result: String?) {
        val id = StringRequest.getJsonObj(result)["id"].asString
        requestBean.iRequestListener.onSuccess("userId", id)
    }

}
