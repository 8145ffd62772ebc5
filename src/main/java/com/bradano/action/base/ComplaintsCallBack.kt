/*
 * Parses the response with Gson into a ComplaintsListBean and passes it on keyed by url. The bean
 * is passed on even when it is null.
 */
package com.bradano.action.base

import com.google.gson.Gson
import com.bradano.action.bean.ComplaintsListBean
import com.bradano.httpapi.http.RequestBean

class ComplaintsCallBack(private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {

        val bean2 = Gson().fromJson(result, ComplaintsListBean::class.java)
        requestBean.iRequestListener.onSuccess(requestBean.url, bean2)
    }
}
