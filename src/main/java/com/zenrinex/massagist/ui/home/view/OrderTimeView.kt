/*
 * Order time contract: start and end times go in and out as strings, and the back-navigation flag
 * can be both read and set.
 */
package com.zenrinex.massagist.ui.home.view

import com.zenrinex.massagist.widget.MultipleStatusView

interface OrderTimeView {

    fun getMultipleStatusView(): MultipleStatusView

    fun isCanNormalBack(): Boolean

    fun setCanNormalBack(isCanNormalBack:Boolean)

    fun setStartTime(time:String)

    fun setEndTime(time:String,bottomTime:String)

    fun getStartTime():String

    fun getEndTime():String


}
