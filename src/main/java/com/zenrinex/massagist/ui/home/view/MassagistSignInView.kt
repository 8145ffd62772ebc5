/*
 * Supplies sign-in input: coordinates as strings, order id, recognition image, address, city and
 * district.
 */
package com.zenrinex.massagist.ui.home.view

interface MassagistSignInView {

    fun getLongitude(): String

    fun getLatitude(): String

    fun getOrderId(): String

    fun getRecognitionImage(): String

    fun getAddress(): String

    fun getCityName():String

    fun getDistrictName():String

}
