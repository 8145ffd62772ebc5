/*
 * Reads the "data" field through getJsonObj2, not the getJsonObj used by the other callbacks. It
 * turns that field into a list of Promotionlist.ListBean and reports it as "promotion_list" only
 * when the list is non-null.
 */
package com.bradano.action.base

import com.google.gson.reflect.TypeToken
import com.bradano.action.bean.Promotionlist
import com.bradano.httpapi.http.RequestBean
import com.bradano.httpapi.http.StringRequest

class PromotionCallBack(val requestBean: RequestBean, bean: RequestBean) : NetCallBack(bean) {
    override fun Result(result: String?) {
        StringRequest.getList(
            StringRequest.getJsonObj2(result)["data"].toString(),
            object : TypeToken<List<Promotionlist.ListBean>>() {})?.let {


            requestBean.iRequestListener.onSuccess(
                "promotion_list",
                it
            )
        }
    }
}
