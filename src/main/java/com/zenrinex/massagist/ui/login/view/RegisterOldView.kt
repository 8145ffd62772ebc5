/*
 * Registration contract that exposes name, address, string coordinates, ID number, an ID-card URL
 * and profile fields, plus phone and verification code for sending and checking a code; it
 * receives the chosen city, ID-card upload results and a delete-permission toggle.
 */
package com.zenrinex.massagist.ui.login.view

interface RegisterOldView {

    fun setCanDelete(canDelete: Boolean)

    var massagistName: String

    val departAddress: String

    val latitude: String

    val longitude: String

    var idCardNumber: String

    val idCardUrl: String?

    val daytimeDepartFare: String?

    val orderDistance: String?

    val workingExperience: String?

    val selfIntroduction: String?

    val enterCityId: String?

    val enterCityName: String?

    /**
     *  发送验证码所需要参数
     */
    val phone: String?

    /**
     *  注册的时候 老技师验证码参数
     */
    val verificationCode: String?

    // 城市选择
    fun setEnterCityInfo(cityId: String, cityName: String)

    fun uploadSuccessFromIdCard(fileUrl: String?)

    fun uploadFailedFromIdCard()
}
