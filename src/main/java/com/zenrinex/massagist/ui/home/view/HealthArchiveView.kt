/*
 * Health archive contract: three getters supply code status, temperature and contact status, and
 * matching setters plus setUpdateTime display stored values.
 */
package com.zenrinex.massagist.ui.home.view

import com.zenrinex.massagist.widget.MultipleStatusView

interface HealthArchiveView {

    fun getCodeStatus():String

    fun getTemperature():String

    fun getContactStatus():String

    fun getMultipleStatusView(): MultipleStatusView

    fun setUpdateTime(updateTime:String)

    fun setCodeStatus(codeStatus:String)

    fun setTemperature(temperature:String)

    fun setContactStatus(contactStatus:String)

    fun isCanNormalBack():Boolean
}
