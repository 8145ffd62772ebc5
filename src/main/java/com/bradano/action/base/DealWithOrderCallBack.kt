/*
 * Forwards the raw response text unparsed under the key "bean"; the ObjectRef must hold a
 * RequestBean, or the cast throws.
 */
package com.bradano.action.base

import com.bradano.httpapi.http.RequestBean

import kotlin.jvm.internal.Ref

class DealWithOrderCallBack(private val requestBean: Ref.ObjectRef<Any>, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        (requestBean.element as RequestBean).iRequestListener.onSuccess("bean", result)
    }
}
