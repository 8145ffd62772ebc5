/*
 * Login screen contract with credentials, login type, a mutable selection flag and a success
 * callback.
 */
package com.zenrinex.massagist.ui.login.view

/**
 * 登录页View层
 */
interface LoginView {

    val loginType: String

    val massagistAccount: String

    val password: String

    val verificationCode: String

    var selectStatus: Boolean

    //登录成功
    fun loginSucceed()

}
