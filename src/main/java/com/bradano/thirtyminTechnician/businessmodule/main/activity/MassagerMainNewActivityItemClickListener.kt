/*
 * Routes taps on the main screen's menu grid by position. The first tile requests an
 * authentication token through the presenter. The second opens the activity class stored in that
 * adapter item. The third asks for location permission before starting a check-in location fix.
 * Every branch works through state held on the passed activity: its loading dialog, presenter and
 * adapter.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.activity

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradano.thirtyminTechnician.businessmodule.main.model.bean.MassagerMainIconItemOBean
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil
import com.tbruyelle.rxpermissions3.RxPermissions

/**
 * 菜单条目点击监听器
 */
internal class MassagerMainNewActivityItemClickListener(private val activity: MassagerMainNewActivity) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        // Branches on the tapped index only, not on the item's content, so reordering the adapter
        // data changes which action each tile runs; positions other than 0 to 2 do nothing.
        when (position) {
            //获取阿里云认证令牌
            0 -> {
                // Shows the loading dialog before sending, so the pending token request is visible
                // to the user.
                activity.mLoadingDialog.show()
                activity.mPresenter.getALiYunAuthenticateToken(TechnicianLoginUtil.getUserId(activity))
            }
            //打开条目对应的界面
            1 -> {
                // Reads the adapter entry at the same index; the cast throws if that entry is not
                // a MassagerMainIconItemOBean.
                val item = activity.mMassagerMainIconOAdapter.data[position]
                activity.openActivity((item as MassagerMainIconItemOBean).cls)
            }
            //处理到店打卡
            2->{
                // Fine and coarse location are requested together; RxPermissions emits true only
                // when every requested permission is granted.
                RxPermissions(activity).request(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe { aBoolean: Boolean ->
                            if (aBoolean) {
                                // 2 selects check-in; the permission consumer passes 1 for a
                                // position refresh.
                                activity.getLocation(2)
                            } else {
                                AlertDialog.Builder(activity)
                                        .setTitle("提示")
                                        .setMessage("如需正常使用打卡功能，请开启定位权限")
                                        .setCancelable(false)
                                        .setPositiveButton("去设置") { _: DialogInterface?, _: Int ->
                                            val intent = Intent()
                                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                            // The package: URI opens this app's own details page
                                            // in system settings, where the user can grant
                                            // location.
                                            intent.data = Uri.parse("package:${activity.packageName}")
                                            activity.startActivityForResult(intent, 10000)
                                        }
                                        .setNegativeButton("取消") { _: DialogInterface?, _: Int -> }
                                        .create()
                                        .show()
                            }
                        }
            }
            else -> {

            }
        }
    }
}
