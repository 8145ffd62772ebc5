/*
 * Encodes a string as a UTF-8 JSON request body by writing it through a writer into an okio
 * buffer.
 */
package com.bradano.thirtyminTechnician.http.converterfactory

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.OutputStreamWriter
import java.nio.charset.Charset

class StringRequestBodyConverter : Converter<String?, RequestBody> {
    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaTypeOrNull()
        private val UTF_8 = Charset.forName("UTF-8")
    }

    override fun convert(value: String?): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        writer.write(value)
        // Closing the writer flushes its encoded bytes into the buffer; without this step
        // readByteString could miss the tail of the value.
        writer.close()
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }
}
