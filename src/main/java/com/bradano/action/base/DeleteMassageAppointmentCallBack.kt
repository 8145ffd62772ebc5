/*
 * Reads the response as a JsonMessageBean and reports it to tempLogin's listener, keyed by
 * tempLogin's url.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.JsonMessageBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class DeleteMassageAppointmentCallBack(
    private val tempLogin: RequestBean,
    tempLogin2: RequestBean
) : NetCallBack(tempLogin2) {
    override fun Result(result: String?) {
        // The call result.toString() turns a null result into the string "null" before getBean
        // receives it.
        val messageBean: JsonMessageBean = StringRequest.getBean(result.toString(), object : TypeToken<JsonMessageBean>() {})
        tempLogin.iRequestListener.onSuccess(tempLogin.url, messageBean)
    }
}
