/*
 * Deserializes a technician profile from the response object and reports it to the listener under
 * the fixed key "bean". The listener is looked up through the ObjectRef's element when the
 * response arrives.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.TechnicianBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest
import kotlin.jvm.internal.Ref

class MassageInfoCallBack(val requestBean: Ref.ObjectRef<RequestBean>, bean: RequestBean) :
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
