/*
 * Turns a response into a MassagerListBean and gives it, under the key "list", to the listener of
 * a request held directly rather than through a Ref.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.MassagerListBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class GetTechnicianListNewCallBack(private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {

    override fun Result(result: String?) {
        val items = StringRequest.getJsonObj(result)
        val bean = StringRequest.getBean<MassagerListBean>(
                items.asJsonObject.toString(), object : TypeToken<MassagerListBean>() {})
        // Because the request is fixed when the callback is built, the same listener always gets
        // the reply.
        requestBean.iRequestListener.onSuccess("list", bean)
    }

}
