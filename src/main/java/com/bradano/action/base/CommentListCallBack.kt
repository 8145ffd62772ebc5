/*
 * Reads the response as JSON, maps it to a JsonListBean of CommentsBean and reports it under
 * "list" rather than under the url.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.CommentsBean
import com.bradano.action.bean.JsonListBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class CommentListCallBack (private val requestBean: RequestBean, bean: RequestBean):NetCallBack(bean){

    override fun Result(result: String?) {

        val bean = StringRequest.getBean(StringRequest.getJsonObj(result).toString(),  object :
            TypeToken<JsonListBean<CommentsBean>>() {})

        // The listener is called only for a non-null bean, so a null result sends no callback,
        // neither success nor error.
        bean?.let { requestBean.iRequestListener.onSuccess("list", it) }

    }
}
