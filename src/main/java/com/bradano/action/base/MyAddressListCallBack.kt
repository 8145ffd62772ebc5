/*
 * Takes the "list" field of the response, deserializes it as a list of AddressBean and passes the
 * result to the listener keyed by the request URL.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.AddressBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class MyAddressListCallBack(val requestBean: RequestBean, bean: RequestBean) :
    NetCallBack(bean) {
    override fun Result(result: String?) {
        StringRequest.getBean(
            StringRequest.getJsonObj(result)["list"].toString(),
            object : TypeToken<List<AddressBean>>() {}).let {
            requestBean.iRequestListener.onSuccess(
                requestBean.URL,
                it
            )
        }
    }
}
