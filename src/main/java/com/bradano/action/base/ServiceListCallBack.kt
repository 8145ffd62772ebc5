/*
 * Deserializes the response text returned by getJsonArray as an ArrayList of SupplierBean. It
 * reports the result under "bean" to the RequestBean held by the ObjectRef when Result runs.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.SupplierBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest
import kotlin.jvm.internal.Ref

class ServiceListCallBack(val requestBean: Ref.ObjectRef<RequestBean>, bean: RequestBean) :
    NetCallBack(bean) {
    override fun Result(result: String?) {
        var bean = StringRequest.getBean<ArrayList<SupplierBean>>(
            StringRequest.getJsonArray(result),
            object : TypeToken<ArrayList<SupplierBean>>() {})
        requestBean.element.iRequestListener.onSuccess("bean", bean)
    }
}
