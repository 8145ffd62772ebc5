/*
 * Drives the account logoff screen. Each method builds a RequestMap with massage_id, signs it,
 * calls the matching LogoffModel request and routes the result to a LogoffActivity callback. Every
 * subscription is bound to the destroy event and registered with addSubscribe. Errors are cast to
 * ResponeThrowable and reported through view.onError with its code and message.
 */
package com.bradano.thirtyminTechnician.businessmodule.logoff.presenter

import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.thirtyminTechnician.businessmodule.base.BasePresenter
import com.bradano.thirtyminTechnician.businessmodule.logoff.activity.LogoffActivity
import com.bradano.thirtyminTechnician.businessmodule.logoff.model.LogoffModel

// 注销账号presenter
class LogoffPresenter : BasePresenter<LogoffActivity,LogoffModel>(){

    fun getLogoffInfo(massageId : String)
    {
        val map = RequestMap()
        map["massage_id"] = massageId

        // The result of sign() is what gets sent, so every parameter must be put into map before
        // this call.
        val item = model.getLogoffInfo(mContext, map.sign())
                .compose(bindUntilOnDestroyEvent())
                .subscribe({ view.getLogoffInfo(it) }, { t: Throwable ->
                    val error = t as ResponeThrowable
                    view.onError(error.code, error.msg)
                })

        addSubscribe(item)
    }

    fun submitLogoffApply(massageId : String, reason : String)
    {
        val map = RequestMap()
        map["massage_id"] = massageId
        map["reason"] = reason

        // The response body is ignored; success only triggers view.logoffSucceed().
        val item = model.submitLogoffApply(mContext, map.sign())
                .compose(bindUntilOnDestroyEvent())
                .subscribe({ view.logoffSucceed() }, { t: Throwable ->
                    val error = t as ResponeThrowable
                    view.onError(error.code, error.msg)
                })

        addSubscribe(item)
    }

    /**
     * id identifies the application to withdraw and is sent alongside massage_id.
     */
    fun revocationLogoffApply(massageId: String, id: String)
    {
        val map = RequestMap()
        map["massage_id"] = massageId
        map["id"] = id

        val item = model.revocationLogoffApply(mContext, map.sign())
                .compose(bindUntilOnDestroyEvent())
                .subscribe({ view.revocationLogoffSucceed() }, { t: Throwable ->
                    val error = t as ResponeThrowable
                    view.onError(error.code, error.msg)
                })

        addSubscribe(item)
    }
}
