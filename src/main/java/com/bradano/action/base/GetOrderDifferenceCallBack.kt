/*
 * Passes the raw response text to the listener of the request held in the shared reference, under
 * the key "bean", without parsing it.
 */
package com.bradano.action.base

import com.bradano.httpapi.http.RequestBean
import kotlin.jvm.internal.Ref

class GetOrderDifferenceCallBack(private val requestBean: Ref.ObjectRef<RequestBean>, bean: RequestBean): NetCallBack(bean) {

    override fun Result(result: String?) {
        // element!! is read when the reply arrives, so the listener comes from whatever request
        // the reference holds at that moment.
        requestBean.element!!.iRequestListener.onSuccess("bean", result)
    }

}
