/*
 * Parses the response with a new Gson into a ComplaintReportingOperationItemBean and delivers it
 * under "list".
 */
package com.bradano.action.base

import com.google.gson.Gson
import com.bradano.action.bean.ComplaintReportingOperationItemBean
import com.bradano.httpapi.http.RequestBean

class ComplaintTypeCallBack(private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {

        val bean2 = Gson().fromJson(result, ComplaintReportingOperationItemBean::class.java)
        // Gson returns null for null input, in which case no callback is made.
        bean2?.let { requestBean.iRequestListener.onSuccess("list", it) }

    }
}
