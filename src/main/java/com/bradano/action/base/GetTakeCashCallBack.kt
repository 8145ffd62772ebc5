/*
 * Maps a response onto a BankBean and delivers it, under the key "bean", to the listener of the
 * request that the shared reference holds when the reply comes in.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.BankBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest
import kotlin.jvm.internal.Ref

class GetTakeCashCallBack(private val requestBean: Ref.ObjectRef<RequestBean>, bean: RequestBean): NetCallBack(bean) {

    override fun Result(result: String?) {
        val items = StringRequest.getJsonObj(result)
        // The parsed value is turned back into text with toString alone; unlike the shop callback,
        // there is no asJsonObject step.
        val bean = StringRequest.getBean<BankBean>(items.toString(), object : TypeToken<BankBean>() {})
        requestBean.element!!.iRequestListener.onSuccess("bean", bean)
    }

}
