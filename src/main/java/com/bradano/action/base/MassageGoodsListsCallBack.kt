/*
 * Reads the response as a JSON object, converts it back to text and deserializes it as a
 * JsonListBean of MyServiceBean, reported under the request URL.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonListBean
import com.bradano.action.bean.MyServiceBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class MassageGoodsListsCallBack(val requestBean: RequestBean, bean: RequestBean) :
    NetCallBack(bean) {
    override fun Result(result: String?) {
        var jsonObj = StringRequest.getJsonObj(result)
        // The anonymous TypeToken subclass keeps the generic argument MyServiceBean at runtime,
        // which a plain class literal would lose to erasure.
        StringRequest.getBean<JsonListBean<MyServiceBean>>(
            jsonObj.asJsonObject.toString(),
            object : TypeToken<JsonListBean<MyServiceBean>>() {})
            .let {
                requestBean.iRequestListener.onSuccess(requestBean.URL, it)
            }
    }
}
