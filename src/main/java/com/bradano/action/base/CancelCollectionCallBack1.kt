/*
 * Forwards the raw response string, unparsed and possibly null, under "list" to the listener of
 * the referenced RequestBean.
 */
package com.bradano.action.base

import com.bradano.httpapi.http.RequestBean
import kotlin.jvm.internal.Ref

class CancelCollectionCallBack1(
    private val requestBean: Ref.ObjectRef<RequestBean?>,
    o: RequestBean
) : NetCallBack(o) {
    override fun Result(result: String?) {
        requestBean.element!!.iRequestListener.onSuccess("list", result)
    }
}
