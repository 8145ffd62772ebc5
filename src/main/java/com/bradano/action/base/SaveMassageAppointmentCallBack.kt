/*
 * Decodes the reply into a JsonMessageBean and reports it to a directly held request's listener,
 * keyed by the request's url.
 */
package com.bradano.action.base

import com.bradano.action.bean.JsonMessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class SaveMassageAppointmentCallBack(private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        // result.toString() turns a null reply into the text "null" before it is decoded.
        val beat: JsonMessageBean = StringRequest.getBean(result.toString(), SaveMassageAppointmentType())
        requestBean.getiRequestListener().onSuccess(requestBean.url, beat)
    }
}
