/*
 * Reads the whole response body as text and closes the body afterwards.
 */
package com.bradano.thirtyminTechnician.http.converterfactory

import okhttp3.ResponseBody
import retrofit2.Converter

class StringResponseBodyConverter : Converter<ResponseBody, String> {
    override fun convert(value: ResponseBody): String {
        value.use { return it.string() }
    }
}
