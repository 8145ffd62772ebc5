/*
 * Presenter that asks the server to send a verification code to a phone number before a binding
 * change. It signs the phone parameter, calls PersonalDataModel, passes the result to
 * view.getCode, and reports failures through the two-argument onError, since this screen has no
 * request code.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.presenter

import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.thirtyminTechnician.businessmodule.base.BasePresenter
import com.bradano.thirtyminTechnician.businessmodule.personaldata.activity.VerifyBindingPhoneActivity
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.PersonalDataModel

class VerifyBindingPhonePresenter :
    BasePresenter<VerifyBindingPhoneActivity, PersonalDataModel>() {

    /**
     * 获取验证码
     */
    fun getPhoneCode(phone: String) {
        val requestParams = RequestMap()
        requestParams["phone"] = phone
        val disposable = model.getPhoneCode(mContext, requestParams.sign())
            .compose(bindUntilOnDestroyEvent())
            .subscribe(
                { bean ->
                    view.getCode(bean)
                }, { e ->
                    view.run {
                        val code = (e as ResponeThrowable).code
                        val msg = (e as ResponeThrowable).msg
                        onError(code, msg)
                    }
                }
            )
        addSubscribe(disposable)
    }
}
