/*
 * Edits a health archive made of a temperature, a health-code status and a contact status, with
 * status values held as "1" or "2". On start and on retry, the presenter loads the current archive
 * and fills the form through the setters. It later reads the form back through the getters when
 * the submit button is pressed. When the activity is launched with a "data" bundle, canNormalBack
 * turns false and back() posts a HomeRefreshEvent before leaving.
 */
package com.zenrinex.massagist.ui.home.activity

import android.os.Bundle
import com.bradano.common.extension.dimenResToInt
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.sendMessageEvent
import com.bradano.common.extension.setOnClickListener
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityHealthArchiveMBinding
import com.zenrinex.massagist.event.HomeRefreshEvent
import com.zenrinex.massagist.ui.home.presenter.HealthArchivePresenter
import com.zenrinex.massagist.ui.home.view.HealthArchiveView
import com.zenrinex.massagist.utils.DataGenerator
import com.zenrinex.massagist.utils.DialogUtils

/**
 * 健康档案
 */
class HealthArchiveActivity : BaseMvpActivity<HealthArchivePresenter, ActivityHealthArchiveMBinding>(), HealthArchiveView {

    /**
     * Exposed through isCanNormalBack and also checked in back() to decide whether
     * HomeRefreshEvent is sent.
     */
    private var canNormalBack = true //是否允许正常返回

    /**
     * The dialog shows temperatureStringList but reads the chosen bean from temperatureList by the
     * same index, so both lists must keep the same order and length.
     */
    private val temperatureList = DataGenerator.getTemperatureList()
    private val temperatureStringList = DataGenerator.getTemperatureStringList()

    /**
     * Stays empty until the user picks a value or the presenter calls setTemperature.
     */
    private var temperature = ""
    /**
     * Both statuses default to "1", the normal and non-contact branch of the select methods.
     */
    private var codeStatus = "1"
    private var contactStatus = "1"

    override fun getViewBinding(): ActivityHealthArchiveMBinding {
        return ActivityHealthArchiveMBinding.inflate(layoutInflater)
    }

    override fun setTitle() = R.string.health_archive

    override fun getPresenter(): HealthArchivePresenter {
        return HealthArchivePresenter().also { it.setView(this) }
    }

    override fun initData() {
        if (intent.getBundleExtra("data") != null) {
            canNormalBack = false
        }
        activityPresenter.getHealthArchive()
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun addListener() {
        // Retrying from the status view repeats the same load as initData.
        binding.multipleStatusView.setOnRetryClickListener {
            activityPresenter.getHealthArchive()
        }
        setOnClickListener(
            binding.tvTemperature,
            binding.clHealthCodeNormal,
            binding.clHealthCodeAbnormal,
            binding.clNonContact,
            binding.clContactWith,
            binding.bntSubmit,
            listener = this
        )
    }

    override fun onViewClick(viewId: Int?) {
        when (viewId) {
            R.id.tv_temperature -> showSelectTemperatureDialog() //选择体温
            R.id.cl_health_code_normal -> selectCodeStatus(true)
            R.id.cl_health_code_abnormal -> selectCodeStatus(false)
            R.id.cl_non_contact -> selectContactStatus(true)
            R.id.cl_contact_with -> selectContactStatus(false)
            R.id.bnt_submit -> activityPresenter.uploadHealthArchive()
        }
    }

    /**
     * 选择健康码状态
     */
    private fun selectCodeStatus(isNormal:Boolean){
        // Both icons are updated on each call, so exactly one option of the pair shows as
        // selected.
        codeStatus = if (isNormal) "1" else "2"
        binding.ivHealthCodeNormal.setImageResource(if (isNormal) R.mipmap.ic_massagist_circle_select_selected_m else R.mipmap.ic_massagist_circle_select_normal)
        binding.ivHealthCodeAbnormal.setImageResource(if (!isNormal) R.mipmap.ic_massagist_circle_select_selected_m else R.mipmap.ic_massagist_circle_select_normal)
    }

    /**
     * 选择无接触好接触
     */
    private fun selectContactStatus(isNonContact:Boolean){
        // "1" means non-contact and "2" means contact. Both icons are refreshed together so the
        // pair stays exclusive.
        contactStatus = if (isNonContact) "1" else "2"
        binding.ivNonContact.setImageResource(if (isNonContact) R.mipmap.ic_massagist_circle_select_selected_m else R.mipmap.ic_massagist_circle_select_normal)
        binding.ivContactWith.setImageResource(if (!isNonContact) R.mipmap.ic_massagist_circle_select_selected_m else R.mipmap.ic_massagist_circle_select_normal)
    }

    /**
     * 显示选择体温Dialog
     */
    private fun showSelectTemperatureDialog() {
        // The dialog preselects by looking up the text currently shown. An unmatched text, such as
        // an empty label, falls back to index 4.
        var temperatureIndex = temperatureStringList.indexOf(binding.tvTemperature.text.toString())
        if (temperatureIndex == -1) {
            temperatureIndex = 4
        }
        // The picker is dp_200 tall and shows 7 rows at a time.
        DialogUtils.showLoopViewBottomSheetDialog(
            context,
            temperatureStringList,
            resIdToString(R.string.select_temperature_tips),
            false,
            dimenResToInt(R.dimen.dp_200),
            loopViewSelectPosition = temperatureIndex,
            loopViewSelectVisibleCount = 7
        ) { selectString, i ->
            val massagistTemperatureBean = temperatureList[i]
            binding.tvTemperature.text = selectString
            // Stores the bean's temperature field, not the displayed string.
            temperature = massagistTemperatureBean.temperature
        }
    }

    override fun getMultipleStatusView() = binding.multipleStatusView

    override fun isCanNormalBack() = canNormalBack

    override fun getTemperature() = temperature

    override fun setTemperature(temperature: String) {
        // The label gets "℃" appended while the raw value is stored. For example, "36.5" shows as
        // "36.5℃" and is stored as "36.5". The dialog can then preselect it only if the string
        // list holds exactly that text.
        binding.tvTemperature.text = temperature + "℃"
        this.temperature = temperature
    }

    override fun getCodeStatus() = this.codeStatus

    override fun setCodeStatus(codeStatus: String) {
        // Any value other than "1", such as "2" or an empty string, selects the abnormal option.
        selectCodeStatus("1" == codeStatus)
    }

    override fun getContactStatus() = this.contactStatus

    override fun setContactStatus(contactStatus: String) {
        // Any value other than "1" selects the contact option.
        selectContactStatus("1" == contactStatus)
    }

    override fun setUpdateTime(updateTime: String) {
        binding.tvUpdateTime.text = updateTime
    }

    override fun back() {
        if (!canNormalBack) {
            // The event is posted before super.back(), so the refresh is requested even as this
            // screen closes.
            sendMessageEvent(HomeRefreshEvent())
        }
        super.back()
    }
}
