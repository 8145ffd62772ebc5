/*
 * Registration-details contract: the screen exposes name, departure address, coordinates as
 * strings, ID number and profile fields, and receives the chosen city and the outcome of an
 * ID-card upload.
 */
package com.zenrinex.massagist.ui.login.view

interface RegisterInfoView {

    var massagistName: String

    val departAddress: String

    val latitude: String

    val longitude: String

    var idCardNumber: String

    val daytimeDepartFare: String?

    val orderDistance: String?

    val workingExperience: String?

    val selfIntroduction: String?

    val idCardKey: String?

    val enterCityId: String?

    val enterCityName: String?

    // 城市选择
    fun setEnterCityInfo(cityId: String, cityName: String)

    fun uploadSuccessFromIdCard(fileUrl: String?)

    fun uploadFailedFromIdCard()

}
