/*
 * Parses a single order into an OrderBean and delivers it to the request's listener, keyed by that
 * request's URL, in the same way as the order list callback.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.OrderBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class GetUserOrderDetailCallBack(private val requestBean: RequestBean, bean: RequestBean) :
    NetCallBack(bean) {

    override fun Result(result: String?) {
        val item = StringRequest.getJsonObj(result)
        val bean = StringRequest.getBean<OrderBean>(
            item.toString(),
            object : TypeToken<OrderBean>() {})
        requestBean.iRequestListener.onSuccess(requestBean.getURL(), bean)
    }

}
