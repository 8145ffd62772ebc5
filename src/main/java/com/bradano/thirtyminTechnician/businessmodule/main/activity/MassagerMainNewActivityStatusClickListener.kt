/*
 * Toggles the technician's duty status from the main screen. Online users send status code 4.
 * Offline users send 5 only when an order time is already set; otherwise a confirmation dialog
 * leads to the time-setting screen.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.activity

import android.view.View
import com.bradano.common.newcode.utils.DialogUtils
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.activity.SetTimeActivity2
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil

/**
 * 上下班点击监听器
 */
internal class MassagerMainNewActivityStatusClickListener(private val activity: MassagerMainNewActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // isOnline and isSetTime are read from the activity at click time, so the activity must
        // keep them current; no loading dialog is shown for these requests.
        if (activity.isOnline) {
            //当在线时,点击后修改状态
            activity.mPresenter.updateMassagerStatus(TechnicianLoginUtil.getUserId(activity), "4")
        } else {
            //当不在线时,判断有没有设置时间
            if (activity.isSetTime) {
                //当已经设置接单时间,发送修改状态
                activity.mPresenter.updateMassagerStatus(TechnicianLoginUtil.getUserId(activity), "5")
            } else {
                //当没有设置接单时间,提示并跳转设置时间界面
                DialogUtils.showDefaultDialog(activity, activity.getString(R.string.set_order_time_tips)) {
                    // No status request follows here; another tap is needed once the time has been
                    // set.
                    activity.openActivity(SetTimeActivity2::class.java)
                }
            }
        }
    }
}
