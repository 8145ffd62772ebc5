/*
 * Reads "massage_id" from a technician login reply and reports it under the key "userId", the same
 * key that the account login uses.
 */
package com.bradano.action.base

import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class LoginTechinicianAccountCallBack(private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {

    override fun Result(result: String?) {
        val id = StringRequest.getJsonObj(result)["massage_id"].asString
        requestBean.iRequestListener.onSuccess("userId", id)
    }

}
