/*
 * Forwards the raw reply text, unparsed, to the listener of the Ref-held request under the key
 * "bean".
 */
package com.bradano.action.base

import com.bradano.httpapi.http.RequestBean
import kotlin.jvm.internal.Ref

class UpdateUserInfoCallBack(private val requestBean: Ref.ObjectRef<RequestBean>, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        requestBean.element.getiRequestListener().onSuccess("bean", result)
    }
}
