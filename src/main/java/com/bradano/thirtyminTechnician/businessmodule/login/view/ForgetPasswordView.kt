/*
 * Success callbacks for the forgot-password screen's verification-code request and password
 * change.
 */
package com.bradano.thirtyminTechnician.businessmodule.login.view

import com.bradano.thirtyminTechnician.businessmodule.base.BaseView

interface ForgetPasswordView : BaseView {

    fun modifySuccess()     // 修改密码成功

    fun sendSuccess()       // 获取验证码成功

}
