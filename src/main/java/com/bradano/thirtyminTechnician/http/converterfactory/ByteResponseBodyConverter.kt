/*
 * Reads the whole response body into a byte array and always closes the body.
 */
package com.bradano.thirtyminTechnician.http.converterfactory

import okhttp3.ResponseBody
import retrofit2.Converter

class ByteResponseBodyConverter : Converter<ResponseBody, ByteArray> {
    override fun convert(value: ResponseBody): ByteArray {
        value.use { return it.bytes() }
    }
}
