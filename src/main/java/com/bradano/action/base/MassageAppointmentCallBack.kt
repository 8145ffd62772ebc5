/*
 * Passes the response through getJsonObj, turns that object back into text and deserializes it
 * into a ServiceTime, then reports it to the listener with the request's URL as key.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.ServiceTime
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class MassageAppointmentCallBack(val requestBean: RequestBean, bean: RequestBean) :
    NetCallBack(bean) {
    override fun Result(result: String?) {
        var bean = StringRequest.getBean(
            StringRequest.getJsonObj(result).toString(),
            object : TypeToken<ServiceTime>() {})
        requestBean.iRequestListener.onSuccess(
            requestBean.URL,
            bean
        )
    }
}
