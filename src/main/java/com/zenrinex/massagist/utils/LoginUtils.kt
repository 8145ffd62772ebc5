/*
 * Logs out by blanking the stored token, calling removeTaskAll, opening the login screen with a
 * slide transition and finishing the calling activity. A null activity does nothing, not even
 * clearing the token.
 */
package com.zenrinex.massagist.utils

import android.app.Activity
import android.content.Intent
import com.bradano.common.app.ActivityManager
import com.zenrinex.massagist.R
import com.zenrinex.massagist.ui.login.activity.LoginActivity

/**
 * 描述 登录状态工具
 * */

object LoginUtils {

    //退出登录
    fun logout(activity: Activity?) {
        if (activity != null) {
            KVCacheUtils.massagistToken = ""
            ActivityManager.removeTaskAll(activity)
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            // Placed right after startActivity so that the transition applies to that launch.
            activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
            activity.finish()
        }
    }
}
