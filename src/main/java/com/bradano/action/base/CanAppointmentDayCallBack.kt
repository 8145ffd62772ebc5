/*
 * Maps the response to a ServiceTimeDay and reports it to the listener keyed by the request url.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.ServiceTimeDay
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

/**
 * 可预约时间
 */
class CanAppointmentDayCallBack (private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {

    /**
     * The raw response goes to getBean as it is, without first unwrapping an outer object.
     */
    override fun Result(result: String?) {
        val bean: ServiceTimeDay = StringRequest.getBean(
            result,
            object : TypeToken<ServiceTimeDay>() {})
        requestBean.iRequestListener.onSuccess(requestBean.url, bean)
    }
}
