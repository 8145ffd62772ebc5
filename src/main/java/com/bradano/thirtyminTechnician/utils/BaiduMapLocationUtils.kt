/*
 * Starts a single Baidu location request and hands the result to a caller callback, either through
 * the nested listener interface or through a Kotlin function. Each call builds its own
 * LocationClient and registers a listener. It then sets high-accuracy positioning with bd09ll
 * coordinates, address, description and POI data, and starts the client. The callback also
 * receives the client, so the caller holds it once a result arrives. A null location therefore
 * means either one of three error types or a null delivered by the SDK.
 */
package com.bradano.thirtyminTechnician.utils

import android.content.Context
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption

class BaiduMapLocationUtils {

    companion object {
        /**
         * Lazily created singleton; SYNCHRONIZED mode means concurrent first accesses build only
         * one instance. The class holds no state, so the instance just gives shared access to the
         * methods.
         */
        val instance: BaiduMapLocationUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BaiduMapLocationUtils()
        }
    }

    /**
     * 百度地图获取定位信息
     */
    fun getLocation(context: Context, listener: BaiduMapLocationListener) {

        // A new client is made on every call and is passed to the callback, which is the place
        // where it can be stopped after a result has arrived.
        val locationClient = LocationClient(context)
        // 声明LocationClientOption对象
        val option = LocationClientOption()
        //注册监听函数
        locationClient.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                // The three error types collapse to null, so callers test for null rather than
                // locType; any other locType reaches the caller as received. If location itself is
                // null, each comparison is false and the else branch forwards null anyway.
                if (location?.locType == BDLocation.TypeServerError || location?.locType == BDLocation.TypeNetWorkException || location?.locType == BDLocation.TypeCriteriaException) {
                    listener.getLocation(null, locationClient)
                } else {
                    listener.getLocation(location, locationClient)
                }
            }
        })
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        // 火星坐标（谷歌高德） bd09ll百度地图
        option.setCoorType("bd09ll")
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(0)
        // Requesting address fields makes the result carry a street address, not only coordinates.
        option.setIsNeedAddress(true)
        //可选，设置是否需要地址描述
        option.setIsNeedLocationDescribe(true)
        //可选，设置是否需要设备方向结果
        option.setNeedDeviceDirect(false)
        //可选，默认false，设置是否当Application死掉时service也被杀死
        option.setIgnoreKillProcess(true)
        //可选，设置是否需要位置语义化结果
        //可以在BDLocation. getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationDescribe(true)
        //可选，设置是否需要POI结果
        //可以在BDLocation. getPoiList里得到
        option.setIsNeedLocationPoiList(true)
        option.SetIgnoreCacheException(false)
        option.isOpenGps = true // 打开gps

        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        locationClient.locOption = option

        //调用LocationClient的start()方法，便可发起定位请求
        locationClient.start()
    }


    /**
     * 百度地图获取定位信息(新版本)
     */
    fun getLocationNew(context: Context, listener: (location: BDLocation?, locationClient: LocationClient) -> Unit) {

        // Same flow and options as getLocation, but the caller passes a lambda instead of
        // implementing BaiduMapLocationListener, so option changes have to be made in both
        // methods.
        val locationClient = LocationClient(context)
        // 声明LocationClientOption对象
        val option = LocationClientOption()
        //注册监听函数
        locationClient.registerLocationListener(object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                // Same null mapping as in getLocation.
                if (location?.locType == BDLocation.TypeServerError || location?.locType == BDLocation.TypeNetWorkException || location?.locType == BDLocation.TypeCriteriaException) {
                    listener.invoke(null, locationClient)
                } else {
                    listener.invoke(location, locationClient)
                }
            }
        })
        //可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
        option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        // 火星坐标（谷歌高德） bd09ll百度地图
        option.setCoorType("bd09ll")
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(0)
        option.setIsNeedAddress(true)
        //可选，设置是否需要地址描述
        option.setIsNeedLocationDescribe(true)
        //可选，设置是否需要设备方向结果
        option.setNeedDeviceDirect(false)
        //可选，默认false，设置是否当Application死掉时service也被杀死
        option.setIgnoreKillProcess(true)
        //可选，设置是否需要位置语义化结果
        //可以在BDLocation. getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationDescribe(true)
        //可选，设置是否需要POI结果
        //可以在BDLocation. getPoiList里得到
        option.setIsNeedLocationPoiList(true)
        option.SetIgnoreCacheException(false)
        option.isOpenGps = true // 打开gps

        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        locationClient.locOption = option

        //调用LocationClient的start()方法，便可发起定位请求
        locationClient.start()
    }


    /**
     * Callback used by getLocation; it gets the client along with the location so the receiver can
     * stop it.
     */
    interface BaiduMapLocationListener {
        fun getLocation(location: BDLocation?, locationClient: LocationClient)
    }
}
