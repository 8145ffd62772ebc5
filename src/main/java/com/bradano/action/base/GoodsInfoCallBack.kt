/*
 * Reads the response as a JSON object, maps it to a ServiceBean and delivers it to the listener
 * keyed by the request url.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.ServiceBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class GoodsInfoCallBack(private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean){
    override fun Result(result: String?) {
        // The object is serialized back to text for getBean. Gson's asJsonObject throws when the
        // parsed element is not an object.
        val infoBean = StringRequest.getJsonObj(result).asJsonObject

        val bean: ServiceBean = StringRequest.getBean(
            infoBean.toString(),
            object : TypeToken<ServiceBean>() {})
        requestBean.iRequestListener.onSuccess(requestBean.url,bean)
    }
}
