/*
 * Reads the response object as a VirtualPhoneBean and passes it under "bean" to the listener of
 * the RequestBean held in the Ref.ObjectRef.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.VirtualPhoneBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest
import kotlin.jvm.internal.Ref

class BindVirtualByUserCallBack(
    private val requestBean: Ref.ObjectRef<RequestBean?>,
    o: RequestBean
) : NetCallBack(o) {
    override fun Result(result: String?) {
        val data = StringRequest.getJsonObj(result)
        val bean: VirtualPhoneBean = StringRequest.getBean(data.getAsJsonObject()
            .toString(), object : TypeToken<VirtualPhoneBean>() {})
        // The ref's element is resolved only at this point, so a null element makes the !!
        // operator throw.
        requestBean.element!!.iRequestListener.onSuccess("bean", bean)
    }
}
