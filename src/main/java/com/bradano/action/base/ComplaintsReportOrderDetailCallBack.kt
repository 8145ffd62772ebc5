/*
 * Strips empty "data" and "upfile" entries from the raw JSON text, then lets Gson map what remains
 * to ComplaintsDetailBean, which is delivered under the request url.
 */
package com.bradano.action.base

import com.google.gson.Gson
import com.bradano.action.bean.ComplaintsDetailBean
import com.bradano.httpapi.http.RequestBean

/**
 * 投诉详情
 */
class ComplaintsReportOrderDetailCallBack (private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        var result = result
        val bean1 = Gson()

        // Each pattern includes the trailing comma, so {"code":1,"data":[],"msg":"ok"} becomes
        // {"code":1,"msg":"ok"}. A matching key that is last in its object has no comma and stays.
        // A null result throws at !!.
        if(result!!.contains("\"data\":[],")){
            result = result.replace("\"data\":[],", "")

        }
        if(result!!.contains("\"data\":\"\",")){
            result = result.replace("\"data\":\"\",", "")

        }
        if(result!!.contains("\"upfile\":[],")){
            result = result.replace("\"upfile\":[],", "")

        }
        if(result!!.contains("\"upfile\":\"\",")){
            result = result.replace("\"upfile\":\"\",", "")

        }

        val bean = bean1.fromJson(result, ComplaintsDetailBean::class.java )
        requestBean.iRequestListener.onSuccess(requestBean.url, bean)
    }


}
