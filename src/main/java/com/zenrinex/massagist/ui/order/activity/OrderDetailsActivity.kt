/*
 * Shows one order's details and the actions a provider can take on it, acting as the view side of
 * OrderDetailsPresenter. The order id comes from the launching intent and drives the first load.
 * The presenter then pushes each field back through the setters and reads the id and the device
 * location through the getters. Clicks either go to the presenter (contact, accept, start off) or
 * open local dialogs: a bottom sheet listing installed map apps for navigation, and an
 * order-assistant list that can only be closed after scrolling to its end. A location chain runs
 * from the permission check through the location-service switch to a location fix, and ends in the
 * presenter's sign-in request.
 */
package com.zenrinex.massagist.ui.order.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bradano.httpapi.GlobalNetworkConstant
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bradano.common.extension.getScreenHeight
import com.bradano.common.extension.getScreenWidth
import com.bradano.common.extension.dimenResToFloat
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.gone
import com.bradano.common.extension.resIdToColorId
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.visible
import com.bradano.common.utils.BaiduMapLocationUtils
import com.bradano.common.utils.GlobalUtils
import com.bradano.common.utils.PermissionsUtils
import com.bradano.common.weiget.decoration.NormalLinearDecoration
import com.permissionx.guolindev.PermissionX
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityOrderDetailBinding
import com.zenrinex.massagist.ui.order.adapter.NavigationMapAdapter
import com.zenrinex.massagist.ui.order.adapter.OrderAssistantAdapter
import com.zenrinex.massagist.ui.order.bean.NavigationMapItemBean
import com.zenrinex.massagist.ui.order.bean.QuestionBean
import com.zenrinex.massagist.ui.order.presenter.OrderDetailsPresenter
import com.zenrinex.massagist.ui.order.view.OrderDetailsView
import com.zenrinex.massagist.utils.DataGenerator
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.widget.ListenerBottomRecyclerView
import com.zenrinex.massagist.widget.MultipleStatusView

class OrderDetailsActivity : BaseMvpActivity<OrderDetailsPresenter, ActivityOrderDetailBinding>(),
    OrderDetailsView, OnItemClickListener {
    /**
     * Rebuilt on every showMapNavigationDialog call; it holds the latest sheet so onItemClick can
     * dismiss it before launching a map app.
     */
    private var navigationMapDialog: BottomSheetDialog? = null
    /**
     * Stays null until initOrderAssistantDialog runs after assistant data arrives, so the click
     * handler checks the adapter's data rather than this field.
     */
    private var orderAssistantDialog: AppCompatDialog? = null
    /**
     * Latched true the first time the assistant list reaches its bottom and never reset in this
     * class, so the hint-to-button swap happens at most once per activity.
     */
    private var slideToBottom: Boolean = false

    /**
     * 是否启动的系统设置页面
     */
    private var startSystemSetting = false
    /**
     * Filled from the intent's "data" bundle; the presenter reads it through getOrderId, and while
     * it is blank no loading is started.
     */
    private var orderId = ""
    /**
     * The address part that setOrderAddress picks for copying and for map start URLs; it stays
     * empty until order details arrive.
     */
    private var address = ""
    /**
     * Destination coordinates handed in with the order address and used only to build map start
     * URLs.
     */
    private var latitude = ""
    private var longitude = ""
    /**
     * Both adapters are lazy and outlive the dialogs built around them, so a rebuilt dialog reuses
     * the same item list.
     */
    private val navigationMapAdapter: NavigationMapAdapter by lazy { NavigationMapAdapter() }
    private val orderAssistantAdapter: OrderAssistantAdapter by lazy { OrderAssistantAdapter() }

    /**
     * 位置纬度
     */
    private var locationLatitude = ""

    /**
     * 位置经度
     */
    private var locationLongitude = ""

    /**
     * 位置市
     */
    private var locationCityName = ""

    /**
     * 位置区
     */
    private var locationDistrictName = ""

    /**
     * 位置地址
     */
    private var locationAddress = ""

    /**
     * Runs after the app-details settings screen returns, whatever its result code, and checks the
     * location permission again.
     */
    internal val startSettingsActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        checkLocationPermission()
    }

    /**
     * 用于处理打开定位服务开关返回结果
     */
    private val startOpenLocationServiceSwitchActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // The recheck happens only on API 28 and above; on older versions startLocation never
        // sends the user here, so the callback does nothing.
        val locationManager = context?.getSystemService(LOCATION_SERVICE) as LocationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (locationManager.isLocationEnabled) {
                checkLocationPermission()
            }
        }
    }

    /**
     * Every call inflates a new binding.
     */
    override fun getViewBinding(): ActivityOrderDetailBinding =
        ActivityOrderDetailBinding.inflate(layoutInflater)

    override fun setTitle(): Int {
        return R.string.order_details
    }

    override fun getPresenter(): OrderDetailsPresenter {
        // Every call builds a new presenter and binds this view to it.
        val orderDetailsPresenter = OrderDetailsPresenter()
        orderDetailsPresenter.setView(this)
        return orderDetailsPresenter
    }

    /**
     * A missing "data" bundle and a blank id both end in the error dialog; a valid id starts the
     * first details load and fetches assistant data without showing it.
     */
    override fun initData() {
        intent.getBundleExtra("data")?.run {
            orderId = getString("id", "")
            if (orderId.isNotBlank()) {
                firstLoadData()
                activityPresenter.getOrderAssistantData()
            } else {
                showErrorTipsDialog()
            }
        } ?: showErrorTipsDialog()
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * Routes these six views to onViewClick through this activity as listener; map-list taps reach
     * onItemClick.
     */
    override fun addListener() {
        setOnClickListener(
            binding.llContactUser,
            binding.llOrderAssistant,
            binding.llOrderNavigation,
            binding.llCopyAddress,
            binding.tvOrderReceiving,
            binding.tvStartOff,
            listener = this
        )
        navigationMapAdapter.setOnItemClickListener(this)
    }

    override fun onViewClick(viewId: Int?) {
        when (viewId) {
            R.id.ll_contact_user -> activityPresenter.contactUser()
            R.id.ll_order_assistant -> {
                // Data already fetched means the dialog was built, so it is just shown; otherwise
                // fetching with true makes setOrderAssistantData build and show it.
                if (orderAssistantAdapter.data.isNotEmpty()) {
                    orderAssistantDialog?.show()
                } else {
                    activityPresenter.getOrderAssistantData(true)
                }
            }

            R.id.ll_order_navigation -> showMapNavigationDialog()
            // Copies the address chosen by setOrderAddress, which is the landmark part for piped
            // addresses.
            R.id.ll_copy_address -> GlobalUtils.copyToClip(context, address)
            R.id.tv_order_receiving -> activityPresenter.orderReceiving()
            R.id.tv_start_off -> activityPresenter.startOff()
        }
    }

    /**
     * Position indexes the installed-map list set by showMapNavigationDialog, and the sheet is
     * dismissed before the map app starts.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        navigationMapDialog?.dismiss()
        val navigationMap = navigationMapAdapter.data[position]
        // Entries with id "1" launch through an explicit ACTION_VIEW intent; every other id
        // launches an intent that carries only the URI.
        if ("1" == navigationMap.mapId) {
            val uri = Uri.parse(navigationMap.mapStartUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            val intent = Intent()
            intent.data = Uri.parse(navigationMap.mapStartUrl)
            startActivity(intent)
        }
    }

    override fun getMultipleStatusView(): MultipleStatusView {
        return binding.multipleStatusView
    }

    override fun defaultLoadData() {
        activityPresenter.getOrderDetailsData(GlobalNetworkConstant.RequestType.DEFAULT_REQUEST_DATA)
    }

    override fun firstLoadData() {
        activityPresenter.getOrderDetailsData(GlobalNetworkConstant.RequestType.FIRST_LOAD_DATA)
    }

    override fun getOrderId(): String {
        return orderId
    }

    override fun setOrderStatus(orderStatus: String) {
        binding.tvOrderStatus.text = orderStatus
    }

    override fun setOrderContact(orderContact: String) {
        binding.tvOrderContact.text = orderContact
    }

    override fun setOrderContactPhone(contactOrderPhone: String) {
        binding.tvOrderContactPhone.text = contactOrderPhone
    }

    override fun setContactUserVisibility(visibility: Boolean) {
        if (visibility)
            binding.llContactUser.visible()
        else
            binding.llContactUser.gone()
    }

    /**
     * Stores the coordinates, then splits a "|"-separated address, e.g. "Park|Block 3|Room 201"
     * shows landmark "Park (Room 201)", address "Block 3", and keeps "Park" for copying;
     * "Park|Room 201" shows "Park (Room 201)" with no landmark row.
     */
    override fun setOrderAddress(orderAddress: String, latitude: String, longitude: String) {
        this.latitude = latitude
        this.longitude = longitude
        when {
            orderAddress.contains("|") -> {
                val addrArray = orderAddress.split("|")
                // Splitting "A|" gives two parts, one of them empty, and four or more parts fall
                // through to the single-text branch.
                when (addrArray.size) {
                    3 -> {  //包含标志性 、小区名称、门牌号码
                        binding.tvOrderLandmark.visible()
                        binding.tvOrderLandmark.text =
                            "${addrArray[0]} (${addrArray[2]})"
                        binding.tvOrderAddress.text = addrArray[1]
                        address = addrArray[0]
                    }

                    2 -> {    //不包含标志性、小区名称门牌号码
                        binding.tvOrderLandmark.gone()
                        binding.tvOrderAddress.text =
                            "${addrArray[0]} (${addrArray[1]})"
                        // Dividing the pixel size by scaledDensity turns it back into sp, the unit
                        // TextView.textSize expects; the three-part branch keeps the layout's own
                        // size and colour.
                        binding.tvOrderAddress.textSize =
                            dimenResToFloat(R.dimen.sp_13) / resources.displayMetrics.scaledDensity
                        binding.tvOrderAddress.setTextColor(resIdToColorId(R.color.black))
                        address = addrArray[0]
                    }

                    else -> {    //单个文本
                        binding.tvOrderLandmark.gone()
                        binding.tvOrderAddress.text = orderAddress
                        binding.tvOrderAddress.textSize =
                            dimenResToFloat(R.dimen.sp_13) / resources.displayMetrics.scaledDensity
                        binding.tvOrderAddress.setTextColor(resIdToColorId(R.color.black))
                        address = orderAddress
                    }
                }
            }

            else -> {
                binding.tvOrderLandmark.gone()
                binding.tvOrderAddress.text = orderAddress
                binding.tvOrderAddress.textSize =
                    dimenResToFloat(R.dimen.sp_13) / resources.displayMetrics.scaledDensity
                binding.tvOrderAddress.setTextColor(resIdToColorId(R.color.black))
                address = orderAddress
            }
        }
    }

    override fun setOrderDistance(orderDistance: String) {
        binding.tvOrderDistance.text = orderDistance
    }

    override fun setRemark(remark: String) {
        binding.tvRemark.text = remark
    }

    override fun setServiceType(serviceTypeId: String, serviceTypeName: String) {
        binding.tvServiceType.text = serviceTypeName
        // Id "0" picks the first icon; any other id, blank included, picks the second.
        binding.ivServiceType.setImageResource(
            if ("0" == serviceTypeId) R.mipmap.ic_order_details_service_type_1 else R.mipmap.ic_order_details_service_type_2
        )
    }

    override fun setOrderNumber(orderNumber: String) {
        binding.tvOrderNumber.text =
            "${resIdToString(R.string.order_number_colon)}$orderNumber"
    }

    override fun setOrderAddTime(orderAddTime: String) {
        binding.tvOrderAddTime.text =
            "${resIdToString(R.string.add_time_colon)}$orderAddTime"
    }

    override fun setOrderAppointmentTime(orderAppointmentTime: String) {
        binding.tvOrderAppointmentTime.text =
            "${resIdToString(R.string.appointment_time_colon)}$orderAppointmentTime"
        binding.tvUserOrderAppointmentTime.text = orderAppointmentTime
    }

    override fun setOrderReceivingOrderTime(orderReceivingOrderTime: String) {
        // A blank time hides the time row and shows the not-yet placeholder instead; the start
        // time below follows the same rule.
        if (orderReceivingOrderTime.isBlank()) {
            binding.tvOrderReceivingOrderTime.gone()
            binding.tvMassagistNotOrder.visible()
        } else {
            binding.tvOrderReceivingOrderTime.visible()
            binding.tvMassagistNotOrder.gone()
            binding.tvOrderReceivingOrderTime.text =
                "${resIdToString(R.string.receiving_order_time_colon)}$orderReceivingOrderTime"
        }
    }

    override fun setOrderStartTime(orderStartTime: String) {
        if (orderStartTime.isBlank()) {
            binding.tvOrderStartTime.gone()
            binding.tvServiceNotStart.visible()
        } else {
            binding.tvOrderStartTime.visible()
            binding.tvServiceNotStart.gone()
            binding.tvOrderStartTime.text =
                "${resIdToString(R.string.start_time_colon)}$orderStartTime"
        }
    }

    override fun setOrderEndTime(orderEndTime: String) {
        // Unlike the other two times, a blank end time has no placeholder; the row is only hidden.
        if (orderEndTime.isBlank()) {
            binding.tvOrderEndTime.gone()
        } else {
            binding.tvOrderEndTime.visible()
            binding.tvOrderEndTime.text =
                "${resIdToString(R.string.end_time_colon)}$orderEndTime"
        }
    }

    override fun setProjectName(name: String) {
        binding.tvServiceName.text = name
    }

    override fun setProjectPrice(price: String) {
        binding.tvServicePrice.text = price
    }

    override fun setProjectTime(time: String) {
        binding.tvServiceTime.text = time
    }

    override fun setProjectNumber(number: String) {
        binding.tvServiceNumber.text = number
    }

    override fun setOrderFare(fare: String) {
        binding.tvFare.text = fare
    }

    override fun setOrderCouponDeductionMoney(couponDeductionMoney: String) {
        binding.tvCouponDeduction.text = couponDeductionMoney
    }

    override fun setOrderMakeDifferenceMoney(makeDifferenceMoney: String) {
        binding.tvOrderMakeDifference.text = makeDifferenceMoney
    }

    override fun setOrderTotalMoney(totalMoney: String) {
        binding.tvTotalMoney.text = totalMoney
    }

    override fun setOrderReceivingVisibility(visibility: Boolean) {
        if (visibility)
            binding.tvOrderReceiving.visible()
        else
            binding.tvOrderReceiving.gone()
    }

    override fun setStartOffVisibility(visibility: Boolean) {
        if (visibility)
            binding.tvStartOff.visible()
        else
            binding.tvStartOff.gone()
    }

    /**
     * Each call replaces the list and builds a new dialog that replaces the stored one, shown
     * right away only when isShow is true.
     */
    override fun setOrderAssistantData(list: List<QuestionBean.ListBean>, isShow: Boolean) {
        orderAssistantAdapter.setList(list)
        initOrderAssistantDialog(isShow)
    }

    /**
     * These getters return empty strings until startLocation gets a fix; the presenter reads them
     * for the sign-in request.
     */
    override fun getLocationLatitude(): String {
        return locationLatitude
    }

    override fun getLocationLongitude(): String {
        return locationLongitude
    }

    override fun getLocationCityName(): String {
        return locationCityName
    }

    override fun getLocationDistrictName(): String {
        return locationDistrictName
    }

    override fun getLocationAddress(): String {
        return locationAddress
    }

    /**
     * 初始地图导航对话框
     */
    private fun showMapNavigationDialog() {
        // Keeps only default map entries whose package is installed and fills each one's start URL
        // from the order address and coordinates: id "1" gets the Gaode URL, any other id the
        // Baidu URL.
        val allMapList = DataGenerator.getDefaultMapList()
        val showMapList = ArrayList<NavigationMapItemBean>()
        allMapList.forEach {
            if (GlobalUtils.isInstalled(it.mapPackageName)) {
                if ("1" == it.mapId) {
                    it.mapStartUrl =
                        DataGenerator.getGaodeMapStartUrl(address, latitude, longitude)
                } else {
                    it.mapStartUrl =
                        DataGenerator.getBaiduMapStartUrl(address, latitude, longitude)
                }
                showMapList.add(it)
            }
        }
        // With no supported map app installed, an error tip replaces the sheet.
        if (showMapList.isNotEmpty()) {
            context?.let {
                @SuppressLint("InflateParams")
                val inflate =
                    View.inflate(it, R.layout.dialog_bottom_navigation_map_m, null)
                val bottomSheetDialog = BottomSheetDialog(it)
                bottomSheetDialog.setCancelable(true)
                bottomSheetDialog.setCanceledOnTouchOutside(true)
                bottomSheetDialog.setContentView(inflate)
                navigationMapDialog = bottomSheetDialog
                val rvMap = inflate.findViewById<RecyclerView>(R.id.rv_map)
                navigationMapAdapter.setList(showMapList)
                // One span per app puts all installed maps in a single row, e.g. two apps give two
                // columns.
                rvMap.layoutManager = GridLayoutManager(rvMap.context, showMapList.size)
                rvMap.adapter = navigationMapAdapter
                navigationMapDialog?.show()
            }
        } else {
            DialogUtils.showErrorDialog(activity, resIdToString(R.string.navigation_tips))
        }
    }

    /**
     * 初始化订单助手对话框
     *
     * @param isShow               是否是显示
     */
    private fun initOrderAssistantDialog(isShow: Boolean = false) {
        // Nothing is built while context is null, and then the click handler keeps refetching
        // because the adapter already holds data but the dialog stays null.
        context?.let {
            @SuppressLint("InflateParams") val view =
                LayoutInflater.from(it).inflate(R.layout.dialog_question_info_m, null)
            val appCompatDialog = AppCompatDialog(it, R.style.DialogNormalStyle)
            appCompatDialog.setContentView(view)
            appCompatDialog.setCancelable(false)
            appCompatDialog.setCanceledOnTouchOutside(false)
            val window = appCompatDialog.window
            var lp: WindowManager.LayoutParams? = null
            if (window != null) {
                lp = window.attributes
            }
            if (lp != null) {
                lp.gravity = Gravity.CENTER
            }
            if (lp != null) {
                // Width is 88% of the screen, e.g. 1080 px gives 950 px after truncation.
                lp.width = (getScreenWidth() * 0.88).toInt()
            }
            window?.attributes = lp
            orderAssistantDialog = appCompatDialog
            val tvTitle = view.findViewById<AppCompatTextView>(R.id.tv_title)
            tvTitle.text = resIdToString(R.string.order_assistant)
            val rvInfo = view.findViewById<ListenerBottomRecyclerView>(R.id.rv_order_assistant)
            val llSlidingView = view.findViewById<LinearLayoutCompat>(R.id.ll_sliding_view)
            val tvICanSee = view.findViewById<AppCompatTextView>(R.id.tv_i_see)
            rvInfo.layoutManager = LinearLayoutManager(rvInfo.context)
            rvInfo.addItemDecoration(
                NormalLinearDecoration(
                    R.dimen.dp_25,
                    R.color.white
                )
            )
            rvInfo.adapter = orderAssistantAdapter
            // Reaching the bottom hides the sliding hint and reveals the close button, guarded by
            // slideToBottom so it runs once.
            rvInfo.setOnScrollBottom {
                if (it && !slideToBottom) {
                    slideToBottom = true
                    llSlidingView.gone()
                    tvICanSee.visible()
                }
            }
            // Caps the list at 70% of screen height, e.g. 2400 px gives 1680 px, so long answers
            // scroll inside the dialog.
            rvInfo.setMaxHeight((getScreenHeight() * 0.7).toInt())
            tvICanSee.setOnClickListener { orderAssistantDialog?.dismiss() }
            if (isShow) orderAssistantDialog?.show()
        }
    }

    /**
     * 位置权限检查
     */
    private fun checkLocationPermission() {
        // Both fine and coarse location must be granted to go straight to locating; otherwise
        // PermissionX asks, and a denial offers the app-details settings page, whose return
        // re-enters this method.
        if (PermissionsUtils.checkPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            startLocation()
        } else {
            PermissionX.init(this)
                .permissions(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        startLocation()
                    } else {
                        DialogUtils.showReminderDialog(
                            context,
                            resIdToString(R.string.sign_in_permission_tips),
                            isCancelable = true,
                            confirmText = resIdToString(R.string.go_setting),
                            confirmListener = {
                                val intent = Intent()
                                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                intent.data = Uri.parse("package:${context?.packageName}")
                                startSettingsActivityForResult.launch(intent)
                            }
                        )
                        // Set as soon as the reminder dialog is shown, whether or not the user
                        // goes to settings.
                        startSystemSetting = true
                    }
                }
        }
    }

    /**
     * 开始定位
     */
    private fun startLocation() {
        val locationManager =
            context?.getSystemService(LOCATION_SERVICE) as LocationManager
        // On API 28 and above, disabled location services divert to the switch prompt and stop
        // here; older versions go straight to the location request.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) && !locationManager.isLocationEnabled) {
            toOpenLocationServiceSwitch()
            return
        }
        // A usable fix ends in the presenter's sign-in request, which reads the stored values
        // through the getters; a null result or unusable coordinates show the failure tip.
        BaiduMapLocationUtils.getLocationData(context) {
            if (it != null) {
                locationLatitude = it.latitude.toString()
                locationLongitude = it.longitude.toString()
                locationAddress = it.address.address
                // Drops one trailing "市" from the city name, e.g. "X市" becomes "X"; names without
                // it pass through formatNullString unchanged.
                locationCityName =
                    if (it.city.formatNullString().endsWith("市")) it.city.substring(
                        0,
                        it.city.length - 1
                    ) else it.city.formatNullString()
                // The district is trimmed the same way when it ends in "市".
                locationDistrictName =
                    if (it.address?.district.formatNullString().endsWith("市")) it.address.district.substring(
                        0,
                        it.address.district.length - 1
                    ) else it.address?.district.formatNullString()
                // Coordinates that are empty or equal to the string form of 4.9E-324, the smallest
                // positive Double, count as no fix.
                if (locationLatitude.isNotEmpty() && locationLatitude != 4.9E-324.toString() && locationLongitude.isNotEmpty() && locationLongitude != 4.9E-324.toString()) {
                    activityPresenter.getSignInFacadeAuthData()
                } else {
                    DialogUtils.showErrorDialog(
                        activity,
                        resIdToString(R.string.refresh_location_failure_tips)
                    )
                }
            }
            if (it == null) {
                DialogUtils.showErrorDialog(
                    activity,
                    resIdToString(R.string.refresh_location_failure_tips)
                )
            }
        }
    }

    /**
     * 去打开定位服务开关
     */
    private fun toOpenLocationServiceSwitch() {
        // Confirming opens the system location-source settings, and their return is handled by
        // startOpenLocationServiceSwitchActivityForResult; cancelling leaves the chain stopped.
        DialogUtils.showNormalDialog(context,
            resIdToString(R.string.si_open_location_service_switch_tips),
            cancelText = resIdToString(R.string.no_open),
            confirmText = resIdToString(R.string.open),
            confirmListener = {
                startOpenLocationServiceSwitchActivityForResult.launch(
                    Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS
                    )
                )
            })
    }
}
