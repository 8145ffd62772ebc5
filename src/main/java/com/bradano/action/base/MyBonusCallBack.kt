/*
 * Parses the response object into a JsonListBean of QuanBean and forwards it keyed by the request
 * URL. The anonymous TypeToken carries the nested generic type, so Gson can build the inner items.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonListBean
import com.bradano.action.bean.QuanBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class MyBonusCallBack(val requestBean: RequestBean, bean: RequestBean) :
    NetCallBack(bean) {
    override fun Result(result: String?) {
        StringRequest.getBean<JsonListBean<QuanBean>>(
            StringRequest.getJsonObj(result).toString(),
            object : TypeToken<JsonListBean<QuanBean>>() {}
        )
            .let {
                requestBean.iRequestListener.onSuccess(requestBean.URL, it)
            }
    }
}
