/*
 * Parses the response into a MyMsg and delivers it under "bean" to the listener of the referenced
 * RequestBean, but only when that parse yields a non-null bean.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.MyMsg
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest
import kotlin.jvm.internal.Ref

/**
 * 收藏技师
 */
class CollectTechnicianCallBack(
    private val requestBean: Ref.ObjectRef<RequestBean?>,
    o: RequestBean
) : NetCallBack(o) {
    override fun Result(result: String?) {
        val jsonObj = StringRequest.getBean(
            StringRequest.getJsonObj(result).toString(),
            object : TypeToken<MyMsg?>() {})
        if (jsonObj != null) {
            // The Ref element is dereferenced with !! only inside this guard, so it must be
            // non-null by the time a parse succeeds.
            requestBean.element!!.iRequestListener.onSuccess("bean", jsonObj)
        }
    }
}
