/*
 * Parses the response into a JsonMessageBean and reports it to the listener, keyed by the request
 * url.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonMessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

/**
 * 修改密码回调
 */
class ChangePwdCallBack(private val requestBean: RequestBean, bean: RequestBean) :
    NetCallBack(bean) {
    /**
     * The listener and the url come from the first constructor argument, and the second goes only
     * to NetCallBack.
     */
    override fun Result(result: String?) {
        val messageBean: JsonMessageBean = StringRequest.getBean(result, object : TypeToken<JsonMessageBean>() {})
        requestBean.iRequestListener.onSuccess(
            requestBean.url,
            messageBean
        )
    }
}
