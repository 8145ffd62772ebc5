/*
 * Builds the network calls for the login screens: each method gets the NetApi service through
 * HttpUtils' retofitClinet, passes the caller's map unchanged, and composes the result with
 * DefaultTransformer, so presenters subscribe to a ready Observable.
 */
package com.bradano.thirtyminTechnician.businessmodule.login.model

import android.content.Context

import com.bradano.common.newcode.net.http.HttpUtils
import com.bradano.common.newcode.net.transformer.DefaultTransformer
import com.bradano.thirtyminTechnician.netapi.NetApi

import io.reactivex.Observable

class LoginModel {

    // 获取验证码
    fun getVerificationCode(context: Context, map: Map<String, String>): Observable<Any> {
        // The service is built again on every call, and the presenter passes map.sign() here.
        return HttpUtils.getInstance(context)
            .retofitClinet.builder(NetApi::class.java)
            .getVerificationCode(map)
            .compose(DefaultTransformer())
    }

    // 修改密码
    fun modificationPassword(context: Context, map: Map<String, String>): Observable<Any> {
        return HttpUtils.getInstance(context)
            .retofitClinet.builder(NetApi::class.java)
            .modificationPassword(map)
            .compose(DefaultTransformer())
    }

}
