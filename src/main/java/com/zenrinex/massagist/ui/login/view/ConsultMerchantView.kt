package com.zenrinex.massagist.ui.login.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zenrinex.massagist.ui.login.adapter.ConsultMerchantAdapter
import com.zenrinex.massagist.widget.MultipleStatusView

/**
 * View contract for the merchant list, exposing the list widgets a presenter drives directly.
 */
interface ConsultMerchantView {

    val cityName: String

    val districtName: String

    val page: Int

    val multipleStatusView: MultipleStatusView

    val swipeRefreshLayout: SwipeRefreshLayout

    val consultMerchantAdapter: ConsultMerchantAdapter

    fun setPageSubtract()

}
