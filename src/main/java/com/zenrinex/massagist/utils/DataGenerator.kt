/*
 * Supplies the fixed option lists that pickers show, launch URLs for two map apps, a code-to-name
 * province lookup and labels with a leading asterisk. Each method builds a fresh mutable list or
 * string on every call, so a caller can change what it gets back without affecting later calls.
 * The only shared state is the province map, which is created lazily on the first lookup. The map
 * URL builder parses its coordinate strings, while the bd09ll URL builder passes them through
 * unchanged.
 */
package com.zenrinex.massagist.utils

import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import com.bradano.common.extension.resIdToColorId
import com.bradano.common.extension.resIdToString
import com.bradano.common.utils.GlobalUtils
import com.zenrinex.massagist.R
import com.zenrinex.massagist.network.model.bean.DaytimeFareTypeBean
import com.zenrinex.massagist.network.model.bean.MassagistTemperatureBean
import com.zenrinex.massagist.network.model.bean.OrderDistanceBean
import com.zenrinex.massagist.network.model.bean.ServiceTypeBean
import com.zenrinex.massagist.network.model.bean.WorkingExperienceBean
import com.zenrinex.massagist.ui.order.bean.NavigationMapItemBean
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object DataGenerator {

    //可接预约时间小时
    fun getCanAppointmentTimeHourList(): MutableList<String> {
        // Builds 24 zero-padded hours, "00" to "23", in order, so the picker index equals the
        // hour.
        val hourList = mutableListOf<String>()
        hourList.add("00")
        hourList.add("01")
        hourList.add("02")
        hourList.add("03")
        hourList.add("04")
        hourList.add("05")
        hourList.add("06")
        hourList.add("07")
        hourList.add("08")
        hourList.add("09")
        hourList.add("10")
        hourList.add("11")
        hourList.add("12")
        hourList.add("13")
        hourList.add("14")
        hourList.add("15")
        hourList.add("16")
        hourList.add("17")
        hourList.add("18")
        hourList.add("19")
        hourList.add("20")
        hourList.add("21")
        hourList.add("22")
        hourList.add("23")
        return hourList
    }

    //可接预约时间分钟
    fun getCanAppointmentTimeMinuteList(): MutableList<String> {
        // Holds 12 entries in 5-minute steps, so index i means minute i*5. For example, index 7 is
        // "35".
        val minute = mutableListOf<String>()
        minute.add("00")
        minute.add("05")
        minute.add("10")
        minute.add("15")
        minute.add("20")
        minute.add("25")
        minute.add("30")
        minute.add("35")
        minute.add("40")
        minute.add("45")
        minute.add("50")
        minute.add("55")
        return minute
    }

    //按摩师体温
    fun getTemperatureList(): MutableList<MassagistTemperatureBean> {
        // Holds 30 entries from 36.1 to 39 in 0.1 steps, each pairing a label with its numeric
        // string. Whole degrees have no decimal, for example label "37℃" with value "37", not
        // "37.0".
        val temperatureList = mutableListOf<MassagistTemperatureBean>()
        temperatureList.add(MassagistTemperatureBean("36.1℃", "36.1"))
        temperatureList.add(MassagistTemperatureBean("36.2℃", "36.2"))
        temperatureList.add(MassagistTemperatureBean("36.3℃", "36.3"))
        temperatureList.add(MassagistTemperatureBean("36.4℃", "36.4"))
        temperatureList.add(MassagistTemperatureBean("36.5℃", "36.5"))
        temperatureList.add(MassagistTemperatureBean("36.6℃", "36.6"))
        temperatureList.add(MassagistTemperatureBean("36.7℃", "36.7"))
        temperatureList.add(MassagistTemperatureBean("36.8℃", "36.8"))
        temperatureList.add(MassagistTemperatureBean("36.9℃", "36.9"))
        temperatureList.add(MassagistTemperatureBean("37℃", "37"))
        temperatureList.add(MassagistTemperatureBean("37.1℃", "37.1"))
        temperatureList.add(MassagistTemperatureBean("37.2℃", "37.2"))
        temperatureList.add(MassagistTemperatureBean("37.3℃", "37.3"))
        temperatureList.add(MassagistTemperatureBean("37.4℃", "37.4"))
        temperatureList.add(MassagistTemperatureBean("37.5℃", "37.5"))
        temperatureList.add(MassagistTemperatureBean("37.6℃", "37.6"))
        temperatureList.add(MassagistTemperatureBean("37.7℃", "37.7"))
        temperatureList.add(MassagistTemperatureBean("37.8℃", "37.8"))
        temperatureList.add(MassagistTemperatureBean("37.9℃", "37.9"))
        temperatureList.add(MassagistTemperatureBean("38℃", "38"))
        temperatureList.add(MassagistTemperatureBean("38.1℃", "38.1"))
        temperatureList.add(MassagistTemperatureBean("38.2℃", "38.2"))
        temperatureList.add(MassagistTemperatureBean("38.3℃", "38.3"))
        temperatureList.add(MassagistTemperatureBean("38.4℃", "38.4"))
        temperatureList.add(MassagistTemperatureBean("38.5℃", "38.5"))
        temperatureList.add(MassagistTemperatureBean("38.6℃", "38.6"))
        temperatureList.add(MassagistTemperatureBean("38.7℃", "38.7"))
        temperatureList.add(MassagistTemperatureBean("38.8℃", "38.8"))
        temperatureList.add(MassagistTemperatureBean("38.9℃", "38.9"))
        temperatureList.add(MassagistTemperatureBean("39℃", "39"))
        return temperatureList
    }

    //按摩师体温集合
    fun getTemperatureStringList(): MutableList<String> {
        // Holds the same 30 labels in the same order as getTemperatureList, so an index from one
        // points to the same temperature in the other. Keep both lists in step if callers share
        // indices.
        val temperatureList = mutableListOf<String>()
        temperatureList.add("36.1℃")
        temperatureList.add("36.2℃")
        temperatureList.add("36.3℃")
        temperatureList.add("36.4℃")
        temperatureList.add("36.5℃")
        temperatureList.add("36.6℃")
        temperatureList.add("36.7℃")
        temperatureList.add("36.8℃")
        temperatureList.add("36.9℃")
        temperatureList.add("37℃")
        temperatureList.add("37.1℃")
        temperatureList.add("37.2℃")
        temperatureList.add("37.3℃")
        temperatureList.add("37.4℃")
        temperatureList.add("37.5℃")
        temperatureList.add("37.6℃")
        temperatureList.add("37.7℃")
        temperatureList.add("37.8℃")
        temperatureList.add("37.9℃")
        temperatureList.add("38℃")
        temperatureList.add("38.1℃")
        temperatureList.add("38.2℃")
        temperatureList.add("38.3℃")
        temperatureList.add("38.4℃")
        temperatureList.add("38.5℃")
        temperatureList.add("38.6℃")
        temperatureList.add("38.7℃")
        temperatureList.add("38.8℃")
        temperatureList.add("38.9℃")
        temperatureList.add("39℃")
        return temperatureList
    }

    //订单范围公里数
    fun getOrderDistanceList(): MutableList<String> {
        val orderDistanceList = mutableListOf<String>()
        // The inclusive range gives 50 entries, and index i holds the string of i+1.
        for (i in 1..50) {
            orderDistanceList.add(i.toString())
        }
        return orderDistanceList
    }

    //订单范围公里数
    fun getOrderDistanceLists(): MutableList<OrderDistanceBean> {
        val orderDistanceList = mutableListOf<OrderDistanceBean>()
        for (i in 1..50) {
            // Each bean pairs the bare number with a label ending in 公里. For example, i = 7 gives
            // ("7", "7公里").
            orderDistanceList.add(OrderDistanceBean(i.toString(), i.toString() + "公里"))
        }
        return orderDistanceList
    }

    //白天加钟费类型
    fun getDaytimeFareTypeList(): MutableList<DaytimeFareTypeBean> {
        val daytimeFareTypeList = mutableListOf<DaytimeFareTypeBean>()
        // The ids run from "0" to "2", and the labels are read from string resources on every
        // call.
        daytimeFareTypeList.add(DaytimeFareTypeBean("0", resIdToString(R.string.free_fare)))
        daytimeFareTypeList.add(DaytimeFareTypeBean("1", resIdToString(R.string.one_fare)))
        daytimeFareTypeList.add(DaytimeFareTypeBean("2", resIdToString(R.string.double_fare)))
        return daytimeFareTypeList
    }

    //上门服务区域
    fun getServiceTypeList(): MutableList<ServiceTypeBean> {
        val serviceTypeList = mutableListOf<ServiceTypeBean>()
        val visitingServiceType1 = resIdToString(R.string.visiting_service_type_1)
        val visitingServiceType2 = resIdToString(R.string.visiting_service_type_2)
        val visitingServiceType3 = resIdToString(R.string.visiting_service_type_3)
        // These ids start at "1", unlike the fare type ids, which start at "0".
        serviceTypeList.add(ServiceTypeBean("1", visitingServiceType1))
        serviceTypeList.add(ServiceTypeBean("2", visitingServiceType2))
        serviceTypeList.add(ServiceTypeBean("3", visitingServiceType3))
        return serviceTypeList
    }

    //工作经验
    fun getWorkingExperienceList(): MutableList<WorkingExperienceBean> {
        val workingExperienceList = mutableListOf<WorkingExperienceBean>()
        // Builds 25 entries. For example, i = 3 gives ("3", "3年").
        for (i in 1..25) {
            workingExperienceList.add(WorkingExperienceBean(i.toString(), "$i" + "年"))
        }
        return workingExperienceList
    }

    //默认地图数据
    fun getDefaultMapList(): MutableList<NavigationMapItemBean> {
        val mapList = mutableListOf<NavigationMapItemBean>()
        // Builds two entries with ids "1" and "2". Each holds a display name, a logo resource and
        // an app package name.
        mapList.add(NavigationMapItemBean("1", "高德地图", R.mipmap.ic_gaode_map_logo, "com.autonavi.minimap"))
        mapList.add(NavigationMapItemBean("2", "百度地图", R.mipmap.ic_baidu_map_logo, "com.baidu.BaiduMap"))
        return mapList
    }

    //高德地图，百度坐标转换为高德坐标
    fun getGaodeMapStartUrl(address: String, latitude: String, longitude: String): String {
        val bdLat = latitude.toDouble()
        val bdLng = longitude.toDouble()
        val x_pi = PI * 3000.0 / 180.0

        // Converts the bd09 input into the values the amapuri route scheme reads. It shifts by
        // fixed offsets, takes the radius z and angle theta with small sine and cosine
        // corrections, and then rebuilds latitude and longitude from them. For example, longitude
        // "116.4" gives x = 116.3935 before the correction.
        val x: Double = bdLng - 0.0065
        val y: Double = bdLat - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * x_pi)
        val theta = atan2(y, x) - 0.000003 * cos(x * x_pi)
        // The results are appended using Double's default toString, so the URL may carry many
        // decimals. The address is encoded with Uri.encode, so spaces, & or Chinese text cannot
        // break the query string.
        val gcjLat: Double = z * sin(theta)
        val gcjLng = z * cos(theta)
        //dname：目的地名称 dlat：目的地纬度 dlon：目的地经度 t：导航类型
        return "amapuri://route/plan/?dlat=" + gcjLat + "&dlon=" + gcjLng + "&dname=" + Uri.encode(address) + "&dev=0&t=0"
    }

    //百度地图
    fun getBaiduMapStartUrl(address: String, latitude: String, longitude: String): String {
        //地址(地址名称),经纬度 bd09ll
        return "baidumap://map/marker?location=" + latitude + "," + longitude + "&title=" + Uri.encode(address) +
                "&traffic=on&src=" + GlobalUtils.appPackageName + "&coord_type=bd09ll"
    }

    /**
     * The keys are two-digit strings. The map is built only on the first getProvinceName call and
     * then reused.
     */
    private val provinceData by lazy {
        mutableMapOf(
            "11" to "北京",
            "12" to "天津",
            "13" to "河北省",
            "14" to "山西省",
            "15" to "内蒙古自治区",
            "21" to "辽宁省",
            "22" to "吉林省",
            "23" to "黑龙江省",
            "31" to "上海",
            "32" to "江苏省",
            "33" to "浙江省",
            "34" to "安徽省",
            "35" to "福建省",
            "36" to "江西省",
            "37" to "山东省",
            "41" to "河南省",
            "42" to "湖北省",
            "43" to "湖南省",
            "44" to "广东省",
            "45" to "广西壮族自治区",
            "46" to "海南省",
            "50" to "重庆",
            "51" to "四川省",
            "52" to "贵州省",
            "53" to "云南省",
            "54" to "西藏自治区",
            "61" to "陕西省",
            "62" to "甘肃省",
            "63" to "青海省",
            "64" to "宁夏回族自治区",
            "65" to "新疆维吾尔自治区",
        )
    }

    /**
     * Scans the map for an exact key match and returns "" when nothing matches. For example, "44"
     * finds its name, but "4", "440" or " 44" all give "".
     */
    fun getProvinceName(code: String): String {
        var provinceName = ""
        for ((key, value) in provinceData) {
            if (code == key) {
                provinceName = value
                break
            }
        }
        return provinceName
    }

    //字必星号转换
    fun redStarText(@StringRes textId: Int): CharSequence {
        // The asterisk sits at index 0, so the span from 0 to 1 colours only it.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the red colour.
        val sb = "*" + resIdToString(textId)
        return SpannableStringBuilder(sb).apply {
            setSpan(
                ForegroundColorSpan(resIdToColorId(R.color.red)),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE // 只给开头的星号着色
            )
        }
    }

    //字必星号占位符转换,为了字对齐
    fun starPlaceholderText(@StringRes textId: Int): CharSequence {
        // Uses the same layout as redStarText, but the asterisk is transparent. It takes up its
        // width without showing, so unmarked labels line up with starred ones.
        val sb = "*" + resIdToString(textId)
        return SpannableStringBuilder(sb).apply {
            setSpan(
                ForegroundColorSpan(resIdToColorId(R.color.transparent)),
                0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE // 只给开头的星号着色
            )
        }
    }
}
