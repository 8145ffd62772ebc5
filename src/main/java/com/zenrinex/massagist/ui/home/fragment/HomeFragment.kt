/*
 * Runs the massagist home screen: shows profile, online and order status, merchant, account, order
 * city, location and certification, and opens the related pages. HomePresenter loads the data
 * through getHomeInfo and pushes each value back through the HomeView setters. Those setters
 * update the views and also cache state such as the online flag, the sign-in flag, coordinates and
 * the merchant phone. Click handlers and the presenter later read that cached state back. Sign-in
 * and location flows first set requestLocationPermissionsType and isBzdSignInRequest, then ask for
 * permission, then run startLocation. startLocation stores the coordinates before it calls back
 * into the presenter. The activity-result launchers are property initializers, so they are
 * registered when the fragment is constructed, which registerForActivityResult requires.
 */
package com.zenrinex.massagist.ui.home.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bradano.httpapi.GlobalNetworkConstant
import com.gyf.immersionbar.ImmersionBar
import com.bradano.common.event.MessageEvent
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.gone
import com.bradano.common.extension.invisible
import com.bradano.common.extension.loadImage
import com.bradano.common.extension.resIdToColorId
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.screenHeight
import com.bradano.common.extension.screenWidth
import com.bradano.common.extension.sendMessageEvent
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.showToast
import com.bradano.common.extension.visible
import com.bradano.common.utils.BaiduMapLocationUtils
import com.bradano.common.utils.GlobalUtils
import com.bradano.common.utils.PermissionsUtils
import com.bradano.common.weiget.decoration.NormalLinearDecoration
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpFragment
import com.zenrinex.massagist.databinding.FragmentHomeMBinding
import com.zenrinex.massagist.event.HomeRefreshEvent
import com.zenrinex.massagist.event.NeedSignInEvent
import com.zenrinex.massagist.ui.home.activity.ConsultMerchantHomeActivity
import com.zenrinex.massagist.ui.home.activity.ContactCustomerServiceActivity
import com.zenrinex.massagist.ui.home.activity.CreateADWAccountActivity
import com.zenrinex.massagist.ui.home.activity.HealthArchiveActivity
import com.zenrinex.massagist.ui.home.activity.InviteFriendsActivity
import com.zenrinex.massagist.ui.home.activity.MassagistAvatarActivity
import com.zenrinex.massagist.ui.home.activity.MassagistCertificationActivity
import com.zenrinex.massagist.ui.home.activity.MassagistPhotoAlbumActivity
import com.zenrinex.massagist.ui.home.activity.MassagistPositionActivity
import com.zenrinex.massagist.ui.home.activity.MassagistSignInActivity
import com.zenrinex.massagist.ui.home.activity.OrderTimeActivity
import com.zenrinex.massagist.ui.home.activity.PersonalInfoActivity
import com.zenrinex.massagist.ui.home.presenter.HomePresenter
import com.zenrinex.massagist.ui.home.presenter.MandatoryNoticeDialogAction
import com.zenrinex.massagist.ui.home.presenter.OpenCertificateUpload
import com.zenrinex.massagist.ui.home.presenter.SetOrderCityPermissionRequest
import com.zenrinex.massagist.ui.home.view.HomeView
import com.zenrinex.massagist.ui.maim.MainActivity
import com.zenrinex.massagist.ui.mine.activity.OperationCourseActivity
import com.zenrinex.massagist.ui.mine.activity.ShopInfoActivity
import com.zenrinex.massagist.ui.order.adapter.OrderAssistantAdapter
import com.zenrinex.massagist.ui.order.bean.QuestionBean
import com.zenrinex.massagist.ui.webview.WebViewActivity
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.KVCacheUtils
import com.zenrinex.massagist.utils.RequestPermissionUtil
import com.zenrinex.massagist.utils.SwipeRefreshLayoutUtils
import com.zenrinex.massagist.widget.ListenerBottomRecyclerView
import com.zenrinex.massagist.widget.MultipleStatusView

/**
 * Implements HomeView so the presenter created in getPresenter can call back into it, and
 * OnRefreshListener for swipe-to-refresh.
 */
class HomeFragment : BaseMvpFragment<HomePresenter, FragmentHomeMBinding>(), HomeView,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Always true; the layout supplies its own toolBar, which initImmersionBar registers as the
     * title bar.
     */
    override fun isHideTitleBar(): Boolean {
        return true
    }

    // 接单助手Adapter
    private lateinit var orderReceivingAssistantAdapter: OrderAssistantAdapter

    // 接单助手弹窗
    private var orderReceivingAssistantDialog: AppCompatDialog? = null

    // 是否认证
    private var whetherAuthenticated = false

    // 是否切换接单城
    private var whetherChangeOrderCity = false

    // 是否在线
    private var whetherOnline = false

    // 是否签到
    var whetherSignIn = false

    // 是否划动到底部
    private var whetherSlideToBottom = false

    // 接单城ID
    private var orderCityId = ""

    // 账号状态
    private var accountStatusId = ""

    // 请求定位权限类型
    private var requestLocationPermissionsType = -1
    /**
     * Holds "home_switchover_order_city" or "home_refresh_location" before
     * requestChangeLocationPermission is called, so the presenter can tell which entry asked for
     * location. It stays empty until one of those clicks, and the presenter may overwrite it
     * through setPermissionRequestSource.
     */
    private var permissionRequestSource = ""

    // 签到是否以 Bzd 开启类型请求
    private var isBzdSignInRequest = false

    // 纬度
    private var latitude = ""

    // 经度
    private var longitude = ""

    // 城市名称
    private var locationCityName = ""

    // 区域名称
    private var locationDistrictName = ""

    // 当前地址
    private var address = ""

    // 商家手机号码
    var merchantPhone = ""

    // 理疗师手机号码
    private var massagistPhone = ""

    /**
     * One listener that dispatches on view id for every view registered in addListener; an id with
     * no branch does nothing.
     */
    private val clickListener by lazy {
        View.OnClickListener {
            when (it.id) {
                R.id.ll_danger_button -> {   // 紧急联系人（急救）
                    fragmentPresenter.emergencyCall()
                }
                R.id.iv_contact_us -> {  // 联系我们
                    fragmentPresenter.getContactUsInfo(true)
                }
                R.id.civ_massagist_avatar -> {    // 理疗师头像
                    startToActivity(MassagistAvatarActivity::class.java)
                }
                R.id.tv_change_nickname -> {  // 修改昵称
                    // merchantPhone is filled only by setMassagistEnterMerchant. When it is set,
                    // the dialog's confirm dials the merchant; when it is blank, the user is
                    // pointed to ConsultMerchantHomeActivity instead.
                    if (merchantPhone.isNotBlank()) {
                        DialogUtils.showChangeNicknameDialog(context) {
                            GlobalUtils.startToDial(
                                context, merchantPhone
                            )
                        }
                    } else {
                        DialogUtils.showNormalDialog(
                            context, "请先入驻商家，联系商家修改昵称", confirmListener = {
                                startToActivity(ConsultMerchantHomeActivity::class.java)
                            })
                    }
                }
                R.id.ll_share -> {    // 分享微信
                    fragmentPresenter.shareToWeChat()
                }
                R.id.ll_edit_personal_info -> {  // 编辑个人信息
                    startToActivity(PersonalInfoActivity::class.java)
                }
                R.id.iv_invite_friends -> {   // 邀请有礼
                    startToActivity(InviteFriendsActivity::class.java)
                }
                R.id.cl_need_sign_in_view -> {  // 签到
                    (activity as? MainActivity)?.switchoverNavigation(1)
                    sendMessageEvent(NeedSignInEvent())
                }
                R.id.cl_create_adw_account_view -> {  // 创建ADW账号
                    // Sends the phone given by setMassagistPhone under the key "phone"; it is an
                    // empty string if home info has not loaded yet.
                    val bundle = Bundle().apply {
                        putString("phone", massagistPhone)
                    }
                    startToActivity(CreateADWAccountActivity::class.java, bundle)
                }
                R.id.iv_massagist_status_image -> { // 理疗师状态（上线、下线）
                    fragmentPresenter.updateMassagistStatus()
                }
                R.id.ll_massagist_sign_in -> {  // 理疗师签到
                    // Type 1 makes startLocation and toOpenLocationServiceSwitch take their
                    // sign-in branch. Clearing the Bzd flag means a return from settings through
                    // startSettingsSignInPermissionActivityForResult opens the sign-in page when
                    // already signed in.
                    requestLocationPermissionsType = 1
                    isBzdSignInRequest = false
                    // The trailing lambda opens the sign-in page if already signed in, otherwise
                    // locates first. The settings launcher is passed so a return from system
                    // settings resumes the same flow.
                    RequestPermissionUtil.requestSignInPermission(context, null, this@HomeFragment, startSettingsSignInPermissionActivityForResult) {
                        if (whetherSignIn) {
                            startToActivity(MassagistSignInActivity::class.java)
                        } else {
                            startLocation()
                        }
                    }
                }
                R.id.bnt_merchant -> {  // 理疗师所属商家
                    startToActivity(ShopInfoActivity::class.java)
                }
                R.id.ll_massagist_order_city -> { // 理疗师接单城
                    // Records the source before the presenter's permission flow starts;
                    // requestLocationPermissionStartSettingsLocationActivityForResult re-runs that
                    // flow with the source unchanged.
                    permissionRequestSource = "home_switchover_order_city"
                    fragmentPresenter.requestChangeLocationPermission()
                }
                R.id.ll_refresh_location -> { // 刷新位置
                    permissionRequestSource = "home_refresh_location"
                    fragmentPresenter.requestChangeLocationPermission()
                }
                R.id.tv_massagist_current_location -> { // 理疗师当前位置
                    // Passes the last coordinates stored by startLocation or the presenter
                    // setters, as strings; both are empty until a location has been stored.
                    val bundle = Bundle().apply {
                        putString("latitude", latitude)
                        putString("longitude", longitude)
                    }
                    startToActivity(MassagistPositionActivity::class.java, bundle)
                }
                R.id.cl_massagist_operation_course -> { // 理疗师操作教程
                    startToActivity(OperationCourseActivity::class.java)
                }
                R.id.cl_massagist_photo_album -> { // 理疗师相册
                    // Launched for a result so that a RESULT_OK return reloads home data through
                    // startRefreshActivityForResult.
                    startToActivityForResult(
                        MassagistPhotoAlbumActivity::class.java, startRefreshActivityForResult
                    )
                }
                R.id.cl_massagist_order_time -> {   // 接单时间
                    startToActivity(OrderTimeActivity::class.java)
                }
                R.id.cl_massagist_cancel_contract_merchant -> { // 解除与商家合约
                    fragmentPresenter.showCancelContractTipsDialog()
                }
                R.id.cl_massagist_enter_merchant -> { // 入驻商家
                    startToActivity(ConsultMerchantHomeActivity::class.java)
                }
                R.id.cl_consult_customer_service -> { // 联系客服
                    startToActivity(ContactCustomerServiceActivity::class.java)
                }
                R.id.cl_massagist_identity_auth -> { // 身份认证
                    // Only an unauthenticated user starts the face-auth fetch; the flag comes from
                    // setIfIdentityAuth.
                    if (!whetherAuthenticated) {
                        fragmentPresenter.getIdentityAuthenticationFacadeAuthData()
                    } else {
                        R.string.authenticated_tips.showToast()
                    }
                }
                R.id.cl_massagist_health_archive -> { // 健康档案
                    startToActivity(HealthArchiveActivity::class.java)
                }
                R.id.cl_massagist_order_assistant -> { // 接单助手
                    // Non-empty adapter data means setOrderReceivingAssistantInfo already built
                    // the dialog, so it is reshown. Otherwise the presenter fetches the list,
                    // passing true, and the result arrives through setOrderReceivingAssistantInfo.
                    if (orderReceivingAssistantAdapter.data.isNotEmpty()) {
                        orderReceivingAssistantDialog?.show()
                    } else {
                        fragmentPresenter.getOrderReceivingAssistantInfo(true)
                    }
                }
                R.id.tv_massagist_certification -> {    // 理疗师资格认证
                    startToActivity(MassagistCertificationActivity::class.java)
                }
                R.id.cl_dbz -> {
                    fragmentPresenter.setDBZStatus()
                }
            }
        }
    }

    companion object {
        fun newInstance(): Fragment {
            return HomeFragment()
        }
    }

    override fun getViewBinding(): FragmentHomeMBinding {
        return FragmentHomeMBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): HomePresenter {
        // Binds the presenter back to this fragment so that its view calls land in the HomeView
        // overrides below.
        return HomePresenter().apply {
            setView(this@HomeFragment)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        SwipeRefreshLayoutUtils.setColorSchemeResources(binding.swipeRefreshLayout)
        // The emergency and contact buttons stay hidden until loadDataSucceed reveals them.
        binding.llDangerButton.gone()
        binding.ivContactUs.gone()
    }

    override fun initData() {
        // Created here, before any click or presenter callback touches it; reading the lateinit
        // adapter earlier would throw.
        orderReceivingAssistantAdapter = OrderAssistantAdapter()
    }

    override fun loadDataOnce() {
        firstLoadData()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            titleBar(binding.toolBar)
            navigationBarColor(R.color.white)
            navigationBarDarkIcon(true)
        }.init()
    }

    override fun addListener() {
        // A retry from the error or empty state repeats the first-load request.
        binding.multipleStatusView.setOnRetryClickListener {
            firstLoadData()
        }
        binding.swipeRefreshLayout.setOnRefreshListener(this)
        setOnClickListener(
            binding.llDangerButton,
            binding.ivContactUs,
            binding.civMassagistAvatar,
            binding.tvChangeNickname,
            binding.llShare,
            binding.llEditPersonalInfo,
            binding.ivInviteFriends,
            binding.clNeedSignInView,
            binding.clCreateAdwAccountView,
            binding.ivMassagistStatusImage,
            binding.llMassagistSignIn,
            binding.bntMerchant,
            binding.llMassagistOrderCity,
            binding.llRefreshLocation,
            binding.tvMassagistCurrentLocation,
            binding.clMassagistOperationCourse,
            binding.clMassagistPhotoAlbum,
            binding.clMassagistOrderTime,
            binding.clMassagistCancelContractMerchant,
            binding.clMassagistEnterMerchant,
            binding.clConsultCustomerService,
            binding.clMassagistIdentityAuth,
            binding.clMassagistHealthArchive,
            binding.clMassagistOrderAssistant,
            binding.tvMassagistCertification,
            binding.clDbz,
        ) {
            clickListener.onClick(it)
        }
    }

    override fun onRefresh() {
        refreshData()
    }

    override fun getMultipleStatusView(): MultipleStatusView {
        return binding.multipleStatusView
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout {
        return binding.swipeRefreshLayout
    }

    /**
     * The three loaders differ only in the request type passed to getHomeInfo. This one runs on
     * HomeRefreshEvent and after the album page returns OK; firstLoadData runs on first show and
     * on retry; refreshData runs on swipe.
     */
    override fun defaultLoadData() {
        fragmentPresenter.getHomeInfo(GlobalNetworkConstant.RequestType.DEFAULT_REQUEST_DATA)
    }

    override fun firstLoadData() {
        fragmentPresenter.getHomeInfo(GlobalNetworkConstant.RequestType.FIRST_LOAD_DATA)
    }

    override fun refreshData() {
        fragmentPresenter.getHomeInfo(GlobalNetworkConstant.RequestType.REFRESH_DATA)
    }

    /**
     * Reveals the two buttons hidden in initView once home data has loaded.
     */
    override fun loadDataSucceed() {
        binding.llDangerButton.visible()
        binding.ivContactUs.visible()
    }

    override fun setMassagistAvatar(massagistAvatar: String) {
        binding.civMassagistAvatar.loadImage(massagistAvatar)
    }

    override fun setIfWorkPhoto(isWorkPhoto: Boolean) {
        if (isWorkPhoto) {
            binding.tvWorkPhoto.visible()
        } else {
            binding.tvWorkPhoto.gone()
        }
    }

    override fun setMassagistName(massagistName: String) {
        binding.tvMassagistName.text = massagistName
    }

    override fun setMassagistType(massagistType: String) {
        binding.tvMassagistType.text = massagistType
    }

    override fun setMassagistPhone(phone: String) {
        massagistPhone = phone
    }

    override fun setNeedSingInView(needSingInText: String) {
        // Blank text hides the whole sign-in prompt; any other text shows it with that text.
        if (needSingInText.isNotBlank()) {
            binding.clNeedSignInView.visible()
            binding.tvNeedSignIn.text = needSingInText
        } else {
            binding.clNeedSignInView.gone()
        }
    }

    override fun setCreateADWAccountViewVisibility(visibility: Boolean) {
        if (visibility) {
            binding.clCreateAdwAccountView.visible()
        } else {
            binding.clCreateAdwAccountView.gone()
        }
    }

    /**
     * The status id picks the color, the icons and whetherOnline. For example, "1" gives yellow
     * text, "on" images and online true; "3" gives red with "off"; "4" gives gray with "off". Any
     * other id only replaces the text and leaves the colors and whetherOnline as they were.
     */
    override fun setMassagistOrderStatus(orderStatusId: String, massagistOrderStatus: String) {
        binding.tvMassagistOrderStatus.text = massagistOrderStatus
        when (orderStatusId) {
            "0", "2" -> {
                binding.tvMassagistOrderStatus.setTextColor(R.color.green_17ED8D.resIdToColorId())
                binding.ivMassagistStatusImage.setBackgroundResource(R.mipmap.ic_massagist_status_on)
                binding.ivMassagistStatusPoint.setBackgroundResource(R.drawable.shape_massagist_status_point_on)
                binding.tvMassagistStatus.text = R.string.online.resIdToString()
                whetherOnline = true
            }
            "1" -> {
                binding.tvMassagistOrderStatus.setTextColor(R.color.yellow_FF9966.resIdToColorId())
                binding.ivMassagistStatusImage.setBackgroundResource(R.mipmap.ic_massagist_status_on)
                binding.ivMassagistStatusPoint.setBackgroundResource(R.drawable.shape_massagist_status_point_on)
                binding.tvMassagistStatus.text = R.string.online.resIdToString()
                whetherOnline = true
            }
            "3" -> {
                binding.tvMassagistOrderStatus.setTextColor(R.color.red_text.resIdToColorId())
                binding.ivMassagistStatusImage.setBackgroundResource(R.mipmap.ic_massagist_status_off)
                binding.ivMassagistStatusPoint.setBackgroundResource(R.drawable.shape_massagist_status_point_off)
                binding.tvMassagistStatus.text = R.string.offline.resIdToString()
                whetherOnline = false
            }
            "4" -> {
                binding.tvMassagistOrderStatus.setTextColor(R.color.gray_ABABAB.resIdToColorId())
                binding.ivMassagistStatusImage.setBackgroundResource(R.mipmap.ic_massagist_status_off)
                binding.ivMassagistStatusPoint.setBackgroundResource(R.drawable.shape_massagist_status_point_off)
                binding.tvMassagistStatus.text = R.string.offline.resIdToString()
                whetherOnline = false
            }
        }
    }

    /**
     * Returns the flag last set by setMassagistOrderStatus; it is false before any status arrives.
     */
    override fun getMassagistStatus(): Boolean {
        return whetherOnline
    }

    override fun setMassagistEnterMerchant(merchantName: String, merchantPhone: String) {
        binding.tvMassagistEnterMerchantName.text = merchantName
        // Cached for the change-nickname click, which dials this number or falls back to the
        // merchant page when it is blank.
        this.merchantPhone = merchantPhone
    }

    override fun setMassagistEnterMerchantStatus(
        merchantStatusId: String, merchantStatusName: String, isHaveEnterMerchant: Boolean
    ) {
        binding.tvMassagistEnterMerchantStatus.text = merchantStatusName
        // "0" and "-1" show red, "1" green and "2" gray; any other id keeps the previous color.
        when (merchantStatusId) {
            "0", "-1" -> {
                binding.tvMassagistEnterMerchantStatus.setTextColor(R.color.red_FF1717.resIdToColorId())
            }
            "1" -> {
                binding.tvMassagistEnterMerchantStatus.setTextColor(R.color.green_17ED8D.resIdToColorId())
            }
            "2" -> {
                binding.tvMassagistEnterMerchantStatus.setTextColor(R.color.gray_ABABAB.resIdToColorId())
            }
        }
        if (isHaveEnterMerchant) {
            binding.clMassagistCancelContractMerchant.visible()
            binding.clMassagistEnterMerchant.gone()
        } else {
            // invisible rather than gone keeps the cancel-contract row's space while the
            // enter-merchant row is shown.
            binding.clMassagistCancelContractMerchant.invisible()
            binding.clMassagistEnterMerchant.visible()
        }
    }

    override fun setMassagistAccountStatus(accountStatusId: String, accountStatusName: String) {
        binding.tvMassagistAccountStatus.text = accountStatusName
        this.accountStatusId = accountStatusId
        // Only "1" gets dark text; every other id, including empty, is shown in red.
        if (accountStatusId == "1") {
            binding.tvMassagistAccountStatus.setTextColor(R.color.black_414141.resIdToColorId())
        } else {
            binding.tvMassagistAccountStatus.setTextColor(R.color.red_FF1717.resIdToColorId())
        }
    }

    override fun setMassagistOrderCity(orderCityId: String, orderCityName: String, textColor: Int) {
        binding.tvMassagistOrderCity.text = orderCityName
        // textColor is passed straight to setTextColor, so the presenter must send a resolved
        // color int, not a resource id.
        binding.tvMassagistOrderCity.setTextColor(textColor)
        this.orderCityId = orderCityId
    }

    override fun setMassagistCurrentLocation(currentLocation: String) {
        binding.tvMassagistCurrentLocation.text = currentLocation
    }

    override fun setIfIdentityAuth(isIdentityAuth: Boolean) {
        // Cached so the identity-auth click can choose between starting auth and showing a toast.
        whetherAuthenticated = isIdentityAuth
        if (isIdentityAuth) {
            binding.tvMassagistIdentityAuthText.text = R.string.authenticated.resIdToString()
        } else {
            binding.tvMassagistIdentityAuthText.text = R.string.unauthorized.resIdToString()
        }
    }

    override fun setHealthArchiveText(healthArchiveText: String) {
        binding.tvMassagistHealthArchiveText.text = healthArchiveText
    }

    override fun isChangeOrderCity(): Boolean {
        return whetherChangeOrderCity
    }

    override fun setOrderReceivingAssistantInfo(list: List<QuestionBean.ListBean>, isShow: Boolean) {
        // Replaces the list, then builds a new dialog; isShow decides whether it appears at once
        // or waits for the next click.
        orderReceivingAssistantAdapter.setList(list)
        initOrderReceivingAssistantDialog(isShow)
    }

    override fun setSignInfo(lastSignInTime: String, isSignIn: Boolean) {
        // The last sign-in time goes to the KV cache, and the flag decides whether sign-in clicks
        // open the sign-in page or locate first.
        KVCacheUtils.massagistLastSignInTime = lastSignInTime
        whetherSignIn = isSignIn
    }

    /**
     * These getters expose the values startLocation stores; each one is an empty string until a
     * location has succeeded.
     */
    override fun getLatitude(): String {
        return latitude
    }

    /**
     * Lets the presenter overwrite coordinates, for example from its own location flow.
     */
    override fun setLatitude(latitude: String) {
        this.latitude = latitude
    }

    override fun getLongitude(): String {
        return longitude
    }

    override fun setLongitude(longitude: String) {
        this.longitude = longitude
    }

    override fun getCityName(): String {
        return locationCityName
    }

    override fun getDistrictName(): String {
        return locationDistrictName
    }

    override fun getAddress(): String {
        return address
    }

    /**
     * The two flags are independent; each one toggles only its own badge.
     */
    override fun setAuditFailureIcons(isShowAvatarAuditFailedIcon: Boolean, isShowPhotoAlbumFailureIcon: Boolean) {
        if (isShowAvatarAuditFailedIcon) {
            binding.ivAvatarAuditFailedIcon.visible()
        } else {
            binding.ivAvatarAuditFailedIcon.gone()
        }
        if (isShowPhotoAlbumFailureIcon) {
            binding.ivPhotoAlbumAuditFailedIcon.visible()
        } else {
            binding.ivPhotoAlbumAuditFailedIcon.gone()
        }
    }

    override fun setDBZStatus(show: Boolean, open: Boolean) {
        // show false hides the whole row; open picks both the text and the color, green or gray.
        if (show) {
            binding.clDbz.visible()
            binding.tvDbzStatus.text = if (open)
                R.string.already_open.resIdToString()
            else
                R.string.not_open.resIdToString()
            binding.tvDbzStatus.setTextColor(if (open)
                R.color.green_23C694.resIdToColorId()
            else
                R.color.gray_A5A5A5.resIdToColorId()
            )
        } else {
            binding.clDbz.gone()
        }
    }

    override fun getPermissionRequestSource(): String {
        return permissionRequestSource
    }

    override fun setPermissionRequestSource(source: String) {
        permissionRequestSource = source
    }

    /**
     * Hands the launchers to the presenter so it can open settings screens; their callbacks re-run
     * requestChangeLocationPermission.
     */
    override fun getRequestLocationPermissionStartSettingsLocationActivityForResult(): ActivityResultLauncher<Intent> {
        return requestLocationPermissionStartSettingsLocationActivityForResult
    }

    override fun getRequestLocationPermissionStartOpenLocationServiceSwitchActivityForResult(): ActivityResultLauncher<Intent> {
        return requestLocationPermissionStartOpenLocationServiceSwitchActivityForResult
    }

    /**
     * 未提交资料：去资格认证页
     */
    fun toAuditMassagistCertActivity() {
        startToActivity(MassagistCertificationActivity::class.java)
    }

    /**
     * 未上传按摩证：去上传按摩证
     */
    fun toUploadMassageCertList() = OpenCertificateUpload(fragmentPresenter)()

    /**
     * 设置接单城市：返回选择城市弹窗确认后的操作，按当前定位设置接单城市
     */
    fun setCityInfoToView(): () -> Unit = SetOrderCityPermissionRequest(fragmentPresenter)

    /**
     * 商家通知跳转：网址用 WebViewActivity 打开，否则 path 是要打开的页面类名
     */
    fun toWebActivity(path: String) {
        // The "http" prefix also matches "https" URLs; any other path goes to
        // MandatoryNoticeDialogAction, which is invoked at once.
        if (path.startsWith("http")) {
            startToActivity(WebViewActivity::class.java, Bundle().apply { putString("url", path) })
            return
        }
        MandatoryNoticeDialogAction(path, fragmentPresenter)()
    }

    /**
     * 显示关闭商家弹窗
     */
    fun showMassagistCloseABusinessDialog() {
        // The confirm button repeats the same sign-in flow as the sign-in button click, including
        // resetting the type and the Bzd flag.
        DialogUtils.showReminderDialog(
            context,
            R.string.close_a_business_tips.resIdToString(),
            "",
            false,
            R.string.go_sign_in.resIdToString(),
            confirmListener = {
                requestLocationPermissionsType = 1
                isBzdSignInRequest = false
                RequestPermissionUtil.requestSignInPermission(context, null, this@HomeFragment, startSettingsSignInPermissionActivityForResult) {
                    if (whetherSignIn) {
                        startToActivity(MassagistSignInActivity::class.java)
                    } else {
                        startLocation()
                    }
                }
            },
        )
    }

    /**
     * Fired on return from the location-source settings opened by toOpenLocationServiceSwitch. On
     * API 28 and above, if location is now on, it retries startLocation with the stored Bzd flag.
     * Below 28 it does nothing, and the result code is ignored.
     */
    private val startOpenLocationServiceSwitchActivityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (Build.VERSION.SDK_INT >= 28) {
                if (locationManager.isLocationEnabled) {
                    startLocation(isBzdSignInRequest)
                }
            }
        }

    /**
     * On return from the sign-in permission settings, it continues only if permission is now held.
     * Example: whetherSignIn true and Bzd false opens the sign-in page, while whetherSignIn true
     * and Bzd true calls startLocation(true).
     */
    private val startSettingsSignInPermissionActivityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (PermissionsUtils.isHaveSignInPermission(context)) {
                if (whetherSignIn && !isBzdSignInRequest) {
                    startToActivity(MassagistSignInActivity::class.java)
                } else {
                    startLocation(isBzdSignInRequest)
                }
            }
        }

    /**
     * If location permission was granted in settings, the presenter's flow restarts;
     * permissionRequestSource still holds the original entry.
     */
    private val requestLocationPermissionStartSettingsLocationActivityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (PermissionsUtils.isHaveLocationPermission(context)) {
                fragmentPresenter.requestChangeLocationPermission()
            }
        }

    /**
     * Same check as the launcher above, but it resumes the presenter's location flow instead of
     * startLocation.
     */
    private val requestLocationPermissionStartOpenLocationServiceSwitchActivityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (Build.VERSION.SDK_INT >= 28) {
                if (locationManager.isLocationEnabled) {
                    fragmentPresenter.requestChangeLocationPermission()
                }
            }
        }

    private val startRefreshActivityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (Activity.RESULT_OK == result.resultCode) {
                defaultLoadData()
            }
        }

    /**
     * 事件回调
     */
    override fun onMessageEvent(messageEvent: MessageEvent) {
        // Only HomeRefreshEvent is handled; every other event is ignored.
        when (messageEvent) {
            is HomeRefreshEvent -> {
                defaultLoadData()
            }
        }
    }

    /**
     * 去打开定位服务开关
     */
    private fun toOpenLocationServiceSwitch() {
        // Type 0 gets the refresh-location text, 1 the sign-in text, and anything else, including
        // the initial -1, the generic text.
        val tips = when(requestLocationPermissionsType) {
            0 -> R.string.rl_open_location_service_switch_tips.resIdToString() // 请求刷新位置
            1 -> R.string.si_open_location_service_switch_tips.resIdToString() // 请求签到
            else -> R.string.open_location_service_tips.resIdToString()
        }
        DialogUtils.showNormalDialog(
            context, tips, "", 0, false, R.string.no_open.resIdToString(), R.string.open.resIdToString(), null) {
            // Opens the system location-source settings through the launcher so that returning
            // resumes startLocation.
            startOpenLocationServiceSwitchActivityForResult.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    /**
     * 开启百度定位
     */
    private fun startLocation(isBzdOpenType: Boolean = false) {
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // isLocationEnabled exists from API 28, so older devices skip the service check and go
        // straight to the location request.
        if (Build.VERSION.SDK_INT >= 28) {
            if (!locationManager.isLocationEnabled) {
                toOpenLocationServiceSwitch()
                return
            }
        }
        // The callback receives a location result or null; each path ends in a presenter call or
        // an error dialog.
        BaiduMapLocationUtils.getLocationData(context) {
            if (it != null) {
                latitude = it.latitude.toString()
                longitude = it.longitude.toString()
                address = it.address?.address ?: ""
                // A trailing "市" is dropped: "杭州市" becomes "杭州", and "杭州" stays unchanged.
                // District names follow the same rule.
                locationCityName = if (it.city.formatNullString().endsWith("市")) {
                    it.city.substring(0, it.city.length - 1)
                } else {
                    it.city.formatNullString()
                }
                locationDistrictName = if (it.address?.district.formatNullString().endsWith("市")) {
                    it.address?.district?.substring(0, it.address.district.length - 1)!!
                } else {
                    it.address?.district.formatNullString()
                }
                // The fix counts only when both values are non-empty and neither equals
                // "4.9E-324", the text of Double.MIN_VALUE. It then dispatches on the request
                // type: 0 refreshes location, 1 fetches sign-in auth data with the Bzd flag, and
                // anything else shows the failure dialog.
                if (latitude.isNotEmpty() && latitude != "4.9E-324" && longitude.isNotEmpty() && longitude != "4.9E-324") {
                    when (requestLocationPermissionsType) {
                        0 -> { // 请求刷新位置
                            fragmentPresenter.refreshLocation()
                        }
                        1 -> { // 请求签到
                            fragmentPresenter.getSignInFacadeAuthData(isBzdOpenType)
                        }
                        else -> {
                            DialogUtils.showErrorDialog(activity, R.string.refresh_location_failure_tips.resIdToString())
                        }
                    }
                } else {
                    DialogUtils.showErrorDialog(activity, R.string.refresh_location_failure_tips.resIdToString())
                }
            }
            // A null result shows the same failure dialog as an invalid fix.
            if (it == null) {
                DialogUtils.showErrorDialog(activity, R.string.refresh_location_failure_tips.resIdToString())
            }
        }
    }

    /**
     * 签到（以 Bzd 开启类型定位）
     */
    fun toBzdSignIn() {
        requestLocationPermissionsType = 1
        // With the flag true, the settings-return callback always relocates in Bzd mode, even when
        // already signed in. The direct lambda also calls startLocation(true) without checking
        // whetherSignIn.
        isBzdSignInRequest = true
        RequestPermissionUtil.requestSignInPermission(context, null, this@HomeFragment, startSettingsSignInPermissionActivityForResult) {
            startLocation(true)
        }
    }


    /**
     * Builds a new, non-cancelable dialog on each call and replaces the stored reference. Its
     * width is 88% of the screen, for example 1080 px gives 950 px.
     */
    private fun initOrderReceivingAssistantDialog(isShow: Boolean = false) {
        context?.let {
            val view = LayoutInflater.from(it).inflate(R.layout.dialog_question_info_m, null)
            val dialog = AppCompatDialog(it, R.style.DialogNormalStyle)
            dialog.setContentView(view)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            val window = dialog.window
            val lp = window?.attributes
            lp?.gravity = Gravity.CENTER
            lp?.width = (screenWidth * 0.88).toInt()
            window?.attributes = lp
            orderReceivingAssistantDialog = dialog
            whetherSlideToBottom = false

            view.findViewById<AppCompatTextView>(R.id.tv_title).text = R.string.order_receiving_assistant.resIdToString()
            val rvOrderAssistant = view.findViewById<ListenerBottomRecyclerView>(R.id.rv_order_assistant)
            val llSlidingView = view.findViewById<LinearLayoutCompat>(R.id.ll_sliding_view)
            val tvISee = view.findViewById<AppCompatTextView>(R.id.tv_i_see)
            rvOrderAssistant.layoutManager = LinearLayoutManager(it)
            rvOrderAssistant.addItemDecoration(NormalLinearDecoration(R.dimen.dp_25, R.color.white))
            rvOrderAssistant.adapter = orderReceivingAssistantAdapter
            rvOrderAssistant.setOnScrollBottom {
                // Here it is the scroll-bottom boolean, not the context; the flag makes the swap
                // one-shot.
                if (it && !whetherSlideToBottom) {
                    whetherSlideToBottom = true
                    llSlidingView.gone()
                    tvISee.visible()
                }
            }
            // The list is capped at 70% of the screen height, for example 2000 px gives 1400 px.
            rvOrderAssistant.setMaxHeight((screenHeight * 0.7).toInt())
            // Because the dialog cannot be cancelled, this button is its only way to close.
            tvISee.setOnClickListener {
                orderReceivingAssistantDialog?.dismiss()
            }
            if (isShow) dialog.show()
        }
    }
}
