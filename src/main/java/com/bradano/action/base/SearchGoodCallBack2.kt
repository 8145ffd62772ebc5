/*
 * Follows the same path as SearchGoodCallBack but decodes with SearchGoodServiceType2. It reads
 * top_list from the reply object and reports the TypeBean list under the request's url.
 */
package com.bradano.action.base

import com.bradano.action.bean.TypeBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class SearchGoodCallBack2(private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        val json = StringRequest.getJsonObj(result).asJsonObject
        // The reply must be an object that holds a top_list array. Otherwise parsing throws and no
        // success is reported.
        val beat: MutableList<TypeBean> = StringRequest.getBean(json["top_list"].asJsonArray.toString(), SearchGoodServiceType2())
        requestBean.getiRequestListener().onSuccess(requestBean.url, beat)
    }
}
