/*
 * Builds a TechnicianBean from the response's JSON object and sends it under the key "bean" to the
 * listener of whatever RequestBean the ObjectRef's element holds when Result runs.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.TechnicianBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest
import kotlin.jvm.internal.Ref

class MassageInfoCallBack2(val requestBean: Ref.ObjectRef<RequestBean>, bean: RequestBean) :
    NetCallBack(bean) {
    override fun Result(result: String?) {
        StringRequest.getBean<TechnicianBean>(
            StringRequest.getJsonObj(result).asJsonObject.toString(),
            object : TypeToken<TechnicianBean>() {}
        ).let {
            requestBean.element.iRequestListener.onSuccess("bean", it)
        }
    }
}
