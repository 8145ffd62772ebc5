/*
 * Contract for a merchant consultation screen that supplies city, district and page number,
 * exposes its adapter, and reports submit success or failure.
 */
package com.zenrinex.massagist.ui.home.view

import com.zenrinex.massagist.ui.home.adapter.ConsultMerchantHomeAdapter
import com.zenrinex.massagist.ui.order.bean.QuestionBean
import com.zenrinex.massagist.widget.MultipleStatusView

interface ConsultMerchantHomeView {

    fun getMultipleStatusView(): MultipleStatusView

    fun submitSuccess()

    fun getCityName():String

    fun getDistrictName():String

    fun getConsultMerchantHomeAdapter(): ConsultMerchantHomeAdapter

    fun setEnterMustReadData(list: List<QuestionBean.ListBean>?)

    /**
     * getPage, setPageSubtract and resetPage together are the paging counter's interface.
     */
    fun getPage():Int

    fun setPageSubtract()
    /**
     * 重置页数
     */
    fun resetPage()

    fun submitFailure(error: String)

}
