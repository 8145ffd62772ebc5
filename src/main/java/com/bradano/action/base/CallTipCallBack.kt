/*
 * Reads the response as a JSON array, maps it to a list of CallBean and hands that list to the
 * listener under "bean".
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.CallBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest
import kotlin.jvm.internal.Ref

/**
 * Result casts the Ref's element to RequestBean, so any other element type fails there with a
 * ClassCastException.
 */
class CallTipCallBack(private val requestBean: Ref.ObjectRef<out Any>, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {

        val bean: ArrayList<CallBean> = StringRequest.getBean(
            StringRequest.getJsonArray(result),
            object : TypeToken<ArrayList<CallBean>>() {})
        (requestBean.element as RequestBean).iRequestListener.onSuccess("bean", bean)
    }
}
