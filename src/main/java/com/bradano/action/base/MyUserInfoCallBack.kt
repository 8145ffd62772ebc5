/*
 * Parses the server reply into a nullable UserInfoBean and passes it to the listener of the
 * Ref-held request.
 */
package com.bradano.action.base

import com.bradano.action.bean.UserInfoBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest
import kotlin.jvm.internal.Ref

class MyUserInfoCallBack(private val requestBean: Ref.ObjectRef<RequestBean>, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        val s = StringRequest.getJsonObj(result).toString()
        val bean1: UserInfoBean? = StringRequest.getBean(s, MyUserInfoType())
        // bean1 may be null and is forwarded as it is. The key is the url of the Ref's current
        // element.
        requestBean.element.getiRequestListener().onSuccess(requestBean.element.url, bean1)
    }
}
