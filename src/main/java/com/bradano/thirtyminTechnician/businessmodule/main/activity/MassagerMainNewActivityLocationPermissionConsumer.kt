/*
 * Receives the combined location-permission result for the refresh-position action. On grant, it
 * starts a location fix with type 1, which the location listener turns into a position upload. On
 * denial, it shows a dialog offering to open this app's page in system settings.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import io.reactivex.rxjava3.functions.Consumer

/**
 * 定位权限返回值处理
 */
internal class MassagerMainNewActivityLocationPermissionConsumer(private val activity: MassagerMainNewActivity) : Consumer<Boolean> {

    override fun accept(aBoolean: Boolean) {
        if (aBoolean) {
            //刷新位置的type = 1
            activity.getLocation(1)
        } else {
            // Not cancelable, so only the two buttons close it; the negative button does nothing
            // beyond dismissing.
            AlertDialog.Builder(activity)
                    .setTitle("提示")
                    .setMessage("如需正常使用刷新位置功能，请开启定位权限")
                    .setCancelable(false)
                    .setPositiveButton("去设置") { _: DialogInterface?, _: Int ->
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.parse("package:${activity.packageName}")
                        activity.startActivityForResult(intent, 10000)
                    }
                    .setNegativeButton("取消") { _: DialogInterface?, _: Int -> }
                    .create()
                    .show()
        }
    }
}
