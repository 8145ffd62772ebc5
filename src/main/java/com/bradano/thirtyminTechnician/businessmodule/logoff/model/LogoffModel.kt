/*
 * Wraps three logoff endpoints of NetApi as Observables. Each method builds the NetApi service
 * from HttpUtils with the caller's Context, passes the given parameter map straight through, and
 * applies DefaultTransformer before returning. Callers get the composed stream and subscribe to it
 * themselves.
 */
package com.bradano.thirtyminTechnician.businessmodule.logoff.model

import android.content.Context

import com.bradano.common.newcode.net.http.HttpUtils
import com.bradano.common.newcode.net.transformer.DefaultTransformer
import com.bradano.thirtyminTechnician.netapi.NetApi

import io.reactivex.Observable

/**
 * Keeps no fields; every method calls builder on each request, so nothing is held between calls
 * here.
 */
class LogoffModel {

    // 注销信息
    fun getLogoffInfo(context : Context,map : Map<String,String>)
            : Observable<LogoffInfoBean> =
        HttpUtils.getInstance(context)
                .retofitClinet.builder(NetApi::class.java).getLogoffInfo(map)
                .compose(DefaultTransformer())

    // 提交注销申请
    fun submitLogoffApply(context : Context,map: Map<String, String>)
            : Observable<Any> =
        HttpUtils.getInstance(context)
                .retofitClinet.builder(NetApi::class.java).submitLogoffApply(map)
                .compose(DefaultTransformer())

    // 撤销注销申请
    fun revocationLogoffApply(context : Context,map : Map<String, String>)
            : Observable<Any> =
        HttpUtils.getInstance(context)
                .retofitClinet.builder(NetApi::class.java).revocationLogoffApply(map)
                .compose(DefaultTransformer())
}
