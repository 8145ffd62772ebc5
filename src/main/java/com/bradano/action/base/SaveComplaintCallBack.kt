/*
 * Decodes the reply into a JsonListBean of CommentsBean and reports it under "list" to the
 * listener of a directly held request.
 */
package com.bradano.action.base

import com.bradano.action.bean.CommentsBean
import com.bradano.action.bean.JsonListBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class SaveComplaintCallBack(private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        val json = StringRequest.getJsonObj(result)
        // When getBean returns null, the let block is skipped, so the listener hears nothing for
        // this reply.
        val bean: JsonListBean<CommentsBean>? = StringRequest.getBean(json.toString(), SaveComplaintListType()) as JsonListBean<CommentsBean>?
        bean?.let { requestBean.getiRequestListener().onSuccess("list", it) }
    }
}
