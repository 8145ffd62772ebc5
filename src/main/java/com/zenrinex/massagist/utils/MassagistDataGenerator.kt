/*
 * Supplies fixed option lists for pickers, such as appointment hours and minutes, temperatures,
 * order distances, fare and service types and navigation apps. It also builds deep-link URLs that
 * open Amap or Baidu Map at an address. Each call builds a new mutable list, so a caller may
 * change it without affecting later calls. Labels from string resources are resolved at call time.
 */
package com.zenrinex.massagist.utils

import android.net.Uri
import com.bradano.common.extension.resIdToString
import com.bradano.common.utils.GlobalUtils
import com.zenrinex.massagist.R
import com.zenrinex.massagist.model.bean.DaytimeFareTypeBean
import com.zenrinex.massagist.model.bean.MassagistTemperatureBean
import com.zenrinex.massagist.model.bean.ServiceTypeBean
import com.zenrinex.massagist.ui.order.bean.NavigationMapItemBean

/**
 * Massagist端相关数据 生成
 */
object MassagistDataGenerator {

    /**
     * 获取可预约时间 - 小时数据
     */
    fun getCanAppointmentTimeHourList() : MutableList<String> {
        // All 24 hours are zero-padded to two digits so they display as clock text.
        return mutableListOf("00","01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23")
    }

    /**
     * 获取可预约时间 - 分钟数据
     */
    fun getCanAppointmentTimeMinuteList() : MutableList<String>{
        // The minutes go in five-minute steps, 12 values from 00 to 55.
        return mutableListOf("00","05","10","15","20","25","30",
            "35","40","45","50","55")
    }

    /**
     * 获取技师体温数据 （带摄氏度）
     */
    fun getTemperatureList(): MutableList<MassagistTemperatureBean> {
        // There are 30 entries from 36.1 to 39 in steps of 0.1, each pairing a ℃ label with its
        // bare numeric text. Whole degrees are written as 37 and 38, not 37.0.
        return mutableListOf(MassagistTemperatureBean("36.1℃","36.1"),
            MassagistTemperatureBean("36.2℃","36.2"),
            MassagistTemperatureBean("36.3℃","36.3"),
            MassagistTemperatureBean("36.4℃","36.4"),
            MassagistTemperatureBean("36.5℃","36.5"),
            MassagistTemperatureBean("36.6℃","36.6"),
            MassagistTemperatureBean("36.7℃","36.7"),
            MassagistTemperatureBean("36.8℃","36.8"),
            MassagistTemperatureBean("36.9℃","36.9"),
            MassagistTemperatureBean("37℃","37"),
            MassagistTemperatureBean("37.1℃","37.1"),
            MassagistTemperatureBean("37.2℃","37.2"),
            MassagistTemperatureBean("37.3℃","37.3"),
            MassagistTemperatureBean("37.4℃","37.4"),
            MassagistTemperatureBean("37.5℃","37.5"),
            MassagistTemperatureBean("37.6℃","37.6"),
            MassagistTemperatureBean("37.7℃","37.7"),
            MassagistTemperatureBean("37.8℃","37.8"),
            MassagistTemperatureBean("37.9℃","37.9"),
            MassagistTemperatureBean("38℃","38"),
            MassagistTemperatureBean("38.1℃","38.1"),
            MassagistTemperatureBean("38.2℃","38.2"),
            MassagistTemperatureBean("38.3℃","38.3"),
            MassagistTemperatureBean("38.4℃","38.4"),
            MassagistTemperatureBean("38.5℃","38.5"),
            MassagistTemperatureBean("38.6℃","38.6"),
            MassagistTemperatureBean("38.7℃","38.7"),
            MassagistTemperatureBean("38.8℃","38.8"),
            MassagistTemperatureBean("38.9℃","38.9"),
            MassagistTemperatureBean("39℃","39")
        )
    }

    /**
     * 带℃符号
     */
    fun getTemperatureStringList() : MutableList<String>{
        // These are the same 30 labels as the ℃ labels of getTemperatureList, in the same order,
        // so one index picks the same value in both lists.
        return mutableListOf("36.1℃","36.2℃","36.3℃","36.4℃","36.5℃","36.6℃",
            "36.7℃","36.8℃","36.9℃","37℃","37.1℃","37.2℃","37.3℃","37.4℃","37.5℃","37.6℃","37.7℃",
            "37.8℃","37.9℃","38℃","38.1℃","38.2℃","38.3℃","38.4℃","38.5℃","38.6℃","38.7℃","38.8℃",
            "38.9℃","39℃")
    }

    /**
     * 获取订单距离 - 整数数据
     */
    fun getOrderDistanceList() : MutableList<String>{
        val list = mutableListOf<String>()
        // The distances run from 1 through 50 inclusive, as text.
        for (index in 1..50) {
            list.add(index.toString())
        }
        return list
    }

    /**
     * 获取技师白天费用 - type + name  数据
     */
    fun getDaytimeFareTypeList() : MutableList<DaytimeFareTypeBean> {
        // The type codes 0, 1 and 2 are strings, each paired with its resolved label.
        return mutableListOf(DaytimeFareTypeBean("0", resIdToString(R.string.free_fare)),
            DaytimeFareTypeBean("1", resIdToString(R.string.one_fare)),
            DaytimeFareTypeBean("2", resIdToString(R.string.double_fare)))
    }

    /**
     * 获取技师上门服务类型 - type + name 数据
     */
    fun getServiceTypeList() : MutableList<ServiceTypeBean> {
        // The service type codes start at 1, unlike the fare type codes, which start at 0.
        return mutableListOf(ServiceTypeBean("1", resIdToString(R.string.visiting_service_type_1)),
            ServiceTypeBean("2", resIdToString(R.string.visiting_service_type_2)),
            ServiceTypeBean("3", resIdToString(R.string.visiting_service_type_3)))
    }

    /**
     * 获取默认的地图列表
     */
    fun getDefaultMapList() : MutableList<NavigationMapItemBean>{
        // Each entry carries an id, a display name, a logo and the package name of the navigation
        // app it launches.
        return mutableListOf(NavigationMapItemBean("1","高德地图",R.mipmap.ic_gaode_map_logo,"com.autonavi.minimap"),
            NavigationMapItemBean("2","百度地图",R.mipmap.ic_baidu_map_logo,"com.baidu.BaiduMap"))
    }

    /**
     * 获取高德地图启动地址
     *
     * longitude -   地址经度
     * latitude -    地址纬度
     * address -     地址名称
     */
    fun getGaodeMapStartUrl(address:String,latitude:String,longitude:String) : String{
        // Treats the input as bd09ll coordinates, as the Baidu URL declares for the same
        // arguments, and applies the common BD-09 to GCJ-02 conversion for Amap. It shifts the
        // point by fixed offsets, then corrects the radius and angle with small sine and cosine
        // terms.
        val x_pi = 3.14159265358979324 * 3000.0 / 180.0
        val x = longitude.toDouble() - 0.0065
        val y = latitude.toDouble() - 0.006
        // z is the distance of the shifted point from the origin and theta is its angle, each
        // nudged by a small periodic term.
        val z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi)
        val theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi)

        // This converts back from polar form: the longitude comes from the cosine and the latitude
        // from the sine.
        val amapLon = z * Math.cos(theta)
        val amapLat = z * Math.sin(theta)
        // Only the address is URL-encoded, while the converted numbers are inserted with Kotlin's
        // default Double text.
        return "amapuri://route/plan/?dlat=${amapLat}&dlon=${amapLon}&dname=${Uri.encode(address)}&dev=0&t=0"
    }

    /**
     * 获取百度地图启动地址
     *
     * longitude -  地址经度
     * latitude -   地址纬度
     * address -    地址名称
     */
    fun getBaiduMapStartUrl(address: String, latitude: String, longitude: String) : String{
        // Passes the latitude before the longitude, unconverted and tagged bd09ll, with this app's
        // package name as src. The address is URL-encoded for the title.
        return "baidumap://map/marker?location=${latitude},${longitude}&title=${Uri.encode(address)}&traffic=on&src=${GlobalUtils.getAppPackageName()}&coord_type=bd09ll"
    }
}
