/*
 * Splits one after-sales response into four listener callbacks, each under its own key, in this
 * order: the service list, the reason list, the order number and the amount paid.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.ServiceBean
import com.bradano.action.bean.TypeBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

/**
 * 获取售后服务、申请售后原因
 */
class ApplyBackOrderCallBack(private val requestBean: RequestBean, bean: RequestBean) :
    NetCallBack(bean) {
    override fun Result(result: String?) {
        //售后服务
        val jsonListBean = StringRequest.getBean(StringRequest.getJsonObj(result)["list"].toString(),
            object : TypeToken<List<ServiceBean?>?>() {})
        // When the service list parses to null, only its callback is skipped, and the reason,
        // order_sn and order_amount callbacks still follow.
        if (jsonListBean != null) {
            requestBean.iRequestListener.onSuccess("list", jsonListBean)
        }

        //申请售后原因
        val reasonLists = StringRequest.getBean(StringRequest.getJsonObj(result)["reason"].toString(),
            object : TypeToken<List<TypeBean?>?>() {})
        // This uses the same null guard as the service list, and the two plain string fields below
        // are always read after both lists.
        if (reasonLists != null) {
            requestBean.iRequestListener.onSuccess("reason", reasonLists)
        }

        //订单号
        requestBean.iRequestListener.onSuccess("order_sn", StringRequest.getJsonObj(result)["order_sn"].asString)

        //最后付款
        requestBean.iRequestListener.onSuccess("order_amount", StringRequest.getJsonObj(result)["order_amount"].asString)
    }
}
