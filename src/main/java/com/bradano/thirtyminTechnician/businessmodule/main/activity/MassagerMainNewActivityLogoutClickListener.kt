/*
 * Logout button handler: asks for confirmation with a default dialog and only after the user
 * confirms shows the loading dialog and sends the logout request for the current user id.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.activity

import android.view.View
import com.bradano.common.newcode.utils.DialogUtils
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil

/**
 * 注销按钮点击监听器
 */
internal class MassagerMainNewActivityLogoutClickListener(private val activity: MassagerMainNewActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        DialogUtils.showDefaultDialog(activity, activity.getString(R.string.logout_tips)) {
            //发送退出登录请求
            activity.mLoadingDialog.show()
            activity.mPresenter.massagerLogout(TechnicianLoginUtil.getUserId(activity))
        }
    }
}
