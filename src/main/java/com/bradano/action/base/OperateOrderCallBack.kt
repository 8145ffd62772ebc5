/*
 * Decodes the raw reply straight into a JsonMessageBean, with no getJsonObj step, and reports it
 * under the request's url.
 */
package com.bradano.action.base

import com.bradano.action.bean.JsonMessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

/**
 * Unlike the Ref-based callbacks, this one takes its listener from a plain RequestBean captured at
 * construction.
 */
class OperateOrderCallBack(private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        val beat: JsonMessageBean = StringRequest.getBean(result, OperateOrderBeanType())
        requestBean.getiRequestListener().onSuccess(requestBean.url, beat)
    }
}
