/*
 * Chooses how to parse a collection reply by the type string given at construction, then sends the
 * typed list to the listener of the request held in a Ref.ObjectRef. Both branches use the key
 * "bean", so the listener cannot tell the list types apart by key alone.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonListBean
import com.bradano.action.bean.ServiceBean
import com.bradano.action.bean.TechnicianBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest
import kotlin.jvm.internal.Ref

class MyCollectionListCallBack(private val type: String, private val requestBean: Ref.ObjectRef<RequestBean>, bean: RequestBean): NetCallBack(bean) {

    override fun Result(result: String?) {
        val items = StringRequest.getJsonObj(result)
        // Type "1" parses the list as ServiceBean items.
        if (type == "1") {
            val bean = StringRequest.getBean<JsonListBean<ServiceBean>>(items.asJsonObject.toString(), object : TypeToken<JsonListBean<ServiceBean>>() {})
            requestBean.element!!.iRequestListener.onSuccess("bean", bean)
        }
        // Type "2" parses it as TechnicianBean items. Since a string cannot equal both values, at
        // most one listener call happens; any other type makes no call at all.
        if (type == "2") {
            val bean = StringRequest.getBean<JsonListBean<TechnicianBean>>(items.asJsonObject.toString(), object : TypeToken<JsonListBean<TechnicianBean>>() {})
            requestBean.element!!.iRequestListener.onSuccess("bean", bean)
        }
    }

}
