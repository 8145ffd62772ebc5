/*
 * Takes the "list" member of the response object, maps it to a list of CityBean and passes the
 * list to the listener under "bean".
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.CityBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest
import kotlin.jvm.internal.Ref

class CityListCallBack(private val requestBean: Ref.ObjectRef<out Any>, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {

        val bean1 = StringRequest.getJsonObj(result)
        // Only the "list" member is mapped, so every other field of the response object is
        // dropped.
        val bean: ArrayList<CityBean> = StringRequest.getBean(
            bean1.asJsonObject["list"].toString(),
            object : TypeToken<ArrayList<CityBean>>() {})
        (requestBean.element as RequestBean).iRequestListener.onSuccess("bean", bean)
    }
}
