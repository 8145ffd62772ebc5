/*
 * Parses the response as a VirtualPhoneBean and delivers it under "bean" to the listener of the
 * RequestBean held in a Ref.ObjectRef.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.VirtualPhoneBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest
import kotlin.jvm.internal.Ref

class BindVirtualByOrderCallBack(
    private val requestBean: Ref.ObjectRef<RequestBean?>,
    o: RequestBean
) : NetCallBack(o) {
    override fun Result(result: String?) {
        val data = StringRequest.getJsonObj(result)
        val bean: VirtualPhoneBean = StringRequest.getBean(data.getAsJsonObject()
            .toString(), object : TypeToken<VirtualPhoneBean>() {})
        // The ref is read only when the response arrives, so its element must be set by then, or
        // the !! operator throws.
        requestBean.element!!.iRequestListener.onSuccess("bean", bean)
    }
}
