/*
 * A Retrofit converter factory that uses one Gson instance in both directions. Every response
 * type, whatever its annotations, goes to an ExGsonResponseBodyConverter built for that type.
 * Every request body is written as JSON using the declared parameter type and sent as
 * application/json in UTF-8. The private constructor leaves create(), with a default Gson, as the
 * only way to build one.
 */
package com.bradano.httpapi.factory

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Gson 转换工厂：响应体交给 {@link ExGsonResponseBodyConverter}（code 不等于 200 时按 HttpResponse 解析），
 * 请求体按 Gson 序列化为 JSON。
 */
class ExGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = ExGsonResponseBodyConverter<Any>(gson, type)

    /**
     * Gson is guided by the declared parameter type rather than the runtime class of value, so a
     * generic type such as List<Item> keeps its type argument.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any, RequestBody> { value ->
        gson.toJson(value, type).toRequestBody(MEDIA_TYPE)
    }

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()

        @JvmStatic
        fun create(): ExGsonConverterFactory = ExGsonConverterFactory(Gson())
    }
}
