/*
 * Loads one service item's detail and pushes its fields into the detail screen.
 * getServiceDetailData sends the id the screen reports, and its success callback hands any
 * non-null response to composeServiceDetailData, which fills each text and list setter.
 */
package com.zenrinex.massagist.ui.mine.presenter

import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.ui.mine.activity.ServiceDetailActivity
import com.zenrinex.massagist.ui.mine.bean.ServiceDetailBean

class ServiceDetailPresenter : BasePresenter<ServiceDetailActivity>() {

    /**
     * 获取项目详情数据
     */
    fun getServiceDetailData() {
        // The id is read from the screen when this runs, so it must already be known by then.
        val map = mutableMapOf("goods_id" to view.getServiceId())
        model.getServiceDetailData(map.encrypt(), view).subscribeMultipleStatusViewIntact(
            activity,
            view.multipleStatusView,
            onSuccess = { bean ->
                bean?.let { composeServiceDetailData(it) }
            }
        )
    }

    /**
     * 处理项目详情数据
     */
    private fun composeServiceDetailData(bean: ServiceDetailBean) {
        // When goodsInfo is null no setter is called, and the screen keeps whatever it showed
        // before.
        bean.goodsInfo?.let {
            view.setServiceName(it.goods_name.formatNullString())
            // The minutes text is appended with no separator, so a service_time of 60 shows as 60
            // followed directly by the minutes string.
            view.setServiceTime("${it.service_time}${R.string.minutes.resIdToString()}")
            view.setServiceProcess(it.service_process.formatNullString())
            view.setServiceEfficacy(it.service_efficacy)
            view.setServiceTools(it.service_tool)
            view.setSuitableCandidate(it.apply_group)
            view.setNotSuitableCandidate(it.unfavorable_group)
        }
    }
}
