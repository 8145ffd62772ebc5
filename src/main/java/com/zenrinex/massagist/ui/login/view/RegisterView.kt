/*
 * Registration screen contract: phone, code, password and a mutable selection flag.
 */
package com.zenrinex.massagist.ui.login.view

/**
 * 注册页View层
 */
interface RegisterView {

    val phone: String

    val verificationCode: String

    val password: String

    var selectStatus: Boolean

}
