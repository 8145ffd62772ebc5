/*
 * Contract a merchant-consult screen implements to expose its city and district filters, page
 * number, status, refresh and list widgets, and a page step-back.
 */
package com.zenrinex.massagist.ui.login.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zenrinex.massagist.ui.login.adapter.ConsultMerchantAdapter
import com.zenrinex.massagist.widget.MultipleStatusView

interface ConsultMerchantView {

    fun getCityName(): String

    fun getDistrictName(): String

    fun getPage(): Int

    fun getMultipleStatusView(): MultipleStatusView

    fun getSwipeRefreshLayout(): SwipeRefreshLayout

    fun getConsultMerchantAdapter(): ConsultMerchantAdapter

    fun setPageSubtract()

}
