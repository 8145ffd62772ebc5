/*
 * Reads the response as JSON, maps it to a CommentCountBean and reports it to the listener under
 * "list".
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.CommentCountBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

/**
 * 评论分类
 */
class CommentCountCallBack (private val requestBean: RequestBean, bean: RequestBean):NetCallBack(bean){

    override fun Result(result: String?) {

        val bean = StringRequest.getBean(StringRequest.getJsonObj(result).toString(),  object :
            TypeToken<CommentCountBean>() {})

        // The listener is called only when getBean returns non-null, so a null result produces no
        // callback at all.
        bean?.let { requestBean.iRequestListener.onSuccess("list", it) }

    }
}
