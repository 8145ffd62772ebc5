/*
 * Turns a history-order response into two listener events: the "list" array as HistoryOrderBean
 * items, then a summary line. The listener is reached through the ObjectRef's element, so
 * whichever RequestBean the ref holds when the response arrives is the one notified.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.HistoryOrderBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest
import kotlin.jvm.internal.Ref

class HistoryOrderInfoCallBack(val requestBean: Ref.ObjectRef<RequestBean>, bean: RequestBean) :
    NetCallBack(bean) {
    override fun Result(result: String?) {
        StringRequest.getJsonObj(result)["list"].apply {
            StringRequest.getBean(
                this.asJsonArray.toString(),
                object : TypeToken<List<HistoryOrderBean>>() {})
                ?.let {
                    requestBean.element.iRequestListener.onSuccess("list", it)
                }
        }
        val total_count = StringRequest.getJsonObj(result)["total_count"].asString

        val total_month = StringRequest.getJsonObj(result)["total_month"].asString
        // With total_month "3" and total_count "12" the text reads 最近3个月总订单数量:12.
        requestBean.element.iRequestListener.onSuccess(
            "total_count",
            "最近" + total_month + "个月总订单数量:" + total_count
        )
    }
}
