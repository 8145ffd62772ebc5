/*
 * Drives the forgot-password screen. Each method fills a RequestMap with the form fields and
 * passes map.sign() to LoginModel. It then binds the Observable with bindUntilOnDestroyEvent and
 * registers the Disposable with addSubscribe. On success it calls the matching view callback. Any
 * error is cast to ResponeThrowable, and its code and msg go to view.onError.
 */
package com.bradano.thirtyminTechnician.businessmodule.login.presenter

import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.thirtyminTechnician.businessmodule.base.BasePresenter
import com.bradano.thirtyminTechnician.businessmodule.login.activity.ForgetPasswordActivity
import com.bradano.thirtyminTechnician.businessmodule.login.model.LoginModel

class ForgetPasswordPresenter :BasePresenter<ForgetPasswordActivity, LoginModel>() {


    // 获取验证码
    fun getVerificationCode(phone :String){
        val map = RequestMap().apply {
            put("mobile" , phone)
        }
        val disposable = model.getVerificationCode(mContext, map.sign())
            .compose(bindUntilOnDestroyEvent())
            .subscribe({
                view.sendSuccess()
            },{
                it as ResponeThrowable
                view.onError(it.code ,it.msg)
            })
        addSubscribe(disposable)
    }


    // 修改密码
    fun modificationPassword(phone: String ,verifyCode :String ,newPassword :String ,confirmPassword :String){
        val map = RequestMap().apply {
            put("mobile" , phone)
            put("verify_code" , verifyCode)
            put("password" , newPassword)
            put("confirm_password" , confirmPassword)
        }

        val disposable = model.modificationPassword(mContext, map.sign())
            .compose(bindUntilOnDestroyEvent())
            .subscribe({
                view.modifySuccess()
            },{
                it as ResponeThrowable
                view.onError(it.code ,it.msg)
            })
        addSubscribe(disposable)
    }

}
