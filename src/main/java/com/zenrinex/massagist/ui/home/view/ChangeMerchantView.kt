/*
 * Contract for switching merchant: it supplies the invitation code and a status view, and displays
 * the new merchant name, finish time and question list.
 */
package com.zenrinex.massagist.ui.home.view

import com.zenrinex.massagist.ui.order.bean.QuestionBean
import com.zenrinex.massagist.widget.MultipleStatusView

interface ChangeMerchantView {

    fun getMultipleStatusView(): MultipleStatusView

    fun getInvitationCode(): String

    fun setNewMerchantName(merchantName:String)

    fun setChangeMerchantFinishTime(time:String)

    fun setUseProblemData(list:List<QuestionBean.ListBean>)



}
