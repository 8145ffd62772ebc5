/*
 * Turns a raw server reply into a JsonListBean of MessageBean and hands it to the listener under
 * the key "list". The listener is read from the Ref's element when the reply arrives, so it
 * belongs to whatever RequestBean the Ref holds at that moment.
 */
package com.bradano.action.base

import com.bradano.action.bean.JsonListBean
import com.bradano.action.bean.MessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest
import kotlin.jvm.internal.Ref

class MyMessageListCallBack(private val requestBean: Ref.ObjectRef<RequestBean>, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        // The parsed reply is taken as a JSON object and written back to text, so getBean receives
        // object text.
        val s = StringRequest.getJsonObj(result).asJsonObject.toString()
        val customListBean: JsonListBean<MessageBean> = StringRequest.getBean(s, MyMessageListDataListsType())
        requestBean.element.getiRequestListener().onSuccess("list", customListBean)
    }
}
