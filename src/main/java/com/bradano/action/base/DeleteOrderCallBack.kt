/*
 * Sends the unparsed response text under the key "bean"; the cast fails unless the ObjectRef's
 * element is a RequestBean.
 */
package com.bradano.action.base

import com.bradano.httpapi.http.RequestBean

import kotlin.jvm.internal.Ref

class DeleteOrderCallBack(private val requestBean: Ref.ObjectRef<Any>, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        (requestBean.element as RequestBean).iRequestListener.onSuccess("bean", result)
    }
}
