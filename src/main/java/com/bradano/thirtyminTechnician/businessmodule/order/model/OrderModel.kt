/*
 * Exposes the order endpoints of NetApi as Observables. Each method gets retofitClinet from
 * HttpUtils.getInstance(context), builds NetApi with it, makes the request and applies
 * DefaultTransformer before returning.
 */
package com.bradano.thirtyminTechnician.businessmodule.order.model

import android.content.Context

import com.bradano.common.newcode.net.http.HttpUtils
import com.bradano.common.newcode.net.transformer.DefaultTransformer
import com.bradano.thirtyminTechnician.businessmodule.order.model.bean.OrderListBean
import com.bradano.thirtyminTechnician.netapi.NetApi

import io.reactivex.Observable

class OrderModel {
    fun getOrderList(context: Context, map: Map<String, String>): Observable<OrderListBean> {
        // The map goes unchanged to NetApi.getOrderList, so the caller supplies any paging or
        // filter keys.
        return HttpUtils.getInstance(context).retofitClinet
                .builder(NetApi::class.java)
                .getOrderList(map)
                .compose(DefaultTransformer())
    }

    fun deleteOrder(context: Context, map: Map<String, String>): Observable<Any> {
        // This follows the same chain as getOrderList. The result is typed Any, so callers can
        // only react to emission or error, not read a typed body.
        return HttpUtils.getInstance(context).retofitClinet
                .builder(NetApi::class.java)
                .deleteOrder(map)
                .compose(DefaultTransformer())
    }
}
