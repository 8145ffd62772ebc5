/*
 * Contract for the home screen: it supplies location fields, permission launchers, the refresh
 * layout and a status view, and receives the massagist's profile, account, order, merchant,
 * sign-in and health display data. Loading is entered through refreshData, firstLoadData or
 * defaultLoadData, and loadDataSucceed takes no arguments. setPermissionRequestSource and
 * getPermissionRequestSource are a pair of string setter and getter on the same source value.
 */
package com.zenrinex.massagist.ui.home.view

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenrinex.massagist.ui.order.bean.QuestionBean
import com.zenrinex.massagist.widget.MultipleStatusView

interface HomeView {

    fun getMultipleStatusView(): MultipleStatusView

    /**
     * 获取定位权限申请打开定位服务开关Activity
     */
    fun getRequestLocationPermissionStartOpenLocationServiceSwitchActivityForResult(): ActivityResultLauncher<Intent>

    /**
     * 获取定位权限申请设置当前定位
     */
    fun getRequestLocationPermissionStartSettingsLocationActivityForResult(): ActivityResultLauncher<Intent>

    /**
     * 获取经度
     */
    fun getLongitude(): String

    /**
     * Longitude and latitude pass as strings in both directions, so callers parse them if they
     * need numeric values.
     */
    fun setLongitude(longitude:String)

    /**
     * 获取纬度
     */
    fun getLatitude(): String

    fun setLatitude(latitude:String)

    fun getAddress(): String

    fun getCityName():String

    fun getDistrictName():String

    fun getSwipeRefreshLayout(): SwipeRefreshLayout

    fun refreshData()

    fun firstLoadData()

    fun defaultLoadData()

    fun setMassagistType(massagistType:String)

    fun setMassagistName(massagistName:String)

    fun setMassagistPhone(phone:String)

    /**
     * Status setters take an id together with a display name, so the id and the shown text travel
     * in one call.
     */
    fun setMassagistAccountStatus(accountStatusId: String, accountStatusName: String)

    /**
     * textColor is passed as an Int alongside the city id and display name.
     */
    fun setMassagistOrderCity(orderCityId: String, orderCityName: String, textColor: Int)


    fun setMassagistOrderStatus(orderStatusId: String, massagistOrderStatus: String)

    fun setMassagistCurrentLocation(currentLocation: String)

    fun setMassagistAvatar(massagistAvatar: String)

    fun getMassagistStatus():Boolean


    fun setDBZStatus(show:Boolean,open:Boolean)

    /**
     * 设置有无标准照片
     */
    fun setIfWorkPhoto(isWorkPhoto: Boolean)

    /**
     * 设置审核失败图标
     */
    fun setAuditFailureIcons(
        isShowAvatarAuditFailedIcon: Boolean,
        isShowPhotoAlbumFailureIcon: Boolean
    )

    /**
     * 设置是否已实名认证
     */
    fun setIfIdentityAuth(isIdentityAuth: Boolean)

    fun setHealthArchiveText(healthArchiveText:String)

    fun setNeedSingInView(needSingInText:String)

    /**
     * The last sign-in time arrives as a string together with a separate sign-in flag.
     */
    fun setSignInfo(lastSignInTime:String,isSignIn:Boolean)

    fun setPermissionRequestSource(source: String)

    fun getPermissionRequestSource(): String

    fun isChangeOrderCity(): Boolean

    /**
     * isHaveEnterMerchant comes with the status id and name, while the merchant's name and phone
     * go through setMassagistEnterMerchant.
     */
    fun setMassagistEnterMerchantStatus(
        merchantStatusId: String,
        merchantStatusName: String,
        isHaveEnterMerchant: Boolean
    )

    fun setMassagistEnterMerchant(merchantName: String, merchantPhone: String)

    /**
     * The list is passed together with a separate flag for whether to show it.
     */
    fun setOrderReceivingAssistantInfo(list:List<QuestionBean.ListBean>, isShow:Boolean)

    fun setCreateADWAccountViewVisibility(visibility: Boolean)

    /**
     * Takes no data; the setters above carry the content.
     */
    fun loadDataSucceed()


}
