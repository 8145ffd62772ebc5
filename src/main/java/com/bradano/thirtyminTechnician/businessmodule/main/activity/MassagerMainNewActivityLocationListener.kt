/*
 * Handles one Baidu location result for the main activity. When a fix with an address arrives, it
 * copies latitude, longitude, address and city into the activity's fields. Then, on the UI thread,
 * it either uploads the position (type 1) or runs the check-in flow (any other type). A null fix
 * or a missing address shows a failure toast instead. The location client is stopped after every
 * callback, so each request yields one handled result.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.activity

import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.bradano.common.newcode.utils.MLogger
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.activity.FaceCaptureActivity
import com.bradano.thirtyminTechnician.utils.BaiduMapLocationUtils
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil

/**
 * 百度定位监听器
 */
class MassagerMainNewActivityLocationListener(private val activity: MassagerMainNewActivity,
                                              private val type: Int) : BaiduMapLocationUtils.BaiduMapLocationListener {

    /**
     * 获取位置信息
     */
    override fun getLocation(bdLocation: BDLocation?, mLocationClient: LocationClient) {
        if (bdLocation != null) {
            // A fix without an address is treated like no fix at all, so only fixes that have an
            // address overwrite the stored coordinates.
            if (bdLocation.address != null) {
                //判断位置信息是否为空,有的话就保存起来
                activity.mLatitude = bdLocation.latitude.toString()
                activity.mLongitude = bdLocation.longitude.toString()
                activity.mAddress = bdLocation.address.address
                // Drops the last character of the city name, e.g. a five-character name keeps its
                // first four; a null city becomes an empty string, which stays empty.
                activity.mLocationCityName = bdLocation.city.orEmpty().dropLast(1)
                MLogger.d("Address = ${activity.mAddress}, Latitude = ${activity.mLatitude}, Longitude = ${activity.mLongitude}")
                // Dialogs and navigation are posted to the UI thread and read the fields already
                // set above. Any type other than 1 falls into the check-in branch, and isTodaySign
                // is compared as the string "1".
                activity.runOnUiThread {

                    //type = "1"是刷新位置信息
                    if (type == 1) {
                        //发送刷新位置信息请求
                        activity.mLoadingDialog.show()
                        // Sends the values just stored on the activity, so the upload carries this
                        // fix rather than an earlier one.
                        activity.mPresenter.uploadMassagerLocation(
                                TechnicianLoginUtil.getUserId(activity.mContext),
                                activity.mAddress,
                                activity.mLongitude,
                                activity.mLatitude)
                    } else {
                        //type = "2"是打卡
                        if (activity.isTodaySign == "1") {
                            //当isTodaySign = 1时,打开人脸采集界面
                            activity.openActivity(FaceCaptureActivity::class.java)
                        } else {
                            //发送打卡认证请求
                            activity.mLoadingDialog.show()
                            // The trimmed city name from this fix is sent with the sign-token
                            // request.
                            activity.mPresenter.getALiYunAuthenticateMassagistSignToken(TechnicianLoginUtil.getUserId(activity.mContext),activity.mLocationCityName)
                        }
                    }
                }
            } else {
                //定位失败
                activity.runOnUiThread { activity.showToast(activity.getString(R.string.location_failure_tips)) }
            }
        } else {
            //定位失败
            activity.runOnUiThread { activity.showToast(activity.getString(R.string.location_failure_tips)) }
        }
        //关闭百度定位
        mLocationClient.stop()
    }
}
