/*
 * Relays the raw response text under the key "bean" to the RequestBean stored in the ObjectRef;
 * any other element type fails the cast.
 */
package com.bradano.action.base

import com.bradano.httpapi.http.RequestBean

import kotlin.jvm.internal.Ref

class DifferencePayCallBack(private val requestBean: Ref.ObjectRef<Any>, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        (requestBean.element as RequestBean).iRequestListener.onSuccess("bean", result)
    }
}
