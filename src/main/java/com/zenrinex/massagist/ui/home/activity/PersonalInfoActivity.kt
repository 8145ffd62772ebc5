/*
 * Shows and edits a massagist's personal profile in an MVP setup. The presenter loads the data and
 * pushes each field in through the PersonalInfoView setters, which fill the bound views and keep
 * the values that the getters hand back when the submit text in the title bar is tapped. The
 * avatar and certificate rows open other screens through an activity-result launcher, and a
 * RESULT_OK return reloads the profile. Order distance, daytime fare type and service type are
 * picked locally from bottom-sheet lists built from DataGenerator. Each pick updates both the
 * label and the cached value, so the getters return empty strings until data or a pick has
 * arrived.
 */
package com.zenrinex.massagist.ui.home.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.bradano.common.extension.dimenResToInt
import com.bradano.common.extension.gone
import com.bradano.common.extension.loadImage
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.visible
import com.bradano.httpapi.GlobalNetworkConstant
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityPersonalInfoMBinding
import com.zenrinex.massagist.ui.home.presenter.PersonalInfoPresenter
import com.zenrinex.massagist.ui.home.view.PersonalInfoView
import com.zenrinex.massagist.utils.DataGenerator
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.widget.MultipleStatusView

class PersonalInfoActivity : BaseMvpActivity<PersonalInfoPresenter, ActivityPersonalInfoMBinding>(),
    PersonalInfoView {

    override fun getViewBinding(): ActivityPersonalInfoMBinding =
        ActivityPersonalInfoMBinding.inflate(layoutInflater)

    override fun setTitle(): Int = R.string.personal_info

    /**
     * The presenter gets this activity as its view before it is returned, so its callbacks can
     * reach the setters below.
     */
    override fun getPresenter(): PersonalInfoPresenter = PersonalInfoPresenter().also {
        it.setView(this)
    }

    private var isChangeOrderCity = false

    // 选择的接单距离
    private var orderDistance = ""

    /**
     * Holds the id, not the name, of the chosen daytime fare type; it is read back for submission
     * and used to preselect the matching dialog row.
     */
    private var daytimeFareTypeId = ""
    /**
     * Same role as daytimeFareTypeId, but for the service type list.
     */
    private var serviceTypeId = ""

    // 本地接单距离数据
    private val orderDistanceList = DataGenerator.getOrderDistanceList()

    private val daytimeFareTypeList = DataGenerator.getDaytimeFareTypeList()

    private val serviceTypeList = DataGenerator.getServiceTypeList()

    /**
     * Stays blank until the presenter delivers the account phone, and the binding-phone row
     * refuses to open while it is blank.
     */
    private var massagistPhone = ""

    override fun initView(savedInstanceState: Bundle?) {
        showRightText(R.string.submit)
    }

    override fun initData() {
        firstLoadData()
    }

    override fun rightTextOnClickListener() {
        // Submission is handed to the presenter, and the getters in this class expose the current
        // values to it.
        activityPresenter.saveMassagistPersonalInfo()
    }

    override fun addListener() {
        // Retry repeats the first-load request type instead of the default one that is used after
        // returning from a sub-screen.
        binding.multipleStatusView.setOnRetryClickListener { firstLoadData() }

        setOnClickListener(
            binding.clMassagistAvatar,
            binding.clHealthCertificate,
            binding.clMassageCertificate,
            binding.clBindingPhone,
            binding.clOrderDistance,
            binding.clDaytimeFareType,
            binding.clServiceType,
            listener = clickListener
        )
    }

    override fun getMultipleStatusView(): MultipleStatusView = binding.multipleStatusView

    override fun defaultLoadData() {
        activityPresenter.getPersonalInfoData(GlobalNetworkConstant.RequestType.DEFAULT_REQUEST_DATA)
    }

    override fun firstLoadData() {
        activityPresenter.getPersonalInfoData(GlobalNetworkConstant.RequestType.FIRST_LOAD_DATA)
    }

    /**
     * The listener is lazy, so it is built on its first use in addListener, and all seven rows
     * share this one instance, dispatched by view id.
     */
    private val clickListener: View.OnClickListener by lazy {
        View.OnClickListener { view ->
            when (view.id) {
                R.id.cl_massagist_avatar -> { // 头像
                    startToActivityForResult(MassagistAvatarActivity::class.java, startRefreshActivityForResult)
                }
                R.id.cl_health_certificate -> { // 健康证
                    // Both certificate rows open the same upload screen, and only the "type" extra
                    // tells it which certificate to handle.
                    startToActivityForResult(
                        CertificateUploadActivity::class.java, startRefreshActivityForResult,
                        Bundle().apply {
                            putString(
                                "type",
                                "health_certificate_start_to"
                            )
                        }
                    )
                }
                R.id.cl_massage_certificate -> { // 按摩证
                    startToActivityForResult(
                        CertificateUploadActivity::class.java, startRefreshActivityForResult,
                        Bundle().apply {
                            putString(
                                "type",
                                "massage_certificate_start_to"
                            )
                        }
                    )
                }
                R.id.cl_binding_phone -> { // 绑定手机号
                    // isNotBlank also rejects whitespace-only text, so a phone that was never
                    // loaded shows the data-error dialog. The binding screen is started without
                    // the result launcher, so returning from it does not reload the profile.
                    if (massagistPhone.isNotBlank()) {
                        startToActivity(
                            BindingPhoneActivity::class.java, Bundle().apply {
                                putString("phone", massagistPhone)
                            }
                        )
                    } else {
                        DialogUtils.showErrorDialog(activity = activity, tipsText = resIdToString(R.string.data_error))
                    }
                }
                R.id.cl_order_distance -> showOrderDistance() // 接单距离
                R.id.cl_daytime_fare_type -> showDaytimeFareTypeDialog() // 日间费用类型
                R.id.cl_service_type -> showServiceTypeDialog() // 服务项目
            }
        }
    }

    /**
     * The launcher is registered in a property initializer, during construction, because the
     * Activity Result API throws if registration happens after the activity is started. Any result
     * other than RESULT_OK, such as a back press giving RESULT_CANCELED, leaves the screen
     * unchanged.
     */
    private val startRefreshActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (Activity.RESULT_OK == result.resultCode) {
                defaultLoadData()
            }
        }

    override fun setMassagistAvatar(massagistAvatar: String) {
        binding.civMassagistAvatar.loadImage(massagistAvatar)
    }

    override fun setMassagistAccountPhone(massagistAccountPhone: String) {
        binding.tvMassagistBindingPhone.text = massagistAccountPhone
        // The phone is cached here as well as displayed, because the click guard for the
        // binding-phone row reads this field.
        massagistPhone = massagistAccountPhone
    }

    override fun setMassagistOrderDistance(massagistOrderDistance: String) {
        binding.tvMassagistOrderDistance.text = massagistOrderDistance
        // The value is cached so the distance dialog can preselect it and
        // getMassagistOrderDistance can return it.
        orderDistance = massagistOrderDistance
    }

    override fun getMassagistOrderDistance(): String = orderDistance

    override fun setMassagistDaytimeFareType(
        massagistDaytimeFareType: String,
        daytimeFareTypeId: String
    ) {
        binding.tvMassagistDaytimeFareType.text = massagistDaytimeFareType
        this.daytimeFareTypeId = daytimeFareTypeId
    }

    override fun getMassagistDaytimeFareTypeId(): String = daytimeFareTypeId

    override fun setMassagistServiceType(massagistServiceType: String, massagistServiceTypeId: String) {
        binding.tvMassagistServiceType.text = massagistServiceType
        serviceTypeId = massagistServiceTypeId
    }

    override fun getMassagistServiceTypeId(): String = serviceTypeId

    override fun setMassagistType(massagistType: String) {
        binding.tvMassagistType.text = massagistType
    }

    override fun setMassagistNumber(massagistNumber: String) {
        binding.tvMassagistNumber.text = massagistNumber
    }

    override fun setMassagistWorkYears(workYears: String) {
        binding.tvMassagistWorkYears.text = workYears
    }

    override fun setMassagistSex(massagistSex: String) {
        binding.tvMassagistSex.text = massagistSex
    }

    override fun setMassagistSimilarity(massagistSimilarity: String) {
        binding.tvMassagistSimilarity.text = massagistSimilarity
    }

    override fun setMassagistNativePlace(massagistNativePlace: String) {
        binding.tvMassagistNativePlace.text = massagistNativePlace
    }

    override fun setMassagistShop(massagistNativeShop: String) {
        binding.tvMassagistShop.text = massagistNativeShop
    }

    override fun setMassagistSelfIntroduction(massagistSelfIntroduction: String) {
        binding.etMassagistSelfIntroduction.setText(massagistSelfIntroduction)
    }

    /**
     * The text is trimmed, so an introduction that contains only spaces is returned as an empty
     * string.
     */
    override fun getMassagistSelfIntroduction(): String =
        binding.etMassagistSelfIntroduction.text.toString().trim()


    override fun isChangeOrderCity(): Boolean = isChangeOrderCity

    override fun setAuditFailureIcons(
        isShowAvatarAuditFailedIcon: Boolean,
        isShowHealthCertificateAuditFailedIcon: Boolean,
        isShowMassageCertificateFailureIcon: Boolean,
    ) {
        // Each icon is toggled on its own. gone removes the icon from the layout rather than just
        // hiding it.
        if (isShowAvatarAuditFailedIcon) {
            binding.ivAvatarAuditFailedIcon.visible()
        } else {
            binding.ivAvatarAuditFailedIcon.gone()
        }
        if (isShowHealthCertificateAuditFailedIcon) {
            binding.ivHealthCertificateAuditFailedIcon.visible()
        } else {
            binding.ivHealthCertificateAuditFailedIcon.gone()
        }
        if (isShowMassageCertificateFailureIcon) {
            binding.ivMassageCertificateAuditFailedIcon.visible()
        } else {
            binding.ivMassageCertificateAuditFailedIcon.gone()
        }
    }

    /**
     * 显示选择接单距离 dialog
     */
    private fun showOrderDistance() {
        // The preselected row is found by matching the cached text. For example, an empty
        // orderDistance gives indexOf -1, which takeIf turns into null, so the dialog opens on row
        // 0.
        DialogUtils.showLoopViewBottomSheetDialog(
            context = context,
            list = orderDistanceList,
            title = resIdToString(R.string.select_order_distance_tips),
            loopViewSelectPosition = orderDistanceList.indexOf(orderDistance).takeIf { it != -1 } ?: 0
        ) { selectedItem, _ ->
            binding.tvMassagistOrderDistance.text = selectedItem
            // The chosen text is stored directly, unlike the other two pickers, which store an id
            // looked up by index.
            orderDistance = selectedItem
        }
    }

    /**
     * 显示选择日间费用类型 dialog
     */
    private fun showDaytimeFareTypeDialog() {

        // The index stays 0 when no entry's id matches, for example while daytimeFareTypeId is
        // still empty. The loop does not stop at a match, so if ids repeat, the last matching
        // index wins.
        var defaultSelectedIndex = 0
        val dataList = ArrayList<String>().apply {
            daytimeFareTypeList.forEachIndexed { index, data ->
                if (daytimeFareTypeId == data.id) {
                    defaultSelectedIndex = index
                }
                add(data.daytimeFareTypeName)
            }
        }

        // Seven rows are visible at once inside a 180dp loop view, starting at the index worked
        // out above.
        DialogUtils.showLoopViewBottomSheetDialog(
            context = context,
            list = dataList,
            title = resIdToString(R.string.select_daytime_fare_type_tips),
            loopViewHeight = dimenResToInt(R.dimen.dp_180),
            loopViewSelectVisibleCount = 7,
            loopViewSelectPosition = defaultSelectedIndex,
        ) { selectedItem, index ->
            val daytimeFareTypeBean = daytimeFareTypeList[index]
            // The dialog's index maps straight back into daytimeFareTypeList, because dataList was
            // filled in the same order with one name per entry.
            binding.tvMassagistDaytimeFareType.text = selectedItem
            daytimeFareTypeId = daytimeFareTypeBean.id
        }

    }

    /**
     * 显示选择服务项目 dialog
     */
    private fun showServiceTypeDialog() {

        // The preselection works exactly as in the fare-type dialog: index 0 unless an entry's id
        // equals serviceTypeId, and the last match wins.
        var defaultSelectedIndex = 0
        val dataList = ArrayList<String>().apply {
            serviceTypeList.forEachIndexed { index, data ->
                if (serviceTypeId == data.id) {
                    defaultSelectedIndex = index
                }
                add(data.serviceTypeName)
            }
        }

        DialogUtils.showLoopViewBottomSheetDialog(
            context = context,
            list = dataList,
            title = resIdToString(R.string.select_service_type_tips),
            loopViewHeight = dimenResToInt(R.dimen.dp_180),
            loopViewSelectVisibleCount = 7,
            loopViewSelectPosition = defaultSelectedIndex
        ) { selectedItem, index ->
            val serviceTypeBean = serviceTypeList[index]
            binding.tvMassagistServiceType.text = selectedItem
            // Only the id is cached. The name lives in the label, and getMassagistServiceTypeId
            // returns this id.
            serviceTypeId = serviceTypeBean.id

        }
    }

}
