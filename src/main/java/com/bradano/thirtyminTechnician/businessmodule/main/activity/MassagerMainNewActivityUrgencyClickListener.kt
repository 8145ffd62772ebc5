/*
 * Emergency button handler: after the user confirms the default dialog, it sends an urgency call
 * request for the current user id through the presenter.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.activity

import android.view.View
import com.bradano.common.newcode.utils.DialogUtils
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil

/**
 * 紧急事件点击监听器
 */
internal class MassagerMainNewActivityUrgencyClickListener(private val activity: MassagerMainNewActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Unlike logout, no loading dialog is shown before this request.
        DialogUtils.showDefaultDialog(activity, activity.getString(R.string.urgency_bnt_tips)) {
            //发送紧急呼叫请求
            activity.mPresenter.massagerUrgencyCall(TechnicianLoginUtil.getUserId(activity))
        }
    }
}
