/*
 * Passes the raw response string, unparsed and possibly null, under "list" to the listener of the
 * RequestBean held in the ref.
 */
package com.bradano.action.base

import com.bradano.httpapi.http.RequestBean
import kotlin.jvm.internal.Ref

class CancelCollectionCallBack2(
    private val requestBean: Ref.ObjectRef<RequestBean?>,
    o: RequestBean
) : NetCallBack(o) {
    override fun Result(result: String?) {
        requestBean.element!!.iRequestListener.onSuccess("list", result)
    }
}
