package com.bradano.action.base

import com.bradano.httpapi.http.RequestBean
import kotlin.jvm.internal.Ref

class ActLoginCallBack(
    private val requestBean: Ref.ObjectRef<RequestBean?>,
    requestBean2: RequestBean
) : NetCallBack(requestBean2) {
    /**
     * Ignores the body, so the listener in requestBean is never notified.
     */
    override fun Result(result: String?) {
        // The login response is not handled here.
    }
}
