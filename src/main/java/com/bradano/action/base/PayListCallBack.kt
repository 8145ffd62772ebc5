/*
 * Parses the reply, decodes it as a Paylist and passes it to the listener of the Ref-held request
 * under the key "bean".
 */
package com.bradano.action.base

import com.bradano.action.bean.Paylist
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest
import kotlin.jvm.internal.Ref

class PayListCallBack(private val requestBean: Ref.ObjectRef<RequestBean>, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        val json = StringRequest.getJsonObj(result)
        // The cast is to a nullable Paylist. When decoding yields null, the listener is not called
        // at all.
        val data = StringRequest.getBean(json.toString(), PayListType()) as Paylist?
        data?.let { requestBean.element.getiRequestListener().onSuccess("bean", it) }
    }
}
