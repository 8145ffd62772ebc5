/*
 * Loads the massagist's order-taking hours into OrderTimeActivity and sends changed hours back
 * through the model. submitMassagistOrderTime checks the view's values and builds a confirmation
 * message. Only after the user confirms does setOrderTime send the pair and close the screen.
 */
package com.zenrinex.massagist.ui.home.presenter

import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.network.subscribe.subscribeMultipleStatusViewIntact
import com.zenrinex.massagist.ui.home.activity.OrderTimeActivity
import com.zenrinex.massagist.utils.DialogUtils

class OrderTimePresenter : BasePresenter<OrderTimeActivity>() {

    /**
     * 获取按摩师接单时间数据
     */
    fun getMassagistOrderTime() {
        // Loading drives the multiple-status view's states. Nothing is set when the response or
        // its massageInfo is null.
        model.getMassagistOrderTimeData(view).subscribeMultipleStatusViewIntact(activity, view.getMultipleStatusView(), onSuccess = {
            data ->
            data?.let {
                val massageInfo = data.massageInfo
                massageInfo?.let {
                    val startTimeStr = formatNullString(massageInfo.work_start_time)
                    val endTimeStr = formatNullString(massageInfo.work_end_time)
                    view.setStartTime(startTimeStr)
                    // Times are compared as strings. For example, start "22:00" >= end "06:00", so
                    // the end text gets the next-day prefix, while "09:00" to "18:00" is shown as
                    // is. A blank end gives empty display text.
                    val endTimeAddNextDayStr = if (endTimeStr.isNotBlank()){
                        //开始时间 >= 结束时间，则结束时间标记为“次日”
                        if (startTimeStr >= endTimeStr)
                            resIdToString(R.string.next_day) + endTimeStr
                        else
                            endTimeStr
                    } else
                        ""
                    view.setEndTime(endTimeStr, endTimeAddNextDayStr)
                }
            }
        })
    }

    /**
     * 提交设置的接单时间
     */
    fun submitMassagistOrderTime() {
        val startTime = view.getStartTime()
        val endTime = view.getEndTime()
        if (startTime.isBlank()) {
            R.string.start_time_tips.showToast()
            return
        }
        if (endTime.isBlank()) {
            R.string.end_time_tips.showToast()
            return
        }
        // Equal times pick tips_2. A start after the end gives tips_3, start, tips_4, end and
        // tips_5, naming both times. Any other case gives tips_1.
        var tipsStr = ""
        when {
            startTime == endTime -> tipsStr = resIdToString(R.string.order_time_setting_tips_2)
            startTime > endTime -> tipsStr = resIdToString(R.string.order_time_setting_tips_3) +
                    startTime +
                    " " +
                    resIdToString(R.string.order_time_setting_tips_4) +
                    endTime +
                    resIdToString(R.string.order_time_setting_tips_5)
            else -> tipsStr = resIdToString(R.string.order_time_setting_tips_1)
        }

        // setOrderTime runs only from the confirm listener, so dismissing the dialog submits
        // nothing.
        DialogUtils.showNormalDialog(context, tipsStr, confirmListener = {
            setOrderTime(startTime, endTime)
        })
    }

    /**
     * 设置接单时间
     */
    private fun setOrderTime(startTime: String, endTime: String) {
        val parameter = mutableMapOf("start_time" to startTime, "end_time" to endTime)
        // On success the normal-back flag is set to false before back() is called. A failure shows
        // the server message in an error dialog.
        model.submitMassagistOrderTime( parameter.encrypt(), view).subscribeLoading(activity, onSuccess = {
            R.string.submit_succeed.showToast()
            view.setCanNormalBack(false)
            view.back()
        }, onFailed = { status, msg ->
            DialogUtils.showErrorDialog(activity,
                msg
            )
        })
    }
}
