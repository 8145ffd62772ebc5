/*
 * Makes a single location request through the Baidu location client and passes the result to an
 * optional callback. The client then stops itself and removes its listener. Each call builds its
 * own client and options, so calls share no state. With a null context nothing happens and the
 * callback is never invoked.
 */
package com.bradano.common.utils

import android.content.Context
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption

/***
 * 百度地图获取移动服务,获取网络定位信息
 */
object BaiduMapLocationUtils {

    fun getLocationData(context: Context? = null, resultListener: ((BDLocation?) -> Unit?)? = null) {
        context?.let {
            // The application context is used so the client does not hold on to an Activity passed
            // by the caller.
            val locationClient = LocationClient(it.applicationContext)
            //初始化
            val locationClientOption = LocationClientOption()
            val bdAbstractLocationListener = object : BDAbstractLocationListener() {
                override fun onReceiveLocation(location: BDLocation?) {
                    // Only these three error types become null; every other locType, failures
                    // included, is passed through unchanged. A null location also reaches the else
                    // branch and is delivered as null.
                    if (location?.locType == BDLocation.TypeServerError || location?.locType == BDLocation.TypeNetWorkException || location?.locType == BDLocation.TypeCriteriaException) {
                        resultListener?.invoke(null)
                    } else {
                        resultListener?.invoke(location)
                    }
                    //销毁连接
                    locationClient.stop()
                    locationClient.unRegisterLocationListener(this)
                }
            }
            // The listener is registered before start() so the first result is not missed.
            locationClient.registerLocationListener(bdAbstractLocationListener)
            //设置定位模式，高精度
            locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)

            //设置返回经纬度坐标类型，bd09ll：百度经纬度坐标
            locationClientOption.setCoorType("bd09ll")

            //设置发起定位请求的间隔，0代表单次定位
            locationClientOption.setScanSpan(0)

            // Address, location description, POI list and device direction are all requested, so
            // the delivered BDLocation can carry those fields as well as coordinates.
            locationClientOption.setIsNeedAddress(true)

            locationClientOption.setIsNeedLocationDescribe(true)

            locationClientOption.setNeedDeviceDirect(true)

            locationClientOption.setIgnoreKillProcess(true)

            locationClientOption.setIsNeedLocationDescribe(true)

            locationClientOption.setIsNeedLocationPoiList(true)

            locationClientOption.SetIgnoreCacheException(false)

            // GPS is enabled alongside network positioning, as the high-accuracy mode set above
            // allows.
            locationClientOption.setOpenGps(true)

            // The options must be applied before start(), because the client reads them when the
            // request begins.
            locationClient.setLocOption(locationClientOption)
            //发起定位请求
            locationClient.start()
        }

    }
}
