/*
 * Maps an order reply onto a JsonListBean of OrderBean and passes it to the request's listener.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonListBean
import com.bradano.action.bean.OrderBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class GetUserOrderCallBack(private val requestBean: RequestBean, bean: RequestBean) :
    NetCallBack(bean) {

    override fun Result(result: String?) {
        val item = StringRequest.getJsonObj(result)
        val bean = StringRequest.getBean<JsonListBean<OrderBean>>(
            item.toString(),
            object : TypeToken<JsonListBean<OrderBean>>() {})
        // The key is the request's own URL, so a listener shared by several requests can tell
        // which call this result belongs to.
        requestBean.iRequestListener.onSuccess(requestBean.getURL(), bean)
    }

}
