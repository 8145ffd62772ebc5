/*
 * Lists merchants that can be joined near the user's located city and district, and lets the user
 * join one from the list or by a six-character invitation code. initData asks the presenter for
 * must-read notices and customer-service data, then requests location permission. Once permission
 * is granted and location services are on, the location callback fills cityName and districtName
 * and asks for the first merchant page. The presenter reads city, district and page back through
 * the view getters. The page counter is shared state: onLoadMore raises it, and the presenter can
 * rewind it with resetPage or setPageSubtract.
 */
package com.zenrinex.massagist.ui.home.activity

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradano.httpapi.GlobalNetworkConstant
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.getTextString
import com.bradano.common.extension.gone
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.sendMessageEvent
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.showToast
import com.bradano.common.extension.visible
import com.bradano.common.utils.BaiduMapLocationUtils
import com.bradano.common.utils.GlobalUtils
import com.bradano.common.utils.PermissionsUtils
import com.bradano.common.weiget.decoration.NormalLinearDecoration
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityConsultMerchantHomeBinding
import com.zenrinex.massagist.event.HomeRefreshEvent
import com.zenrinex.massagist.ui.home.adapter.CodeAdapter
import com.zenrinex.massagist.ui.home.adapter.ConsultMerchantHomeAdapter
import com.zenrinex.massagist.ui.home.presenter.ConsultMerchantHomePresenter
import com.zenrinex.massagist.ui.home.view.ConsultMerchantHomeView
import com.zenrinex.massagist.ui.order.bean.QuestionBean
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.RequestPermissionUtil
import com.zenrinex.massagist.widget.MultipleStatusView

class ConsultMerchantHomeActivity : BaseMvpActivity<ConsultMerchantHomePresenter, ActivityConsultMerchantHomeBinding>(),
    ConsultMerchantHomeView, OnItemChildClickListener, OnLoadMoreListener {

    /**
     * Kept so the see-all button can open the full notice dialog; it stays null until
     * setEnterMustReadData runs, and that click does nothing while it is null.
     */
    private var enterMustReadData: List<QuestionBean.ListBean>? = null

    private val consultMerchantRecyclerViewAdapter: ConsultMerchantHomeAdapter by lazy { ConsultMerchantHomeAdapter() }

    private var cityName: String = ""

    private var districtName: String = ""

    /**
     * One-based page number sent through getPage; it is set back to 1 whenever a new location
     * triggers a first load.
     */
    private var page: Int = 1

    override fun getCityName(): String = cityName

    override fun getDistrictName(): String = districtName

    override fun getPage(): Int = page

    /**
     * Starts with six empty strings, one per code cell. afterTextChanged writes indexes 0 to 5
     * directly, so the list must always hold exactly six items, matching the grid's span of 6.
     */
    private val codeAdapter: CodeAdapter by lazy { CodeAdapter(mutableListOf("", "", "", "", "", "")) }

    /**
     * 打开位置服务开关
     * */
    private val startOpenLocationServiceSwitchActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Runs when the user comes back from the system location settings opened by
            // toOpenLocationServiceSwitch.
            val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // isLocationEnabled exists only from API 28, so on older devices returning from
            // settings does not restart location here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 判断定位是否开启
                if (locationManager.isLocationEnabled) {
                    startLocation()
                }
            }
        }


    /**
     * 主动打开应用信息权限窗口回调
     * */
    private val startSettingsActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Returning from the app settings page starts location only if permission is now
            // granted; otherwise the current visibility of the list and the unauthorized panel is
            // left unchanged.
            if (PermissionsUtils.isHaveLocationPermission(context)) { // 权限已开启
                startLocation()
            }
        }

    override fun setTitle(): Int = R.string.enter_merchant

    override fun getViewBinding(): ActivityConsultMerchantHomeBinding = ActivityConsultMerchantHomeBinding.inflate(layoutInflater)

    /**
     * Links the presenter back to this activity so it can call the view methods below.
     */
    override fun getPresenter(): ConsultMerchantHomePresenter = ConsultMerchantHomePresenter().apply {
        setView(this@ConsultMerchantHomeActivity)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 商家列表
        binding.rvConsultMerchant.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(NormalLinearDecoration(R.dimen.dp_8))
            adapter = consultMerchantRecyclerViewAdapter
        }

        binding.rvCode.run {
            // Six columns put each code character in its own cell on a single row.
            layoutManager = GridLayoutManager(context, 6)
            adapter = codeAdapter
            // A zero change duration stops the change animation from playing on every cell, since
            // all six cells are notified on each keystroke.
            itemAnimator?.changeDuration = 0L
        }
    }

    /**
     * The two presenter requests do not depend on location, so they go out before the permission
     * flow. The merchant list is only requested later, from startLocation.
     */
    override fun initData() {
        // 入驻必读
        getActivityPresenter().getEnterMustReadData()
        // 获取联系客服
        getActivityPresenter().getContactCustomerServiceData()
        // 请求定位权限
        RequestPermissionUtil.requestLocationPermission(
            context = context,
            activity = this,
            permissionRequestSource = "enter_merchant",
            activityResultLauncher = startSettingsActivityForResult,
            authorizationSuccessListener = { // 授权成功
                binding.rvConsultMerchant.visible()
                binding.llUnauthorizedLocationPermission.gone()
                startLocation()
            },
            authorizationFailedListener = { // 授权失败
                binding.rvConsultMerchant.gone()
                binding.llUnauthorizedLocationPermission.visible()
            }
        )
    }

    override fun addListener() {
        consultMerchantRecyclerViewAdapter.setOnItemChildClickListener(this)
        consultMerchantRecyclerViewAdapter.loadMoreModule.setOnLoadMoreListener(this)

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Every edit clears an earlier submit error. Submit is enabled only at exactly six
            // characters, so five or seven characters give the dimmed background and a disabled
            // button.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvErrorTips.text = ""
                binding.tvErrorTips.gone()
                if (s.toString().length == 6) {
                    binding.btnSubmit.setBackgroundResource(R.drawable.shape_circle_green_45db88)
                    binding.btnSubmit.isEnabled = true
                } else {
                    binding.btnSubmit.setBackgroundResource(R.drawable.shape_circle_green_8046db88)
                    binding.btnSubmit.isEnabled = false
                }
            }

            // Mirrors the text into the grid. For example, "123" gives cells "1","2","3","","","".
            // Blank cells are written and notified too, so deleted characters disappear, and
            // characters past the sixth are not shown.
            override fun afterTextChanged(s: Editable?) {
                val code = s.toString()
                val data = codeAdapter.data
                for (i in 0 until 6) {
                    if (i <= code.length - 1)
                        data[i] = code[i].toString()
                    else
                        data[i] = ""
                    codeAdapter.notifyItemChanged(i)
                }
            }
        })

        // All five buttons are routed to onViewClick by view id.
        setOnClickListener(
            binding.btnSubmit,
            binding.tvSeeAll,
            binding.btnInvitationCodeEnter,
            binding.btnContactCustomerService,
            binding.btnGoAuthorize,
            listener = this@ConsultMerchantHomeActivity
        )
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.tv_enter_merchant -> { // 入驻
                // The tapped row's merchant is looked up by position. Its name goes into the
                // confirm text, and its supplier code is used only if the user confirms.
                val bean = consultMerchantRecyclerViewAdapter.getItem(position)
                DialogUtils.showNormalDialog(
                    context = context,
                    tipsText = "${resIdToString(R.string.enter_merchant_tips_1)}${formatNullString(bean.supplier_name)}",
                    confirmListener = {
                        getActivityPresenter().enterMerchant(formatNullString(bean.supplier_code), 2)
                    }
                )
            }
            R.id.tv_contact_merchant -> { // 联系商家
                val bean = consultMerchantRecyclerViewAdapter.data[position]
                // formatNullString replaces a null contact phone before it is passed to the
                // dialer.
                GlobalUtils.startToDial(context, formatNullString(bean.contacts_phone))
            }
        }
    }

    override fun onViewClick(viewId: Int?) {
        when (viewId) {
            R.id.btn_submit -> { // 提交邀请码
                // Submits the typed code through the one-argument enterMerchant, the same call the
                // invitation dialog uses.
                getActivityPresenter().enterMerchant(getTextString(binding.etCode))
            }
            R.id.tv_see_all -> { // 查看全部须知
                enterMustReadData?.let { DialogUtils.showEnterMustReadDialog(context, it) }
            }
            R.id.btn_invitation_code_enter -> { // 邀请码入驻
                DialogUtils.showInvitationCodeEnterMerchantDialog(context) {
                    getActivityPresenter().enterMerchant(it)
                }
            }
            R.id.btn_contact_customer_service -> { // 联系客服
                getActivityPresenter().contactCustomerService()
            }
            // Repeats the permission flow from initData, so a user who refused earlier can grant
            // access from the unauthorized panel.
            R.id.btn_go_authorize -> { // 前往授权
                // 是否已开启位置信息权限
                RequestPermissionUtil.requestLocationPermission(
                    context = context,
                    activity = this,
                    permissionRequestSource = "enter_merchant",
                    activityResultLauncher = startSettingsActivityForResult,
                    authorizationSuccessListener = { // 授权成功
                        binding.rvConsultMerchant.visible()
                        binding.llUnauthorizedLocationPermission.gone()
                        startLocation()
                    },
                    authorizationFailedListener = { // 授权失败
                        binding.rvConsultMerchant.gone()
                        binding.llUnauthorizedLocationPermission.visible()
                    }
                )
            }
        }
    }

    override fun onLoadMore() {
        // The page is raised before the request is sent. setPageSubtract lets the presenter undo
        // this step.
        page += 1
        getActivityPresenter().getCanEnterMerchantData(GlobalNetworkConstant.RequestType.LOAD_MORE_DATA)
    }

    override fun getMultipleStatusView(): MultipleStatusView = binding.multipleStatusView

    override fun getConsultMerchantHomeAdapter(): ConsultMerchantHomeAdapter = consultMerchantRecyclerViewAdapter

    override fun resetPage() {
        page = 1
    }

    override fun setPageSubtract() {
        page -= 1
    }

    /**
     * Only the first notice's title and the first entry of its content appear as a preview; a null
     * or empty list hides the whole tips block.
     */
    override fun setEnterMustReadData(list: List<QuestionBean.ListBean>?) {
        enterMustReadData = list
        if (!list.isNullOrEmpty()) {
            binding.clEnterTipsView.visible()
            binding.tvEnterMustReadTitle.text = list[0].title
            binding.tvEnterMustReadContent.text = formatNullString(list[0].content?.getOrNull(0))
        } else {
            binding.clEnterTipsView.gone()
        }
    }

    override fun submitSuccess() {
        showToast(R.string.submit_succeed)
        // Leaving through back also posts HomeRefreshEvent.
        back()
    }

    override fun submitFailure(error: String) {
        // The error is shown in a dialog and in the inline tip. The inline tip is cleared by the
        // next edit in onTextChanged.
        DialogUtils.showErrorDialog(activity, error)
        binding.tvErrorTips.text = error
        binding.tvErrorTips.visible()
    }

    /**
     * 开始定位
     * */
    private fun startLocation() {
        val locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // On API 28 and above, disabled location services lead to the enable prompt and location
        // stops here. Below 28 the check is skipped and location is requested directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 判断定位是否开启
            if (!locationManager.isLocationEnabled) {
                // 开启位置服务开关
                toOpenLocationServiceSwitch(); return
            }
        }
        // A null location in the callback means the location attempt failed, and only the error
        // dialog is shown.
        BaiduMapLocationUtils.getLocationData(context) {
            it?.let { location ->
                // 去掉末尾的“市”
                cityName = if (formatNullString(location.city).endsWith("市")) location.city.substring(0, location.city.length - 1) else formatNullString(location.city)
                districtName = if (formatNullString(location.address?.district).endsWith("市")) location.address.district.substring(0, location.address.district.length - 1) else formatNullString(location.address.district)
                // A new location starts the list over, so the page goes back to 1 before the
                // first-load request.
                page = 1
                getActivityPresenter().getCanEnterMerchantData(GlobalNetworkConstant.RequestType.FIRST_LOAD_DATA)
            }
            if (it == null) { // 定位失败
                DialogUtils.showErrorDialog(activity, resIdToString(R.string.location_failed_tips))
            }
        }
    }

    /**
     * 开启位置服务开关
     * */
    private fun toOpenLocationServiceSwitch() {
        // Confirming opens the system location source settings; the result launcher checks
        // location again when the user comes back.
        DialogUtils.showNormalDialog(
            context = context,
            tipsText = resIdToString(R.string.cm_open_location_service_switch_tips),
            cancelText = resIdToString(R.string.no_open),
            confirmText = resIdToString(R.string.open),
            confirmListener = {
                startOpenLocationServiceSwitchActivityForResult.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
        )
    }

    /**
     * Posts HomeRefreshEvent before the normal back handling, both after a successful submit and
     * on an ordinary back.
     */
    override fun back() {
        sendMessageEvent(HomeRefreshEvent())
        super.back()
    }
}
