/*
 * Reads the response as a JSON array, maps it to a list of QuanBean and passes the list to the
 * listener under "list".
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.QuanBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest
import kotlin.jvm.internal.Ref

/**
 * Result casts the Ref's element to RequestBean, so the Ref must hold one.
 */
class CouponListCallBack(private val requestBean: Ref.ObjectRef<out Any>, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {

        val bean: List<QuanBean> = StringRequest.getBean(StringRequest.getJsonArray(result),  object :
            TypeToken<List<QuanBean>>() {})

        (requestBean.element as RequestBean).iRequestListener.onSuccess("list", bean)

    }
}
