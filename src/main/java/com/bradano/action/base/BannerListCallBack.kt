/*
 * Parses the response into a JsonListBean of BannerBean and hands it to the listener under the key
 * "list". The listener comes from the RequestBean held in the Ref, not from the bean given to
 * NetCallBack.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.BannerBean
import com.bradano.action.bean.JsonListBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest
import kotlin.jvm.internal.Ref

class BannerListCallBack(private val requestBean: Ref.ObjectRef<out Any>, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        val bean = StringRequest.getJsonObj(result).asJsonObject
        // The anonymous TypeToken subclass keeps the generic element type for the mapping.
        val homeDataBean = StringRequest.getBean(bean.toString(), object : TypeToken<JsonListBean<BannerBean>>() {}) as JsonListBean<BannerBean>

        (requestBean.element as RequestBean).iRequestListener.onSuccess("list", homeDataBean)
    }

}
