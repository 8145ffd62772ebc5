/*
 * Splits one balance response into three listener calls, in this order: the parsed
 * JsonListBean<MoneyBean> under "list", then clearing_amount, then coin, each as a string under
 * its own field name.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonListBean
import com.bradano.action.bean.MoneyBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class GetBalanceInfoCallBack(private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        val bean: JsonListBean<MoneyBean> =
            StringRequest.getBean(
                StringRequest.getJsonObj(result).toString(),
                object : TypeToken<JsonListBean<MoneyBean>>() {}) as JsonListBean<MoneyBean>
        requestBean.iRequestListener.onSuccess("list", bean)
        // The response is parsed again for each field. If reading clearing_amount throws, the
        // listener has already received "list" but gets neither string.
        val strings =
            StringRequest.getJsonObj(result).get("clearing_amount")
        val s = strings.asString
        requestBean.iRequestListener.onSuccess("clearing_amount", s)
        val string =
            StringRequest.getJsonObj(result).get("coin")
        val s1 = string.asString
        requestBean.iRequestListener.onSuccess("coin", s1)
    }
}
