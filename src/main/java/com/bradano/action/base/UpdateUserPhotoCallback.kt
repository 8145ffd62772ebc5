/*
 * Handles an OkHttp photo upload call itself. Network errors go to onError. A response body is
 * decoded into a JsonMessageBean whose code picks onSuccess or onFailure, using the listener the
 * Ref holds at that time.
 */
package com.bradano.action.base

import com.bradano.action.bean.JsonMessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest
import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class UpdateUserPhotoCallback (private val requestBean: Ref.ObjectRef<RequestBean>) : Callback {
    override fun onFailure(call: Call?, e: IOException?) {
        requestBean.element.getiRequestListener().onError(e?.message)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call?, response: Response?) {
        // A missing response or body passes null to getBean.
        val data: JsonMessageBean = StringRequest.getBean(response?.body()?.string(), UpdateUserPhotoBeanType())
        if (data.code == 200) {
            requestBean.element.getiRequestListener().onSuccess("200", data)
        } else {
            // Every code other than 200 is reported as 500 together with the server's message, so
            // the actual code is not passed on.
            requestBean.element.getiRequestListener().onFailure(500, data.message)
        }
    }
}
