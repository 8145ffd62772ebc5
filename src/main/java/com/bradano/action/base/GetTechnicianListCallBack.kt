/*
 * Parses a response into a JsonListBean of TechnicianBean items and sends it to the listener of
 * the request held in a Ref.ObjectRef.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonListBean
import com.bradano.action.bean.TechnicianBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest
import kotlin.jvm.internal.Ref

class GetTechnicianListCallBack(private val requestBean: Ref.ObjectRef<RequestBean>, bean: RequestBean): NetCallBack(bean) {

    override fun Result(result: String?) {
        val items = StringRequest.getJsonObj(result)
        // The TypeToken keeps the TechnicianBean element type, so the list is filled with typed
        // items rather than raw maps.
        val bean = StringRequest.getBean<JsonListBean<TechnicianBean>>(items.asJsonObject.toString(), object : TypeToken<JsonListBean<TechnicianBean>>() {})
        // The key here is "list", not "bean", so listeners must check for that key.
        requestBean.element!!.iRequestListener.onSuccess("list", bean)
    }

}
