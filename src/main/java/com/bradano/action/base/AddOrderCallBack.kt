/*
 * Reads order_id and order_amount from the response JSON and reports them to the listener as one
 * string under the key "order_data".
 */
package com.bradano.action.base

import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class AddOrderCallBack(
    private val requestBean: RequestBean,
    bean: RequestBean
) : NetCallBack(bean) {
    override fun Result(result: String?) {
        val orderId: String = StringRequest.getJsonObj(result).get("order_id").getAsString()
        val orderAmount: String = StringRequest.getJsonObj(result).get("order_amount").getAsString()
        // For example, an order_id of "A1" and an order_amount of "9.90" give "A1/9.90";
        // getJsonObj is called once for each field.
        val temp = "$orderId/$orderAmount"
        requestBean.iRequestListener.onSuccess("order_data", temp)
    }
}
