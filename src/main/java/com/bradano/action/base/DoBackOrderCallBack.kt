/*
 * Decodes the response into a JsonListBean of CommentsBean and delivers it to the listener under
 * the key "list".
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.CommentsBean
import com.bradano.action.bean.JsonListBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class DoBackOrderCallBack(private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {

        // The text is parsed to a JSON object and serialized back before getBean reads it; the
        // cast is nullable, so a null result skips the listener call silently.
        val bean: JsonListBean<CommentsBean>? =
            StringRequest.getBean(
                StringRequest.getJsonObj(result).toString(),
                object : TypeToken<JsonListBean<CommentsBean>>() {}) as JsonListBean<CommentsBean>?
        bean?.let {
            requestBean.iRequestListener.onSuccess("list", bean)
        }
    }
}
