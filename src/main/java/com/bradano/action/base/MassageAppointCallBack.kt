/*
 * Deserializes the full response body into a MassageAppointBean and hands it to the listener keyed
 * by the request's URL, so the caller matches the result by the address it asked.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.MassageAppointBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class MassageAppointCallBack(val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        var bean = StringRequest.getBean(
            result,
            object : TypeToken<MassageAppointBean>() {})
        requestBean.iRequestListener.onSuccess(
            requestBean.URL,
            bean
        )
    }
}
