/*
 * Pulls the recharge options and the payment methods out of one response and reports them to the
 * listener under "recharge_list" and then "pay_list".
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.Paylist
import com.bradano.action.bean.TypeBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

/**
 * 充值列表
 */
class ApplyRechargeCallBack(private val requestBean: RequestBean, bean: RequestBean) :
    NetCallBack(bean) {
    /**
     * recharge_list goes through getList, while pay_list goes through getBean with a list
     * TypeToken. Each callback is skipped on its own when its parse yields null.
     */
    override fun Result(result: String?) {
        //充值列表
        val rechargeList = StringRequest.getList(StringRequest.getJsonObj(result)["recharge_list"].toString(),
            object : TypeToken<List<TypeBean?>?>() {})
        if (rechargeList != null) {
            requestBean.iRequestListener.onSuccess("recharge_list", rechargeList)
        }

        //支付方式
        val payList = StringRequest.getBean(StringRequest.getJsonObj(result)["pay_list"].toString(),
            object : TypeToken<List<Paylist.ListBean?>?>() {})
        if (payList != null) {
            requestBean.iRequestListener.onSuccess("pay_list", payList)
        }
    }
}
