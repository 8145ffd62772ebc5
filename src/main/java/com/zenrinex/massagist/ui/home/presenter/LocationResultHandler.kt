/*
 * Turns a location fix into the string values the presenter needs and applies them only when the
 * view says the permission request came from one of the home location flows. Latitude and
 * longitude become strings, the address comes from the first point of interest, and city and
 * district are trimmed before presenter.changeLocation receives them. A null fix shows a
 * location-failure error dialog instead.
 */
package com.zenrinex.massagist.ui.home.presenter

import com.baidu.location.BDLocation
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.zenrinex.massagist.R
import com.zenrinex.massagist.utils.DialogUtils

class LocationResultHandler(private val presenter: HomePresenter) : (BDLocation?) -> Unit {
    override fun invoke(bdLocation: BDLocation?) {
        if (bdLocation != null) {
            val latitude: String = bdLocation.latitude.toString()
            val longitude: String = bdLocation.longitude.toString()
            // A null or empty POI list gives no first entry, so formatNullString receives null
            // here rather than the code failing.
            val address: String = formatNullString(bdLocation.poiList?.firstOrNull()?.addr)
            // Drop a trailing "市" suffix from city and district names
            val city: String =
                if (formatNullString(bdLocation.city).endsWith("市")) bdLocation.city.substring(
                    0,
                    bdLocation.city.length - 1
                ) else formatNullString(bdLocation.city)
            // Example: a district "昆山市" becomes "昆山", while "浦东新区" does not end in 市 and passes
            // through unchanged.
            val district: String =
                if (formatNullString(bdLocation.address?.district).endsWith("市")) bdLocation.address.district.substring(
                    0,
                    bdLocation.address.district.length - 1
                ) else formatNullString(
                    bdLocation.address?.district
                )
            // The source is read from the view, so the caller must set it before the location
            // request; SetOrderCityPermissionRequest does this for "home_set_order_city". Any
            // other value drops the fix without feedback.
            when (presenter.view.getPermissionRequestSource()) {
                "home_set_order_city", "home_switchover_order_city", "home_refresh_location" -> {
                    //接单城市设置\切换接单城市\刷新位置
                    presenter.changeLocation(city, district, latitude, longitude, address)
                }
            }
        } else {
            // A null fix is the only case that reaches this branch.
            DialogUtils.showErrorDialog(
                presenter.activity,
                R.string.location_failed_tips.resIdToString()
            )
        }
    }
}
