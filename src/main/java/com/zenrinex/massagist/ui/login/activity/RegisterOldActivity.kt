/*
 * Runs the basic-information step of massagist registration: ID card photo, working experience,
 * order distance, entry city, departure address, daytime departure fare, phone and verification
 * code. The activity is the view for RegisterOldPresenter. It holds the user's input in fields and
 * widgets and exposes it through getters, which the presenter reads when the next-step button
 * calls submitRegister. The presenter calls back with the ID card upload result and the resolved
 * city id. The location and photo flows first ask for a permission, then go to the system settings
 * screen if needed, and retry through activity-result launchers when the user returns.
 */
package com.zenrinex.massagist.ui.login.activity

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.Settings

import androidx.activity.result.contract.ActivityResultContracts

import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.getTextString
import com.bradano.common.extension.gone
import com.bradano.common.extension.loadImagePath
import com.bradano.common.extension.resIdToColorId
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.dimenResToInt
import com.bradano.common.extension.showToast
import com.bradano.common.extension.visible
import com.bradano.common.utils.BaiduMapLocationUtils
import com.bradano.common.utils.PermissionsUtils
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityRegisterOldBinding
import com.zenrinex.massagist.ui.login.presenter.RegisterOldPresenter
import com.zenrinex.massagist.ui.login.view.RegisterOldView
import com.zenrinex.massagist.utils.DataGenerator
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.RequestPermissionUtil
import com.zenrinex.massagist.utils.pictureselector.PictureSelectorUtils

//注册基本信息
class RegisterOldActivity : BaseMvpActivity<RegisterOldPresenter,ActivityRegisterOldBinding>(),RegisterOldView {

    /**
     * Created in initData and started only after the captcha screen returns RESULT_OK; onDestroy
     * cancels it. It is null before initData runs, hence the safe calls.
     */
    private var timeCount : TimeCount ?= null

    //是否上传身份证中
    private var idCardUploading = false

    //身份证照片
    private var idCardUrl = ""

    //工作经验
    private val workingExperienceList by lazy { DataGenerator.getWorkingExperienceList() }

    //接单距离
    private val orderDistanceList by lazy { DataGenerator.getOrderDistanceLists() }

    //日间出发费类型：0免费，1单程，2往返
    private var daytimeDepartFare = "1"

    /**
     * Stays "0" until the presenter resolves the located city and passes an id to
     * setEnterCityInfo.
     */
    private var cityId = "0"

    /**
     * Filled from the location result with any trailing 市 removed; setEnterCityInfo replaces it
     * only with a non-blank name.
     */
    private var cityName = ""

    //纬度
    private var latitude = ""

    //经度
    private var longitude = ""

    /**
     * Street address from the last valid location fix; it is also the text shown in the departure
     * address view.
     */
    private var address = ""

    override fun getViewBinding(): ActivityRegisterOldBinding {
        return ActivityRegisterOldBinding.inflate(layoutInflater)
    }

    override fun setTitle(): Int {
        return R.string.massagist_register
    }

    override fun getPresenter(): RegisterOldPresenter {
        // The view reference is attached before the presenter is returned, so presenter callbacks
        // can reach this activity.
        return RegisterOldPresenter().apply {
            setView(this@RegisterOldActivity)
        }
    }

    /**
     * Mandatory fields get a red-star label. Name and ID number use the star-placeholder variant.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.tvRealNameText.text = DataGenerator.starPlaceholderText(R.string.register_name)
        binding.tvIdCardNumberText.text = DataGenerator.starPlaceholderText(R.string.id_card_number)
        binding.tvWorkingExperienceText.text = DataGenerator.redStarText(R.string.working_experience)
        binding.tvOrderDistanceText.text = DataGenerator.redStarText(R.string.order_distance)
        binding.tvEnterCityText.text = DataGenerator.redStarText(R.string.enter_city)
        binding.tvDepartAddressText.text = DataGenerator.redStarText(R.string.depart_address)
        binding.tvPhoneText.text = DataGenerator.redStarText(R.string.phone_number)
        binding.tvVerificationCodeText.text = DataGenerator.redStarText(R.string.verification_code)
    }

    override fun initData() {
        // 60000 ms total with 1000 ms ticks gives the 60-second resend countdown for the code
        // button.
        timeCount = TimeCount(60000, 1000)
    }

    override fun addListener() {
        // Every listener is this activity, so all taps arrive in onViewClick keyed by view id.
        binding.clIdCardView.setOnClickListener(this)
        binding.tvWorkingExperience.setOnClickListener(this)
        binding.tvCanClickModificationText1.setOnClickListener(this)
        binding.tvOrderDistance.setOnClickListener(this)
        binding.tvCanClickModificationText2.setOnClickListener(this)
        binding.tvEnterCity.setOnClickListener(this)
        binding.tvDepartAddress.setOnClickListener(this)
        binding.llFreeFareView.setOnClickListener(this)
        binding.llOneWayFareView.setOnClickListener(this)
        binding.llRoundTripFareView.setOnClickListener(this)
        binding.tvGetCode.setOnClickListener(this)
        binding.btnNextStep.setOnClickListener(this)
    }

    override fun onViewClick(viewId: Int?) {
        when(viewId){
            R.id.cl_id_card_view ->{
                // Taps are ignored while an upload is running, so a second photo cannot start an
                // overlapping upload.
                if(!idCardUploading){
                    // When storage permission is granted, the photo picker opens at once. If the
                    // user is sent to settings instead, the storage launcher re-checks the
                    // permission on return and opens the picker then.
                    RequestPermissionUtil.requestStoragePermission(
                        this, "register_id_card",
                        startSettingStoragePermissionActivityForResult){
                        selectImage()
                    }
                }
            }

            // The value text and its "can modify" label open the same picker.
            R.id.tv_working_experience,R.id.tv_can_click_modification_text_1 ->{
                showWorkingExperienceDialog()
            }

            R.id.tv_order_distance,R.id.tv_can_click_modification_text_2 ->{
                showOrderDistanceDialog()
            }

            // City and departure address share one location request, because one fix fills both
            // the address and the city lookup.
            R.id.tv_enter_city,R.id.tv_depart_address ->{
                RequestPermissionUtil.requestLocationPermission(
                    getContext(),this,null,"register_enter_city",
                    startSettingsLocationPermissionActivityForResult,
                    {startLocation()},null)
            }

            // The three fare rows act as radio buttons. Each branch sets the code ("0" free, "1"
            // one way, "2" round trip), highlights its own row green and greys the other two.
            R.id.ll_free_fare_view ->{
                daytimeDepartFare = "0"
                binding.ivFreeFare.setImageResource(R.mipmap.ic_r_selected)
                binding.tvFreeFare.setTextColor(R.color.green_51D876.resIdToColorId())
                binding.ivOneWayFare.setImageResource(R.mipmap.ic_massagist_circle_select_normal)
                binding.tvOneWayFare.setTextColor(R.color.gray_B1B1B1.resIdToColorId())
                binding.ivRoundTripFare.setImageResource(R.mipmap.ic_massagist_circle_select_normal)
                binding.tvRoundTripFare.setTextColor(R.color.gray_B1B1B1.resIdToColorId())
            }

            R.id.ll_one_way_fare_view ->{
                daytimeDepartFare = "1"
                binding.ivFreeFare.setImageResource(R.mipmap.ic_massagist_circle_select_normal)
                binding.tvFreeFare.setTextColor(R.color.gray_B1B1B1.resIdToColorId())
                binding.ivOneWayFare.setImageResource(R.mipmap.ic_r_selected)
                binding.tvOneWayFare.setTextColor(R.color.green_51D876.resIdToColorId())
                binding.ivRoundTripFare.setImageResource(R.mipmap.ic_massagist_circle_select_normal)
                binding.tvRoundTripFare.setTextColor(R.color.gray_B1B1B1.resIdToColorId())
            }

            R.id.ll_round_trip_fare_view ->{
                daytimeDepartFare = "2"
                binding.ivFreeFare.setImageResource(R.mipmap.ic_massagist_circle_select_normal)
                binding.tvFreeFare.setTextColor(R.color.gray_B1B1B1.resIdToColorId())
                binding.ivOneWayFare.setImageResource(R.mipmap.ic_massagist_circle_select_normal)
                binding.tvOneWayFare.setTextColor(R.color.gray_B1B1B1.resIdToColorId())
                binding.ivRoundTripFare.setImageResource(R.mipmap.ic_r_selected)
                binding.tvRoundTripFare.setTextColor(R.color.green_51D876.resIdToColorId())
            }

            R.id.tv_get_code ->{
                sendVerificationCode()
            }

            R.id.btn_next_step ->{
               // The presenter validates and submits, pulling every value through the getters
               // below.
               activityPresenter.submitRegister()
            }
        }
    }

    override fun getIdCardUrl(): String {
        return idCardUrl
    }

    //上传成功
    override fun uploadSuccessFromIdCard(url: String) {
        // The stored URL serves getIdCardUrl and lets selectImage pass it to deleteUploadFile when
        // the photo is replaced.
        idCardUrl = url
        idCardUploading = false
        binding.llIdCardUploadingView.gone()
    }

    //上传失败
    override fun uploadFailedFromIdCard() {
        // The upload is over either way, so the flag is cleared and taps on the card work again.
        // idCardUrl is untouched here.
        idCardUploading = false
        binding.llIdCardUploadingView.gone()
        binding.tvIdCardUploadFailed.visible()
    }

    override fun setMassagistName(name: String) {
        binding.tvRealName.text = name
    }

    override fun setIdCardNumber(number: String) {
        binding.tvIdCardNumber.text = number
    }

    override fun getMassagistName(): String {
       return binding.tvRealName.getTextString()
    }

    override fun getIdCardNumber(): String {
       return binding.tvIdCardNumber.getTextString()
    }

    override fun getWorkingExperience(): String {
        return binding.tvWorkingExperience.getTextString()
    }

    override fun getOrderDistance(): String {
        return binding.tvOrderDistance.getTextString()
    }

    override fun getEnterCityName(): String {
        return cityName
    }

    override fun getEnterCityId(): String {
        return cityId
    }

    /**
     * The id is always taken, but a blank name keeps the location-derived name. For example,
     * ("101", "") still shows the city found by the location fix.
     */
    override fun setEnterCityInfo(cityId: String, cityName: String) {
        this.cityId = cityId
        if(cityName.isNotBlank()){
            this.cityName = cityName
        }
        binding.tvEnterCity.text = this.cityName
    }

    override fun getLongitude(): String {
        return longitude
    }

    override fun getLatitude(): String {
        return latitude
    }

    override fun getDepartAddress(): String {
        return address
    }

    override fun getDaytimeDepartFare(): String {
        return daytimeDepartFare
    }

    override fun getSelfIntroduction(): String {
        return binding.etSelfIntroduction.getTextString()
    }

    override fun getPhone(): String {
        return binding.etPhone.getTextString()
    }

    override fun getVerificationCode(): String {
        return binding.etVerificationCode.getTextString()
    }

    /**
     * True by default. The presenter can switch it off, and back() then skips its deleteUploadFile
     * call.
     */
    private var canDelete = true

    override fun setCanDelete(canDelete: Boolean) {
        this.canDelete = canDelete
    }

    /**
     * 工作经验选择
     */
    private fun showWorkingExperienceDialog(){
        // Builds the wheel's display texts and preselects the entry whose value matches the
        // current text. With nothing chosen yet, or no match, the wheel opens at index 0.
        val listData = arrayListOf<String>()
        var initDefaultItem = 0
        workingExperienceList.forEachIndexed { index, dataBean ->
            listData.add(dataBean.workingExperienceText)
            if (getWorkingExperience() == dataBean.workingExperience) {
                initDefaultItem = index
            }
        }
        DialogUtils.showLoopViewBottomSheetDialog(
            context = getContext(),
            list = listData,
            title = R.string.select_working_experience_tips.resIdToString(),
            itemHeight = R.dimen.dp_180.dimenResToInt(),
            initDefaultItem = initDefaultItem,
            visibleItemCount = 7,
            onClickListener = { _, position ->
                binding.tvWorkingExperience.text = workingExperienceList[position].workingExperience
            }
        )
    }

   /**
    * 接单距离选项
    */
   private fun showOrderDistanceDialog(){
       // Same preselect logic as the working-experience picker, matching on orderDistance instead.
       val listData = arrayListOf<String>()
       var initDefaultItem = 0
       orderDistanceList.forEachIndexed { index, dataBean ->
           listData.add(dataBean.orderDistanceText)
           if (getOrderDistance() == dataBean.orderDistance) {
               initDefaultItem = index
           }
       }
       DialogUtils.showLoopViewBottomSheetDialog(
           context = getContext(),
           list = listData,
           title = R.string.select_order_distance_tips.resIdToString(),
           itemHeight = R.dimen.dp_180.dimenResToInt(),
           initDefaultItem = initDefaultItem,
           visibleItemCount = 7,
           onClickListener = { _, position ->
               binding.tvOrderDistance.text = orderDistanceList[position].orderDistance
           }
       )
   }

    /**
     * Runs when the user comes back from the permission settings screen, and starts locating only
     * if location permission is now granted.
     */
    private val startSettingsLocationPermissionActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (PermissionsUtils.isHaveLocationPermission(getContext())) {
                startLocation()
            }
        }

    //开启定位
    private fun startLocation(){
        // On API 28+ the location-services switch is checked first. Below that level the check is
        // skipped and locating starts directly.
        val locationManager = getContext()?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !locationManager.isLocationEnabled) {
            toOpenLocationServiceSwitch()
            return
        }
        // All results come back through this callback, whether or not a location was found.
        BaiduMapLocationUtils.getLocationData(getContext()) { bdLocation ->
            bdLocation?.let {
                val latitude = it.latitude.toString()
                val longitude = it.longitude.toString()
                val address = it.address?.address ?: ""
                val cityName = it.city ?: ""
                var city = ""
                if(cityName.isNotBlank()){
                    // A trailing 市 is dropped from the city name, e.g. "杭州市" becomes "杭州". A blank
                    // city stays "".
                    city = if(cityName.endsWith("市")){
                        cityName.substring(0,cityName.length - 1)
                    }else{
                        cityName
                    }
                }
                // The district gets the same 市 stripping, and a null district becomes its
                // formatNullString text. Both go to the presenter's city-id lookup.
                var district = if(formatNullString(it.address?.district).endsWith("市")){
                    it.address.district.substring(0,it.address.district.length - 1)
                }else{
                    formatNullString(it.address?.district)
                }
                // A coordinate counts as valid only if it is non-blank and not "4.9E-324", the
                // string form of Double.MIN_VALUE. Otherwise nothing is stored and an error dialog
                // is shown.
                if (!latitude.isBlank() && latitude !="4.9E-324" && !longitude.isBlank() && longitude !="4.9E-324") {
                    this.cityName = city
                    this.latitude = latitude
                    this.longitude = longitude
                    this.address = address
                    binding.tvDepartAddress.text = this.address
                    // Name, coordinates and address are saved before the presenter is asked for
                    // the city id, which comes back through setEnterCityInfo.
                    activityPresenter.getCityId(this.cityName,district)
                } else {
                    DialogUtils.showErrorDialog(activity, R.string.get_city_failed.resIdToString())
                }
            }
            // The let block only handles a non-null result, so a null location gets its own error
            // dialog here.
            if(bdLocation == null){
                DialogUtils.showErrorDialog(activity, R.string.get_city_failed.resIdToString())
            }
        }
    }

    private fun toOpenLocationServiceSwitch(){
       // The positive button opens the system location-source settings. Cancel leaves location off
       // and nothing is retried.
       DialogUtils.showNormalDialog(
           context = getContext(),
           content = R.string.r_open_location_service_switch_tips.resIdToString(),
           btnCancel = R.string.no_open.resIdToString(),
           btnCommit = R.string.open.resIdToString()
       ) {
           startOpenLocationServiceSwitchActivityForResult.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
       }
    }

    /**
     * On return from location settings, locating is retried only if the switch is now on, and only
     * on API 28+.
     */
    private val startOpenLocationServiceSwitchActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val locationManager =
                getContext()?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && locationManager.isLocationEnabled) {
                startLocation()
            }
        }

    /**
     * Runs when the user comes back from storage settings, and opens the picker only if storage
     * permission is now granted.
     */
    private val startSettingStoragePermissionActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if(PermissionsUtils.isHaveStoragePermission(getContext())){
                selectImage()
            }
        }

    private fun selectImage(){
        // isCamera = true is passed, so the picker is opened with its camera option.
        PictureSelectorUtils.pictureSelectorShow(getContext(),
            isCamera = true,
            onPictureSelectorListener = { filePath ->
                if(idCardUrl.isNotBlank()){
                    // The previous upload's URL is passed to the presenter's deleteUploadFile and
                    // then cleared. A failed new upload therefore cannot leave the old URL behind.
                    activityPresenter.deleteUploadFile(idCardUrl)
                    idCardUrl = ""
                }
                binding.ivIdCard.loadImagePath(filePath)
                idCardUploading = true
                binding.llIdCardUploadingView.visible()
                binding.clIdCardUploadTipsView.gone()
                binding.tvIdCardUploadFailed.gone()
                activityPresenter.uploadIdCard(filePath)
            }
        )
    }

    /**
     * The countdown starts only if the captcha screen finishes with RESULT_OK. Any other result
     * leaves the button usable.
     */
    private val captchaActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if(RESULT_OK == it.resultCode){
                R.string.verification_code_succeed.showToast()
                timeCount?.start()
            }
        }

    private fun sendVerificationCode(){
        val phone = getPhone()
        if(phone.isNotBlank()){
            // Only 11-character phone input opens the captcha screen. For example, 10 digits shows
            // phone_right_tips and blank input shows phone_number_tips.
            if(phone.length == 11){
              startToActivityForResult(MassagistCaptchaActivity::class.java,
                  captchaActivityForResult, Bundle().apply {
                      putString("phone",phone)
                  })
            }else{
                R.string.phone_right_tips.showToast()
            }
        }else{
            R.string.phone_number_tips.showToast()
        }
    }

    override fun back() {
        // deleteUploadFile is called with no argument on leaving, unless the presenter has set
        // canDelete to false.
        if(canDelete){
            activityPresenter.deleteUploadFile()
        }
        super.back()
    }

    override fun onDestroy() {
        // Cancelling the timer stops further ticks from touching the binding after the screen is
        // gone.
        timeCount?.cancel()
        super.onDestroy()
    }

    /**
     * 倒计时定时器，用于获取验证码倒计时
     */
    private inner class TimeCount internal constructor(
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // The button stays unclickable during the countdown, and onFinish makes it clickable
            // again.
            binding.tvGetCode.isClickable = false
            // Whole seconds remaining by integer division, e.g. 45300 ms shows "45" followed by
            // the second_regain text.
            val str = (millisUntilFinished / 1000).toString() + getString(R.string.second_regain)
            binding.tvGetCode.text = str
        }

        override fun onFinish() {
            binding.tvGetCode.isClickable = true
            binding.tvGetCode.setText(R.string.click_regain)
        }

    }
}
