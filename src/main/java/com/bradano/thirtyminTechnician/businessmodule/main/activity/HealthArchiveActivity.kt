/*
 * Collects a technician's daily health record (body temperature, health-code status and contact
 * status) and submits it through HealthArchivePresenter. The temperature comes from a
 * ChooseTemperaturePopWin. The two status pairs are radio-like toggles that store "1" or "2".
 * Submitting reports back through uploadSucceed or onError, which close the loading dialog.
 * isCanBack is set once from the launching bundle. It decides whether leaving returns to the
 * previous page or restarts MassagerMainNewActivity, and which success message is shown.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.widget.Toast

import com.bradano.common.base.ActivityManager
import com.bradano.common.newcode.utils.DialogUtils
import com.bradano.common.weiget.LoadingDialog
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.bean.RefreshDataBean
import com.bradano.thirtyminTechnician.businessmodule.base.BaseMvpActivity
import com.bradano.thirtyminTechnician.businessmodule.main.presenter.HealthArchivePresenter
import com.bradano.thirtyminTechnician.businessmodule.main.view.HealthArchiveView
import com.bradano.thirtyminTechnician.businessmodule.widget.ChooseTemperaturePopWin
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_health_archive.*

import org.greenrobot.eventbus.EventBus

class HealthArchiveActivity : BaseMvpActivity<HealthArchivePresenter>(), HealthArchiveView {

    private lateinit var mLoadingDialog: LoadingDialog
    private lateinit var mChooseTemperaturePopWin: ChooseTemperaturePopWin

    /**
     * Stays empty until a temperature is picked in the popup, and submit refuses to upload while
     * it is empty.
     */
    private var mTemperature = ""
    /**
     * Holds "1" for the normal option and "2" for the other. These defaults match the selection
     * that onInitData draws through selectCodeStatus(true) and selectContactStatus(true).
     */
    private var mCodeStatus = "1"
    private var mContactStatus = "1"

    /**
     * Cleared only in onInitData when the bundle carries a non-blank type. It then routes backTo
     * and the success message in uploadSucceed.
     */
    private var isCanBack = true

    override fun getLayoutId(): Int {
        return R.layout.activity_health_archive
    }

    /**
     * The presenter is given this activity as its view, so its results arrive in uploadSucceed and
     * onError.
     */
    override fun getP(): HealthArchivePresenter {
        val p = HealthArchivePresenter()
        p.setView(this)
        return p
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        mLoadingDialog = DialogUtils.loadingDialog(mContext)
    }

    @SuppressLint("SimpleDateFormat")
    override fun onInitData() {
        super.onInitData()
        // The popup callback hands back both the text to display and the raw value that is sent on
        // submit.
        mChooseTemperaturePopWin = ChooseTemperaturePopWin(this) {
            tv_temperature.text = it.temperatureText
            mTemperature = it.temperature
        }

        // Shows the device time at the moment the page opens; it is not updated later.
        val timeStr = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
        tv_update_time.text = timeStr
        selectCodeStatus(true)
        selectContactStatus(true)

        val bundle = intent.getBundleExtra("data")
        if (bundle != null) {
            val type = bundle.getString("type", "")
            // A given type means the page was opened as a required step, so leaving returns to the main page
            if (!type.isNullOrBlank()) {
                isCanBack = false
                if (type == "avatar") {
                    DialogUtils.showDefaultConfirmDialog(mContext, "请完成健康档案上传！")
                }
            }
        }
    }

    /**
     * Posts RefreshDataBean so that subscribers can reload, then leaves through back() in both
     * modes.
     */
    override fun uploadSucceed() {
        mLoadingDialog.dismiss()
        EventBus.getDefault().post(RefreshDataBean())
        if (isCanBack) {
            showToast(getString(R.string.update_succeed))
        } else {
            Toast.makeText(mContext, "已完成基础资料上传，请等待管理员审核！", Toast.LENGTH_LONG).show()
        }
        back()
    }

    override fun onError(code: Int, msg: String) {
        mLoadingDialog.dismiss()
        showToast(msg)
    }

    override fun addListener() {
        iv_back.setOnClickListener { backTo() }

        tv_temperature.setOnClickListener { mChooseTemperaturePopWin.showAtLocation(ll_mian, Gravity.BOTTOM, 0, 0) }

        bnt_submit.setOnClickListener {
            // For example, if no temperature was picked, mTemperature is "", so only the reminder
            // toast shows and nothing is uploaded.
            if (mTemperature.isNotEmpty()) {
                mPresenter.uploadHealthArchive(
                    TechnicianLoginUtil.getUserId(mContext),
                    mTemperature, mCodeStatus, mContactStatus
                )
            } else
                showToast(getString(R.string.please_click_select_temperature))

        }

        cl_health_code_normal.setOnClickListener { selectCodeStatus(true) }
        cl_health_code_abnormal.setOnClickListener { selectCodeStatus(false) }
        cl_non_contact.setOnClickListener { selectContactStatus(true) }
        cl_contact_with.setOnClickListener { selectContactStatus(false) }
    }

    /**
     * Keeps exactly one icon of the pair selected. For example, selectCodeStatus(false) stores
     * "2", marks the abnormal icon as selected and clears the normal one.
     */
    private fun selectCodeStatus(isNormal: Boolean) {
        mCodeStatus = if (isNormal) "1" else "2"
        iv_health_code_normal.setImageResource(if (isNormal) R.mipmap.ic_select else R.mipmap.ic_un_select)
        iv_health_code_abnormal.setImageResource(if (!isNormal) R.mipmap.ic_select else R.mipmap.ic_un_select)
    }

    private fun selectContactStatus(isNormal: Boolean) {
        mContactStatus = if (isNormal) "1" else "2"
        iv_non_contact.setImageResource(if (isNormal) R.mipmap.ic_select else R.mipmap.ic_un_select)
        iv_contact_with.setImageResource(if (!isNormal) R.mipmap.ic_select else R.mipmap.ic_un_select)
    }

    /**
     * The back key is routed to backTo, so the required-step mode also applies to the hardware
     * back button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backTo()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * In required-step mode, any tracked MassagerMainNewActivity is removed by its simple name
     * first. A fresh one is then opened and this page finishes, so the user does not land on a
     * stale main screen.
     */
    private fun backTo() {
        if (isCanBack)
            back()
        else {
            ActivityManager.getInstance()
                .RemoveActivityForName(MassagerMainNewActivity::class.java.simpleName)
            openActivity(MassagerMainNewActivity::class.java)
            finish()
        }
    }
}
