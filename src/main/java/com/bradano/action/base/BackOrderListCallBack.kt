/*
 * Deserializes the whole response object into a JsonListBean of BackOrderBean items and delivers
 * it to the listener under "list".
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.BackOrderBean
import com.bradano.action.bean.JsonListBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class BackOrderListCallBack(private val requestBean: RequestBean, bean: RequestBean) :
    NetCallBack(bean) {
    override fun Result(result: String?) {
        // The response is made into a JSON object and then back into a string, so the whole object
        // becomes the bean and not one nested field.
        val jsonObj = StringRequest.getBean(
            StringRequest.getJsonObj(result).toString(),
            object : TypeToken<JsonListBean<BackOrderBean?>?>() {})
        // Nothing reaches the listener when the bean is null.
        if (jsonObj != null) {
            requestBean.iRequestListener.onSuccess("list", jsonObj)
        }
    }
}
