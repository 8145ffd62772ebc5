/*
 * Parses a response into a ShopDetailBean and hands it to the listener of the request held in a
 * Ref.ObjectRef, under the key "bean".
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.ShopDetailBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest
import kotlin.jvm.internal.Ref

class GetShopInfoCallBack(private val requestBean: Ref.ObjectRef<RequestBean>, bean: RequestBean): NetCallBack(bean) {

    override fun Result(result: String?) {
        val items = StringRequest.getJsonObj(result)
        // The parsed JSON is turned back into text so getBean can map it onto the generic type
        // that the TypeToken carries.
        val bean = StringRequest.getBean<ShopDetailBean>(items.asJsonObject.toString(), object : TypeToken<ShopDetailBean>() {})
        // A null element throws here, before any listener is called.
        requestBean.element!!.iRequestListener.onSuccess("bean", bean)
    }

}
