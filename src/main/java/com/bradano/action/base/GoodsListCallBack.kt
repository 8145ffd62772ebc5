/*
 * A non-empty response is mapped to GoodsListBean and reported under "data". Its "cate_list" array
 * is then read into TypeBean items and reported under "cate_list". A null or empty response gives
 * onError instead, and neither success callback is sent.
 */
package com.bradano.action.base

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.GoodsListBean
import com.bradano.action.bean.TypeBean
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class GoodsListCallBack(private val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean){
    override fun Result(result: String?) {
        if (result == null || result.isEmpty()) {
            requestBean.iRequestListener.onError("empty data")
        }else {
            val bean2 = Gson().fromJson(result, GoodsListBean::class.java)
            requestBean.iRequestListener.onSuccess("data", bean2)
            // The cate_list step has its own guard. If it throws, the stack trace is printed, the
            // "data" callback already sent stands, and no error reaches the listener.
            try {
                val jsonArray = StringRequest.getJsonArray("cate_list", result)
                val bean3 = StringRequest.getList(jsonArray, object : TypeToken<MutableList<TypeBean?>?>() {})
                bean3?.let { res -> requestBean.iRequestListener.onSuccess("cate_list", res) }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
