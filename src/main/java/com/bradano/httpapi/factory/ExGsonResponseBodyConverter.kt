/*
 * Parses a response body into T, except when its JSON code field is not 200; then it returns a raw
 * HttpResponse, so code and message survive even if data would not fit T.
 */
package com.bradano.httpapi.factory

import com.google.gson.Gson
import com.bradano.httpapi.response.HttpResponse
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.ResponseBody
import org.json.JSONException
import retrofit2.Converter

/**
 * {@link Converter}
 */
class ExGsonResponseBodyConverter<T>(gson: Gson, type: Type) : Converter<ResponseBody, T> {

    private val gson: Gson = gson
    private val type: Type = type

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        // The body can be read only once, so it is kept as a string for both parses.
        val string = value.string()
        try {
            val response = gson.fromJson(string, HttpResponse::class.java)
            // code 不等于 200 时按 HttpResponse 解析
            if (response != null && response.code != 200) {
                return gson.fromJson(string, response.javaClass as Type)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return gson.fromJson(string, type)
    }
}
