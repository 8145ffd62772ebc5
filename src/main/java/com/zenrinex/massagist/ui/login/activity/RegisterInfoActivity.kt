/*
 * Drives the registration-info form where a massagist enters identity, ID card photo, working
 * experience, order distance, entry city, departure address, daytime travel fare choice and a
 * self-introduction. Clicks are routed through onViewClick, which either updates local state
 * directly, opens a picker dialog, or requests a permission before starting an image pick or a
 * location fix. The presenter uploads the ID card image, resolves a city id and submits the form,
 * reading every value back through the view getters. Upload results arrive in the two ID card
 * callbacks, which share the idCardUploading and idCardKey state with selectImage.
 */
package com.zenrinex.massagist.ui.login.activity

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import com.bradano.common.extension.dimenResToInt
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.getTextString
import com.bradano.common.extension.gone
import com.bradano.common.extension.loadImagePath
import com.bradano.common.extension.resIdToColorId
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.sendMessageEvent
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.visible
import com.bradano.common.utils.BaiduMapLocationUtils
import com.bradano.common.utils.PermissionsUtils
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityRegisterInfoBinding
import com.zenrinex.massagist.event.HomeRefreshEvent
import com.zenrinex.massagist.network.model.bean.OrderDistanceBean
import com.zenrinex.massagist.network.model.bean.WorkingExperienceBean
import com.zenrinex.massagist.ui.login.presenter.RegisterInfoPresenter
import com.zenrinex.massagist.ui.login.view.RegisterInfoView
import com.zenrinex.massagist.utils.DataGenerator
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.RequestPermissionUtil
import com.zenrinex.massagist.utils.pictureselector.PictureSelectorUtils

class RegisterInfoActivity : BaseMvpActivity<RegisterInfoPresenter, ActivityRegisterInfoBinding>(),
    RegisterInfoView {

    /**
     * Set to true in selectImage and cleared by both upload callbacks; while it is true, taps on
     * the ID card area do nothing, so a second pick cannot start during an upload.
     */
    private var idCardUploading = false // 身份证图片是否正在上传, true 是, false 不是
    /**
     * Stays blank until uploadSuccessFromIdCard stores the returned value, and is blanked again
     * whenever a new image is picked, so getIdCardKey never returns the key of an image that has
     * since been replaced.
     */
    private var idCardKey = "" // 身份证图片在服务器的key

    /**
     * Built once on first use; the dialog rows are made from this list in the same order, so a
     * picked row index can be used directly as an index into it.
     */
    private val workingExperienceList: List<WorkingExperienceBean> by lazy {
        DataGenerator.getWorkingExperienceList()
    }
    private val orderDistanceList: List<OrderDistanceBean> by lazy {
        DataGenerator.getOrderDistanceLists()
    }
    /**
     * Only the three fare taps in onViewClick change this, each writing one of "0", "1" or "2";
     * until the user taps one, "1" is reported.
     */
    private var daytimeDepartFare = "1" // 白天可接出行订单,0.免费乘车,1.单程乘车,2.往返乘车

    /**
     * Stays "0" until setEnterCityInfo supplies an id.
     */
    private var cityId = "0" //城市id
    private var cityName = "" //城市名称
    /**
     * Latitude, longitude and address stay blank unless a location fix passes the coordinate check
     * in startLocation.
     */
    private var latitude = "" //纬度
    private var longitude = "" //经度
    private var address = "" //地址


    override fun getViewBinding(): ActivityRegisterInfoBinding {
        return ActivityRegisterInfoBinding.inflate(layoutInflater)
    }

    override fun setTitle(): Int {
        return R.string.personal_info
    }

    override fun getPresenter(): RegisterInfoPresenter {
        // The view is attached as soon as the presenter is created, so the presenter's callbacks
        // can reach this activity.
        return RegisterInfoPresenter().also {
            it.setView(this)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvRealNameText.text =
            DataGenerator.starPlaceholderText(R.string.register_name)
        binding.tvIdCardNumberText.text =
            DataGenerator.starPlaceholderText(R.string.id_card_number)
        binding.tvWorkingExperienceText.text =
            DataGenerator.redStarText(R.string.working_experience)
        binding.tvOrderDistanceText.text =
            DataGenerator.redStarText(R.string.order_distance)
        binding.tvEnterCityText.text =
            DataGenerator.redStarText(R.string.enter_city)
        binding.tvDepartAddressText.text =
            DataGenerator.redStarText(R.string.depart_address)
    }

    override fun initData() {
        // Only customer service contact data is requested on start; the form fields are filled by
        // the user or by the presenter's setters.
        activityPresenter.getContactCustomerServiceData()
    }

    override fun addListener() {
        // One listener covers all these views; onViewClick tells them apart by view id.
        setOnClickListener(
            binding.clIdCardView,
            binding.tvWorkingExperience,
            binding.tvCanClickModificationText1,
            binding.tvOrderDistance,
            binding.tvCanClickModificationText2,
            binding.tvEnterCity,
            binding.tvDepartAddress,
            binding.llFreeFareView,
            binding.llOneWayFareView,
            binding.llRoundTripFareView,
            binding.btnNextStep,
            binding.btnContactCustomerService,
            listener = this
        )
    }

    override fun onViewClick(viewId: Int?) {
        when (viewId) {
            R.id.cl_id_card_view -> {
                // Ignores taps while an upload is still running.
                if (!idCardUploading) {
                    // 申请读写权限
                    RequestPermissionUtil.requestStoragePermission(
                        this,
                        "register_id_card",
                        startSettingStoragePermissionActivityForResult
                    ) {
                        selectImage()
                    }
                }
            }
            // The field and its "modify" text open the same dialog, as do the two order distance
            // views below.
            R.id.tv_working_experience, R.id.tv_can_click_modification_text_1 -> {
                showWorkingExperienceDialog()
            }
            R.id.tv_order_distance, R.id.tv_can_click_modification_text_2 -> {
                showOrderDistanceDialog()
            }
            R.id.tv_enter_city, R.id.tv_depart_address -> {
                // Both the city field and the address field start the same location flow, which
                // fills both at once.
                RequestPermissionUtil.requestLocationPermission(
                    context,
                    this,
                    null,
                    "register_enter_city",
                    startSettingsLocationPermissionActivityForResult,
                    onGranted = {
                        startLocation()
                    }
                )
            }
            R.id.ll_free_fare_view -> {
                // Each fare branch stores one code and highlights exactly one of the three
                // options, resetting the other two to the unselected icon and gray text.
                daytimeDepartFare = "0"
                binding.ivFreeFare.setImageResource(R.mipmap.ic_r_selected)
                binding.tvFreeFare.setTextColor(resIdToColorId(R.color.green_51D876))
                binding.ivOneWayFare.setImageResource(R.mipmap.ic_massagist_circle_select_normal)
                binding.tvOneWayFare.setTextColor(resIdToColorId(R.color.gray_B1B1B1))
                binding.ivRoundTripFare.setImageResource(R.mipmap.ic_massagist_circle_select_normal)
                binding.tvRoundTripFare.setTextColor(resIdToColorId(R.color.gray_B1B1B1))
            }
            R.id.ll_one_way_fare_view -> {
                daytimeDepartFare = "1"
                binding.ivFreeFare.setImageResource(R.mipmap.ic_massagist_circle_select_normal)
                binding.tvFreeFare.setTextColor(resIdToColorId(R.color.gray_B1B1B1))
                binding.ivOneWayFare.setImageResource(R.mipmap.ic_r_selected)
                binding.tvOneWayFare.setTextColor(resIdToColorId(R.color.green_51D876))
                binding.ivRoundTripFare.setImageResource(R.mipmap.ic_massagist_circle_select_normal)
                binding.tvRoundTripFare.setTextColor(resIdToColorId(R.color.gray_B1B1B1))
            }
            R.id.ll_round_trip_fare_view -> {
                daytimeDepartFare = "2"
                binding.ivFreeFare.setImageResource(R.mipmap.ic_massagist_circle_select_normal)
                binding.tvFreeFare.setTextColor(resIdToColorId(R.color.gray_B1B1B1))
                binding.ivOneWayFare.setImageResource(R.mipmap.ic_massagist_circle_select_normal)
                binding.tvOneWayFare.setTextColor(resIdToColorId(R.color.gray_B1B1B1))
                binding.ivRoundTripFare.setImageResource(R.mipmap.ic_r_selected)
                binding.tvRoundTripFare.setTextColor(resIdToColorId(R.color.green_51D876))
            }
            R.id.btn_next_step -> {
                // The presenter gathers the submitted values through this activity's getters.
                activityPresenter.submitRegister()
            }
            R.id.btn_contact_customer_service -> {
                activityPresenter.contactCustomerService()
            }
        }
    }

    /**
     * 获得身份证图片在服务器的key
     */
    override fun getIdCardKey() = idCardKey

    /**
     * 身份证上传成功
     */
    override fun uploadSuccessFromIdCard(url: String) {
        // The returned value becomes the key used by getIdCardKey.
        idCardKey = url
        idCardUploading = false
        binding.llIdCardUploadingView.gone()
    }

    /**
     * 身份证上传失败
     */
    override fun uploadFailedFromIdCard() {
        idCardUploading = false
        binding.llIdCardUploadingView.gone()
        // On failure the key is left blank, because selectImage cleared it before the upload
        // began.
        binding.tvIdCardUploadFailed.visible()
    }

    /**
     * 设置真实姓名
     */
    override fun setMassagistName(name: String) {
        binding.tvRealName.text = name
    }

    /**
     * 设置身份证号码
     */
    override fun setIdCardNumber(number: String) {
        binding.tvIdCardNumber.text = number
    }

    /**
     * 获得真实姓名
     */
    override fun getMassagistName() = binding.tvRealName.getTextString()

    /**
     * 获得身份证号码
     */
    override fun getIdCardNumber() = binding.tvIdCardNumber.getTextString()

    /**
     * 获得工作经验
     */
    override fun getWorkingExperience() = binding.tvWorkingExperience.getTextString()

    /**
     * 获得接单距离
     */
    override fun getOrderDistance() = binding.tvOrderDistance.getTextString()

    /**
     * 获得准备入驻的城市名
     */
    override fun getEnterCityName() = cityName

    /**
     * 根据定位获取的城市id
     */
    override fun getEnterCityId() = cityId

    /**
     * 设置入驻的城市信息
     */
    override fun setEnterCityInfo(cityId: String, cityName: String) {
        this.cityId = cityId
        // A blank name keeps the previous one: if locating stored "X" and the lookup returns an id
        // with a blank name, the field still shows "X" with the new id.
        if (cityName.isNotBlank()) {
            this.cityName = cityName
        }
        binding.tvEnterCity.text = this.cityName
    }

    /**
     * 获得经度
     */
    override fun getLongitude() = longitude

    /**
     * 获得纬度
     */
    override fun getLatitude() = latitude

    /**
     * 获得详细地址
     */
    override fun getDepartAddress() = address

    /**
     * 获得白天可接出行订单
     */
    override fun getDaytimeDepartFare() = daytimeDepartFare

    /**
     * 获得个人优势
     */
    override fun getSelfIntroduction() = binding.etSelfIntroduction.getTextString()

    /**
     * 显示选择工作经验对话框
     */
    private fun showWorkingExperienceDialog() {
        val mList = mutableListOf<String>()
        // 默认选中当前选择的工作经验
        var selectPosition = 0
        workingExperienceList.forEachIndexed { index, bean ->
            // 存储工作经验名称数据
            mList.add(bean.getWorkingExperienceText())
            // The current field text is compared with the stored value, not with the display text;
            // if nothing matches, for example while the field is still empty, row 0 is
            // preselected.
            if (getWorkingExperience() == bean.getWorkingExperience()) {
                selectPosition = index
            }
        }

        DialogUtils.showLoopViewBottomSheetDialog(
            context,
            mList,
            resIdToString(R.string.select_working_experience_tips),
            itemWidthSpace = dimenResToInt(R.dimen.dp_180),
            itemsVisibleCount = 7,
            initPosition = selectPosition
        ) { _: String, option1: Int ->
            binding.tvWorkingExperience.text = workingExperienceList[option1].getWorkingExperience()
        }
    }

    /**
     * 显示选择接单距离对话框
     */
    private fun showOrderDistanceDialog() {
        val mList = mutableListOf<String>()
        // 默认选中当前选择的接单距离
        var selectPosition = 0
        orderDistanceList.forEachIndexed { index, bean ->
            // 存储接单距离名称数据
            mList.add(bean.getOrderDistanceText())
            // Same matching rule as the working experience dialog: compare with the stored value,
            // fall back to row 0.
            if (getOrderDistance() == bean.getOrderDistance()) {
                selectPosition = index
            }
        }

        DialogUtils.showLoopViewBottomSheetDialog(
            context,
            mList,
            resIdToString(R.string.select_order_distance_tips),
            itemWidthSpace = dimenResToInt(R.dimen.dp_180),
            itemsVisibleCount = 7,
            initPosition = selectPosition
        ) { _: String, option1: Int ->
            binding.tvOrderDistance.text = orderDistanceList[option1].getOrderDistance()
        }
    }

    /**
     * 从设置页返回后, 已有定位权限则开始定位
     */
    private val startSettingsLocationPermissionActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs when the user returns from the settings page; locating only starts if the
            // permission is now granted.
            if (PermissionsUtils.isHaveLocationPermission(context)) {
                startLocation()
            }
        }

    /**
     * 同意定位权限后开始定位
     */
    private fun startLocation() {
        // The location service switch must be on before a fix is requested; otherwise the user is
        // sent to turn it on.
        val locationManager =
            context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 判断系统定位服务是否开启
        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                !locationManager.isLocationEnabled
            } else {
                false
            }
        ) {
            // 定位没有开启 跳转到系统开启定位服务的页面
            toOpenLocationServiceSwitch()
            return
        }
        BaiduMapLocationUtils.getLocationData(context) { reverseGeoCodeResult ->

            reverseGeoCodeResult?.let {
                // 纬度
                val latitude: String = it.latitude.toString()
                // 经度
                val longitude: String = it.longitude.toString()
                // 详细地址
                val address: String = it.address?.address ?: ""
                // 城市名
                val cityName: String = if (it.city.isNotBlank()) {
                    // A city name ending in 市 loses that last character, so a name of three
                    // characters ending in 市 becomes its first two.
                    if (it.city.endsWith("市")) {
                        it.city.substring(0, it.city.length - 1)
                    } else {
                        it.city
                    }
                } else {
                    ""
                }
                // 区县名
                val districtName: String = if (formatNullString(it.address?.district).endsWith("市")) {
                    it.address.district.substring(
                        0,
                        it.address.district.length - 1
                    )
                } else {
                    formatNullString(it.address?.district)
                }
                // The fix is rejected when either coordinate is blank or has the text "4.9E-324",
                // and then none of the stored fields are changed and an error dialog is shown.
                if (latitude.isNotBlank() && latitude != "4.9E-324" && longitude.isNotBlank() && longitude != "4.9E-324") {
                    this.cityName = cityName
                    this.latitude = latitude
                    this.longitude = longitude
                    this.address = address
                    // The address is shown at once, while the city field is only updated when
                    // setEnterCityInfo is called.
                    binding.tvDepartAddress.text = this.address
                    // 接口根据定位城市名获取城市id
                    activityPresenter.getCityId(this.cityName, districtName)
                } else {
                    DialogUtils.showErrorDialog(
                        activity,
                        resIdToString(R.string.get_city_failed)
                    )
                }
            }
            // A missing result shows the same error dialog as a rejected fix.
            if (reverseGeoCodeResult == null) {
                DialogUtils.showErrorDialog(
                    activity,
                    resIdToString(R.string.get_city_failed)
                )
            }
        }
    }

    /**
     * 开启手机定位服务
     */
    private fun toOpenLocationServiceSwitch() {
        // Choosing OK opens the system location settings through the launcher below; choosing the
        // other button leaves locating stopped.
        DialogUtils.showNormalDialog(
            context,
            resIdToString(R.string.r_open_location_service_switch_tips),
            no = resIdToString(R.string.no_open),
            ok = resIdToString(R.string.open),
            onClickOk = {
                // 跳转到系统定位服务设置页
                startOpenLocationServiceSwitchActivityForResult.launch(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                )
            }
        )
    }

    /**
     * 去开启手机定位信息
     */
    private val startOpenLocationServiceSwitchActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val locationManager =
                context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // After returning from settings, locating restarts only on Android P and later, where
            // the switch state can be read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && locationManager.isLocationEnabled
            ) {
                // 定位开启成功
                startLocation()
            }
        }

    /**
     * 同意读写权限后打开相册
     * 申请身份证图片读写权限 存/取
     */
    private val startSettingStoragePermissionActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The picker opens only if the permission was granted in settings.
            if (PermissionsUtils.isHaveStoragePermission(context)) {
                selectImage()
            }
        }

    /**
     * 同意读写权限后打开相册
     */
    private fun selectImage() {
        PictureSelectorUtils.pictureSelectorShow(
            context,
            isCompress = true,
            onSelectResult = { path ->
                if (idCardKey.isNotBlank()) {
                    // The old key is dropped before the new upload starts, so a failed upload
                    // cannot leave the previous image's key in place.
                    idCardKey = ""
                }
                binding.ivIdCard.loadImagePath(path)
                idCardUploading = true
                binding.llIdCardUploadingView.visible()
                binding.clIdCardUploadTipsView.gone()
                binding.tvIdCardUploadFailed.gone()
                activityPresenter.uploadIdCard(path)
            }
        )
    }

    override fun back() {
        // 发送刷新首页的事件
        sendMessageEvent(HomeRefreshEvent())
        super.back()
    }

}
