/*
 * Retrofit converter that reads the body once as text and decodes it with Gson. When the JSON has
 * an integer "code" other than 200, it decodes the text as an HttpResponse and casts that to T.
 * Otherwise it decodes to the requested type.
 */
package com.bradano.common.newcode.net.factory

import com.google.gson.Gson
import com.bradano.common.newcode.net.response.HttpResponse

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Converter

class ExGsonResponseBodyConverter<T>(private val gson: Gson, private val type: Type) : Converter<ResponseBody, T> {

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T? {
        val response = value.string()
        val httpResponse = HttpResponse<String>()
        try {
            val `object` = JSONObject(response)
            // A body that is not a JSON object, or has a missing or non-integer code, throws
            // JSONException and falls through to the normal parse.
            val code = `object`.getInt("code")
            //code 不是 200 时，按 HttpResponse 解析后返回
            if (code != 200) {
                httpResponse.code = code
                httpResponse.data = `object`.getString("data")
                return gson.fromJson(response, httpResponse.javaClass) as T
            }
        } catch (ignored: JSONException) {
            ignored.printStackTrace()
        }


        return gson.fromJson(response, type)
    }
}
