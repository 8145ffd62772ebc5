/*
 * Handles an OkHttp upload call itself instead of going through NetCallBack. Transport errors go
 * straight to onError. A response body is cleaned up, decoded with Gson into updLoadMediaBean, and
 * its code then chooses between onSuccess and onFailure. Each branch reads the listener from the
 * Ref at that time, so it always reflects the Ref's current RequestBean.
 */
package com.bradano.action.base

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.bradano.action.bean.updLoadMediaBean
import com.bradano.httpapi.http.RequestBean
import java.io.IOException
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class UpdLoadMediaCallback(private val requestBean: Ref.ObjectRef<RequestBean>) : Callback {
    override fun onFailure(call: Call?, e: IOException?) {
        requestBean.element.getiRequestListener().onError(e?.message)
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call?, response: Response?) {
        // A missing response or body is read as an empty text.
        var str = response?.body()?.string() ?: ""
        // Normalize empty arrays and empty "data" strings before parsing
        if (str.contains("[]")) {
            // Every "[]" in the text becomes null, so for example {"list":[]} becomes
            // {"list":null} and decodes as a null field.
            str = str.replace("[]", "null")
        }
        if (str.contains("\"data\":\"\",")) {
            // Drops an empty-string data entry that is followed by a comma, so
            // {"data":"","code":200} becomes {"code":200}. An empty data that is the last field
            // has no trailing comma and stays.
            str = str.replace("\"data\":\"\",", "")
        }
        val gson = Gson()
        val data = try {
            gson.fromJson(str, updLoadMediaBean::class.java)
        } catch (e: JsonParseException) {
            requestBean.element.getiRequestListener().onError(e.message)
            return
        }
        // Gson returns null for empty text, so an empty or missing body ends here and reports the
        // HTTP status message instead.
        if (data == null) {
            requestBean.element.getiRequestListener().onError(response?.message())
            return
        }
        // Only code 200 counts as success. Any other code is passed on unchanged, together with
        // the server's message.
        if (data.code == 200) {
            requestBean.element.getiRequestListener().onSuccess("200", data)
        } else {
            requestBean.element.getiRequestListener().onFailure(data.code, data.message)
        }
    }
}
