/*
 * Splits an index-page response into up to three listener events, in this order: supplier list,
 * massage list, then page count. Null or empty input reports an error and returns before any
 * parsing.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.MassageBean
import com.bradano.action.bean.SupplierBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class IndexListCallBack(val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        if (result == null || result.isEmpty()) {
            requestBean.iRequestListener.onError("empty data")
            return
        }

        val jsonObj = StringRequest.getJsonObj(result)

        // The supplier event fires only when the "suppliers" key is present in the response
        // object.
        if (jsonObj["suppliers"] != null) {

            StringRequest.getList(
                StringRequest.getJsonArray("suppliers", result),
                object : TypeToken<List<SupplierBean>>() {})?.let {

                requestBean.iRequestListener.onSuccess("suppliers", it)
            }
        }

        // Massages are reported whenever getList yields a non-null list, whether or not suppliers
        // were present.
        StringRequest.getList(
            StringRequest.getJsonArray("massages", result),
            object : TypeToken<List<MassageBean>>() {})?.let {

            requestBean.iRequestListener.onSuccess("massages", it)
        }
        requestBean.iRequestListener.onSuccess("page_count", jsonObj["page_count"].toString())

    }
}
