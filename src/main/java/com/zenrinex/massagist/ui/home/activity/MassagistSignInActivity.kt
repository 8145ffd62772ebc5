/*
 * Runs a sign-in flow that needs both a face photo and a location fix before the presenter submits
 * it. initData calls checkPermission, which asks for camera and location permissions. Once they
 * are granted, startLocation gets a position through BaiduMapLocationUtils, and only a successful
 * fix calls startCamera. onPreviewFrame saves each frame and keeps the first image whose detected
 * face is tall enough, then stops the camera. The two settings screens return through
 * activity-result launchers that run the checks again, and the presenter reads the collected
 * values through the view getters when the sign-in button is clicked.
 */
package com.zenrinex.massagist.ui.home.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.gone
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.showToast
import com.bradano.common.extension.visible
import com.bradano.common.utils.BaiduMapLocationUtils
import com.bradano.common.utils.PermissionsUtils
import com.bradano.common.utils.TimeUtils
import com.bradano.httpapi.utils.LogUtils
import com.permissionx.guolindev.PermissionX
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityMassagistSignInMBinding
import com.zenrinex.massagist.ui.home.presenter.MassagistSignInPresenter
import com.zenrinex.massagist.ui.home.view.MassagistSignInView
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.FileUtils
import com.zenrinex.massagist.utils.KVCacheUtils
import com.zenrinex.massagist.widget.capture.CameraPreviews
import com.zenrinex.massagist.widget.capture.FaceHelpers

/**
 * 描述：技师-签到
 **/
class MassagistSignInActivity : BaseMvpActivity<MassagistSignInPresenter, ActivityMassagistSignInMBinding>(),
    MassagistSignInView, CameraPreviews.OnPreviewFrameListener {
    /**
     * Each startCamera call creates a new instance, and the old one is released before it is
     * replaced.
     */
    private var cameraPreviews: CameraPreviews? = null
    /**
     * Set to true only by resetCamera, so a restarted camera also calls startView on the circle
     * layout, which the first start does not.
     */
    private var isResume = false //是否从其它页面回来
    private var isStartSystemSetting = false //是否从系统设置页面回来
    /**
     * onResume and resetCamera restart the camera only while this is true.
     */
    private var isHavePermissions = true //是否有权限
    /**
     * Stays empty until a frame passes the face check, and resetCamera clears it again so a stale
     * image is not submitted.
     */
    private var recognitionImagePath = "" //识别出来的图片路径
    /**
     * The location fields below stay empty until startLocation receives a non-null result.
     */
    private var latitude = "" //纬度
    private var longitude = "" //经度
    private var cityName = "" //城市名称
    private var districtName = "" //地区名称
    private var address = "" //具体地址
    /**
     * Cleared after the first successful location fix, so onResume restarts the camera only after
     * the location callback has started it once.
     */
    private var isFirstEnter = true
    private var orderId = ""
    override fun getViewBinding() = ActivityMassagistSignInMBinding.inflate(layoutInflater)
    override fun setTitle() = R.string.massagist_sign_in
    /**
     * The presenter is given this activity as its view so it can read the getters below.
     */
    override fun getPresenter(): MassagistSignInPresenter = MassagistSignInPresenter().apply {
        setView(this@MassagistSignInActivity)
    }

    override fun initData() {
        val dataBundle = intent.getBundleExtra("data")
        // If the "data" bundle or its "id" key is missing, orderId becomes an empty string.
        orderId = dataBundle?.getString("id", "").formatNullString()
        val lastSignInTime = KVCacheUtils.massagistLastSignInTime
        // The label is filled only when a non-blank last sign-in time is cached.
        if (!lastSignInTime.isNullOrBlank())
            binding.tvLastSignInTime.text = R.string.last_sign_in_time_colon.resIdToString() + lastSignInTime
        // Starts the chain of permissions, then location, then camera.
        checkPermission()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }


    override fun addListener() {
        // Both views are routed to onViewClick.
        arrayOf<View>(binding.ivRefresh, binding.bntSignIn).setOnClickListener(this)
    }

    override fun onViewClick(viewId: Int?) {
        if (viewId == R.id.iv_refresh) {
            resetCamera()
        } else if (viewId == R.id.bnt_sign_in) {
            // No check is made here that a face image or a location exists; the presenter reads
            // whatever the getters hold.
            activityPresenter.massagistSignIn()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped because the first camera start comes from the location
        // callback.
        if (isHavePermissions && !isFirstEnter)
            resetCamera()
    }

    override fun onPreviewFrame(bitmap: Bitmap?) {
        bitmap?.let {
            // The frame is written to a file first, and the callback receives that file as it.
            FileUtils.saveMassagistAuthPunchImage(context, bitmap) {
                var faceBitmap: Bitmap? = null
                // Any detection exception leaves faceBitmap null, so the frame is ignored and
                // previewing continues.
                try {
                    faceBitmap = FaceHelpers.genFaceBitmap(bitmap)
                } catch (_: Exception) {
                }
                // The face crop must be at least 400 pixels high: a 380-pixel face is ignored and
                // a 420-pixel one is accepted.
                if (faceBitmap != null && faceBitmap.height >= 400) {
                    recognitionImagePath = it?.absolutePath.formatNullString()
                    // Releasing the camera stops further frames, and the refresh icon lets the
                    // user capture again.
                    cameraPreviews?.releaseCamera()
                    binding.circleCameraLayout.release()
                    binding.tvRecognitionTips.text = R.string.face_recognition_success.resIdToString()
                    binding.ivRefresh.visible()
                }
            }
        }
    }

    override fun getOrderId() = orderId
    override fun getRecognitionImage() = recognitionImagePath
    override fun getLatitude() = latitude
    override fun getLongitude() = longitude
    override fun getCityName() = cityName
    override fun getDistrictName() = districtName
    override fun getAddress() = address

    //启动相机
    private fun startCamera() {
        cameraPreviews?.releaseCamera()
        cameraPreviews = CameraPreviews(this, this)
        // Removes the previous preview view before the new one is attached.
        binding.circleCameraLayout.removeAllViews()
        cameraPreviews?.setTvHint(binding.tvRecognitionTips)
        cameraPreviews?.setIv_refresh(binding.ivRefresh)
        binding.circleCameraLayout.setCameraPreview(cameraPreviews)
        if (isResume)
            binding.circleCameraLayout.startView()
        // The preview starts 200 ms after the view is attached.
        TimeUtils.delay(this, 200) {
            cameraPreviews?.startPreview()
        }
    }

    private fun resetCamera() {
        try {
            recognitionImagePath = ""
            binding.ivRefresh.gone()
            binding.tvRecognitionTips.text = ""
            //删除照片缓存
            FileUtils.deleteMassagerAuthPunchImage(context)
            //释放照相机
            cameraPreviews?.releaseCamera()
            binding.circleCameraLayout.release()

            if (isHavePermissions) {
                isResume = true
                startCamera()
            }
        } catch (e: Exception) {
            LogUtils.d("重启相机失败 = $e")
        }
    }

    private fun checkPermission() {
        // All three permissions must already be granted to skip the request.
        if (PermissionsUtils.checkPermission(
                context,
                Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            startLocation()
            isHavePermissions = true
        } else {
            // After a return from app settings with permissions still missing, only a toast is
            // shown and no new request is made.
            if (isStartSystemSetting)
                showToast(R.string.sign_in_permission_tips)
            else {
                PermissionX.init(this)
                    .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            startLocation()
                            isHavePermissions = true
                        } else {
                            // This dialog cannot be cancelled, and its confirm button opens this
                            // app's details page in system settings.
                            DialogUtils.showNormalDialog(
                                context,
                                R.string.sign_in_permission_tips.resIdToString(),
                                isCancelable = false,
                                confirmText = R.string.go_setting.resIdToString()
                            ) {
                                startSettingsActivityForResult.launch(
                                    Intent().apply {
                                        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                        data = Uri.parse("package:" + context?.packageName)
                                    }
                                )
                            }
                            // Set as soon as the dialog is shown, whether or not the user goes to
                            // settings.
                            isStartSystemSetting = true
                        }
                    }
            }
        }
    }


    private fun startLocation() {
        //判断定位服务是否开启
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The location-service switch is checked only on API 28 and above, where isLocationEnabled
        // exists; older devices go straight to locating.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val isOpen = locationManager.isLocationEnabled
            if (!isOpen) {
                toOpenLocationServiceSwitch()
                return
            }
        }
        // A non-null result stores the position and starts the camera, and a null result shows an
        // error dialog.
        BaiduMapLocationUtils.getLocationData(context) {
            if (it != null) {
                latitude = it.latitude.toString()
                longitude = it.longitude.toString()
                // A trailing 市 is removed, so a three-character city name ending in it is stored
                // as its first two characters.
                cityName = if (it.city.formatNullString().endsWith("市"))
                    it.city.formatNullString().substring(0, it.city.length - 1)
                else it.city.formatNullString()
                // The district name gets the same trailing-character trimming as the city name.
                districtName = if (it.address.district.formatNullString().endsWith("市"))
                    it.address.district.formatNullString().substring(0, it.address.district.length - 1)
                else
                    it.address.district.formatNullString()
                address = it.address.address
                // The camera starts only after a location is known, so a face image is never
                // captured without coordinates.
                startCamera()
                isFirstEnter = false
            }
            if (it == null) {
                DialogUtils.showErrorDialog(activity, R.string.location_failed_tips.resIdToString())
            }
        }
    }

    /**
     * Registered when the activity is constructed, before it starts, as the Activity Result API
     * needs. On return, checkPermission runs again with isStartSystemSetting already true.
     */
    private val startSettingsActivityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        checkPermission()
    }

    private val startOpenLocationServiceSwitchActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // On return from location settings, the check reruns only when the service is now
            // enabled on API 28 and above; otherwise nothing happens.
            val lm = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (lm.isLocationEnabled) {    //判断GPS模块是否开启，如果开启则继续定位
                    checkPermission()
                }
            }
        }

    /**
     * 去打开定位服务开关
     */
    private fun toOpenLocationServiceSwitch() {
        // Choosing cancel leaves the screen with no location and no camera.
        DialogUtils.showNormalDialog(
            context,
            R.string.si_open_location_service_switch_tips.resIdToString(),
            cancelText = R.string.no_open.resIdToString(),
            confirmText = R.string.open.resIdToString(),
        ) { startOpenLocationServiceSwitchActivityForResult.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) }
    }

    override fun onDestroy() {
        try {
            // Deletes the cached punch image and releases the camera before super.onDestroy, and
            // any error during this cleanup is only logged.
            FileUtils.deleteMassagerAuthPunchImage(context)
            cameraPreviews?.let { it.gone() }
            cameraPreviews?.releaseCamera()
            binding.circleCameraLayout.gone()
            binding.circleCameraLayout.release()
        } catch (e: Exception) {
            LogUtils.d("打卡销毁错误 = $e")
        }
        super.onDestroy()
    }
}
