/*
 * Loads a list of merchants to consult for the user's current city and district, so it first needs
 * a location. initData runs checkLocationPermission, then startLocation, which checks the system
 * location switch and fetches a location from Baidu. The location callback stores the trimmed city
 * and district, resets the page and asks the presenter for the first load. The presenter reads
 * city, district, page, adapter and status views back through the view getters. Refresh and
 * load-more change the page before requesting, and both settings launchers re-run the checks when
 * the user returns.
 */
package com.zenrinex.massagist.ui.login.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bradano.httpapi.GlobalNetworkConstant
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.bradano.common.utils.BaiduMapLocationUtils
import com.bradano.common.utils.PermissionsUtils
import com.bradano.common.weiget.decoration.NormalLinearDecoration
import com.permissionx.guolindev.PermissionX
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityConsultMerchantMBinding
import com.zenrinex.massagist.ui.login.adapter.ConsultMerchantAdapter
import com.zenrinex.massagist.ui.login.bean.ConsultMerchantBean
import com.zenrinex.massagist.ui.login.presenter.ConsultMerchantPresenter
import com.zenrinex.massagist.ui.login.view.ConsultMerchantView
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.SwipeRefreshLayoutUtils
import com.zenrinex.massagist.widget.MultipleStatusView

/**
    @Description
    资询商家页
 */
class ConsultMerchantActivity : BaseMvpActivity<ConsultMerchantPresenter, ActivityConsultMerchantMBinding>(), ConsultMerchantView, OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    // 城市名
    private var cityName = ""

    // 区域名
    private var districtName = ""

    // 页数
    private var page = 1

    // 适配器
    private val consultMerchantRecyclerViewAdapter by lazy {
        ConsultMerchantAdapter()
    }

    override fun getViewBinding(): ActivityConsultMerchantMBinding = ActivityConsultMerchantMBinding.inflate(layoutInflater)

    override fun setTitle() = R.string.consult_merchant

    /**
     * The presenter gets this activity as its view here, so its getters are available before any
     * request is made.
     */
    override fun getPresenter() = ConsultMerchantPresenter().apply {
        this.setView(this@ConsultMerchantActivity)
    }

    override fun initView(savedInstanceState: Bundle?) {
        SwipeRefreshLayoutUtils.setColorSchemeResources(binding.swipeRefreshLayout)

        binding.rvConsultMerchant.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(NormalLinearDecoration(R.dimen.dp_8))
            adapter = consultMerchantRecyclerViewAdapter
        }
    }

    override fun initData() {
        // No list request is made here directly; the first request only follows a successful
        // location fix.
        checkLocationPermission()
    }

    override fun addListener() {
        // Retry restarts the whole permission and location chain, so a retry after a location
        // failure locates again instead of reusing the old city.
        binding.multipleStatusView.setOnRetryClickListener {
            checkLocationPermission()
        }

        binding.swipeRefreshLayout.setOnRefreshListener(this)
        consultMerchantRecyclerViewAdapter.loadMoreModule.setOnLoadMoreListener(this)
        consultMerchantRecyclerViewAdapter.setOnItemChildClickListener(this)
    }

    // 下拉刷新
    override fun onRefresh() {
        // The page goes back to 1 before a refresh so the presenter fetches the first page again.
        page = 1

        getActivityPresenter().getConsultMerchantList(GlobalNetworkConstant.RequestType.REFRESH_DATA)
    }

    // 加载跟多
    override fun onLoadMore() {
        // The page is increased before the request is sent, e.g. from 2 to 3. setPageSubtract can
        // step it back to 2 if that page is not kept.
        page++

        getActivityPresenter().getConsultMerchantList(GlobalNetworkConstant.RequestType.LOAD_MORE_DATA)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when(view.id) {
            R.id.tv_consult_merchant -> {
                // The row is read by position from the adapter's data and cast to ListBean, the
                // only type handled for this child click.
                val data = consultMerchantRecyclerViewAdapter.data[position] as ConsultMerchantBean.ListBean

                // formatNullString is applied to supplier_id before it is passed on, so the
                // presenter gets a string.
                getActivityPresenter().consultMerchant(data.supplier_id.formatNullString())
            }
        }
    }

    override fun getMultipleStatusView() = binding.multipleStatusView

    override fun getSwipeRefreshLayout() = binding.swipeRefreshLayout

    override fun getCityName() = cityName

    override fun getDistrictName() = districtName

    override fun getPage() = page

    /**
     * This is exposed through the view interface so the presenter side can undo the increment made
     * in onLoadMore.
     */
    override fun setPageSubtract() {
        page--
    }

    override fun getConsultMerchantAdapter() = consultMerchantRecyclerViewAdapter

    private fun checkLocationPermission() {
        // Location starts at once only when both fine and coarse location are already granted.
        if (PermissionsUtils.checkPermission(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startLocation()
        } else {
            PermissionX.init(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        startLocation()
                    } else {
                        // If any requested permission is denied, the dialog offers the app's
                        // system settings page, where the user can grant it by hand.
                        DialogUtils.showReminderDialog(context, resIdToString(R.string.consult_merchant_location_permission_tips), confirmText = resIdToString(R.string.go_setting)) {
                            val intent = Intent().apply {
                                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                // The package URI makes the details screen open for this app.
                                data = Uri.parse("package:" + context?.packageName)
                            }
                            startSettingsActivityForResult.launch(intent)
                        }
                    }
                }
        }
    }

    // 从应用设置页返回后重新检查权限
    private val startSettingsActivityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The check runs again after returning from app settings. If permission is still denied,
        // the reminder dialog appears again.
        checkLocationPermission()
    }

    private fun startLocation() {
        // 如果系统版本大于等于9.0，则判断定位开关
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // isLocationEnabled is only called on Android 9 and above. Older versions go straight to
        // locating without checking the switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !locationManager.isLocationEnabled) {
            toOpenLocationServiceSwitch()
        } else {
            BaiduMapLocationUtils.getLocationData(context) {
                if (it != null) {
                    // A trailing "市" is removed, e.g. "杭州市" becomes "杭州". A name without it is
                    // kept as it is.
                    cityName = if (it.city.formatNullString().endsWith("市")) {
                        it.city.substring(0, (it.city.length - 1))
                    } else {
                        it.city.formatNullString()
                    }

                    // The district gets the same trim, but only for the "市" suffix, so a name
                    // ending in "区" stays unchanged.
                    districtName = if (it.address?.district.formatNullString().endsWith("市")) {
                        it.address.district.substring(0, (it.address.district.length - 1))
                    } else {
                        it.address.district.formatNullString()
                    }

                    // A new location always restarts paging from page 1 with a first-load request.
                    page = 1
                    getActivityPresenter().getConsultMerchantList(GlobalNetworkConstant.RequestType.FIRST_LOAD_DATA)
                }

                if (it == null) {
                    // When no location is returned, the city and district keep their old values
                    // and no list request is sent.
                    DialogUtils.showErrorDialog(activity, resIdToString(R.string.location_failed_tips))
                }
            }
        }
    }
    
    // 跳转到设置页
    private val startOpenLocationServiceSwitchActivityForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // After returning from location settings, the chain restarts only if the switch is now on.
        // Otherwise nothing further happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && locationManager.isLocationEnabled) {
            checkLocationPermission()
        }
    }
    
    private fun toOpenLocationServiceSwitch() {
        DialogUtils.showNormalDialog(context, resIdToString(R.string.cm_open_location_service_switch_tips), cancelText = resIdToString(R.string.no_open), confirmText = resIdToString(R.string.open)) {
            // This opens the system location-source settings screen, and the launcher's callback
            // handles the return.
            startOpenLocationServiceSwitchActivityForResult.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

}
