/*
 * Routes a RequestBean's URL and parameter map to HttpUtil's GET or POST call, passing the stored
 * Context and the caller's listener so results arrive through the listener.
 */
package com.bradano.action.base

import android.content.Context

import com.bradano.httpapi.QDShopAPiImpl
import com.bradano.httpapi.http.HttpUtil
import com.bradano.httpapi.http.RequestBean

open class ActionImpl(private var context: Context) : QDShopAPiImpl() {
    private var httpUtil: HttpUtil = HttpUtil.getInstance()

    /**
     * Callers pass these values as the method argument of httpRequest.
     */
    companion object {
        var Get = 1
        var Post = 2
    }

    // Sends the request as GET or POST depending on the method constant
    fun httpRequest(method: Int, requestBean: RequestBean, getResultListener: HttpUtil.GetResultListener) {
        // A method value matching neither constant, such as 0, sends no request and never invokes
        // the listener.
        if (method == Get) {
            httpUtil.RequestGet(requestBean.url, requestBean.maps, context, requestBean.url, getResultListener)
        }
        if (method == Post) {
            httpUtil.RequestPost(requestBean.url, requestBean.maps, context, requestBean.url, getResultListener)
        }
    }
}
