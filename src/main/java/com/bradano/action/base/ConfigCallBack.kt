/*
 * Reads the customer_number field from the response JSON as a string and reports it under the key
 * "phone" to the listener of requestBean, not to the bean given to NetCallBack.
 */
package com.bradano.action.base

import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class ConfigCallBack(private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        val config =
            StringRequest.getJsonObj(result).get("customer_number")
        val phone = config.asString

        requestBean.iRequestListener.onSuccess("phone", phone)
    }
}
