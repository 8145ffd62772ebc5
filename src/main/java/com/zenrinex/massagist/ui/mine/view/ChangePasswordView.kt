/*
 * Exposes the code, new password and confirmation inputs, plus whether a code was requested.
 */
package com.zenrinex.massagist.ui.mine.view

interface ChangePasswordView {
    //是否获取验证码
    val isGetCode: Boolean

    //验证码输入框文本内容
    fun getVerificationCodeText(): String

    //新密码输入框文本内容
    fun getNewPasswordText(): String

    //确认密码输入框文本内容
    fun getConfirmPasswordText(): String
}
