/*
 * Implements the OkHttp Callback directly instead of extending NetCallBack. A transport failure
 * sends the exception message to onError. A response body is parsed into a JsonMessageBean and
 * routed to onSuccess or onFailure according to its code.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonMessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

import java.io.IOException

import kotlin.jvm.internal.Ref

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class FaceRecognitionPunchCallback(private val requestBean: Ref.ObjectRef<Any>) : Callback {
    override fun onFailure(call: Call?, e: IOException?) {
        (requestBean.element as RequestBean).iRequestListener.onError(e?.message)
    }

    override fun onResponse(call: Call?, response: Response?) {
        // OkHttp lets a response body be read only once, so the text is kept in s and parsed from
        // there.
        val s = response?.body()?.string()

        val jsonBean = StringRequest.getBean(s, object : TypeToken<JsonMessageBean>() {}) as JsonMessageBean
        // Only code 200 counts as success. Any other code, for example 401, is reported as
        // onFailure(500, message), so the listener never sees the server's own code.
        if (jsonBean.code == 200) {
            (requestBean.element as RequestBean).iRequestListener.onSuccess("200", jsonBean)
        } else {
            (requestBean.element as RequestBean).iRequestListener.onFailure(500, jsonBean.message)
        }
    }
}
