/*
 * Lets the user replace the bound phone number in two steps. In the first step, a code is
 * requested for the new number and a 60-second countdown disables resending. In the second step,
 * the typed code is checked locally against the code the presenter returned, and after the user
 * confirms a dialog the presenter is asked to change the binding. The loading dialog is shown
 * before each request and dismissed in getCodeSucceed, changeBindPhoneSucceed or onError. On
 * success the user is logged out and LoginActivity is opened, and which activities are then closed
 * depends on start_source.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bradano.common.base.ActivityManager
import com.bradano.common.newcode.utils.DialogUtils
import com.bradano.common.newcode.utils.MLogger
import com.bradano.common.weiget.LoadingDialog
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.activity.LoginActivity
import com.bradano.thirtyminTechnician.businessmodule.base.BaseMvpActivity
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.VerifyBindingBean
import com.bradano.thirtyminTechnician.businessmodule.personaldata.presenter.ChangeBindingPhonePresenter
import com.bradano.thirtyminTechnician.businessmodule.personaldata.view.ChangeBindingPhoneView
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil

/**
 * 修改绑定手机号页面
 */
class ChangeBindingPhoneActivity : BaseMvpActivity<ChangeBindingPhonePresenter>(),
    ChangeBindingPhoneView {

    /**
     * Set to true only in getCodeSucceed; the modify button refuses to continue until then.
     */
    var isGetCode = false
    /**
     * Created in onInitView, which must run before any listener calls show() on it.
     */
    lateinit var mLoadingDialog: LoadingDialog
    /**
     * The old number from the "phone" extra; it is sent as the current number in changeBindPhone.
     */
    var mPhone = ""
    private var mSource = ""
    /**
     * Taken from the "code" extra and passed to changeBindPhone as the old code.
     */
    var mOldCode = ""
    /**
     * The code returned with getCodeSucceed; the modify button compares the typed code with this
     * value.
     */
    var mCode = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_change_binding_phone_activity
    }

    override fun getP(): ChangeBindingPhonePresenter {
        val presenter = ChangeBindingPhonePresenter()
        // Setting the view here is what routes the presenter's callbacks to this activity.
        presenter.view = this
        return presenter
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        mLoadingDialog = DialogUtils.loadingDialog(this)
    }

    override fun onInitData() {
        super.onInitData()
        mPhone = intent.getStringExtra("phone")
        mSource = intent.getStringExtra("start_source")
        MLogger.d("source = $mSource")
        mOldCode = intent.getStringExtra("code")
        // 60000 ms in steps of 1000 ms gives a 60-second countdown that ticks once per second; it
        // only starts in getCodeSucceed.
        mTimeCount = TimeCount(60000, 1000)
    }

    override fun addListener() {
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            back()
        }
        findViewById<AppCompatTextView>(R.id.tv_get_code).setOnClickListener {
            val phone = findViewById<AppCompatEditText>(R.id.et_new_phone).text.toString().trim()
            if (phone.isEmpty()) {
                showToast(getString(R.string.new_phone_tips))
                return@setOnClickListener
            }
            // Only a minimum length is checked: input of ten characters is rejected here, but
            // longer input is accepted.
            if (phone.length < 11) {
                showToast(getString(R.string.input_right_phone_tips))
                return@setOnClickListener
            }
            mLoadingDialog.show()
            mPresenter.getPhoneCode(phone)
        }
        findViewById<AppCompatButton>(R.id.bnt_modification).setOnClickListener {
            val newPhone = findViewById<AppCompatEditText>(R.id.et_new_phone).text.toString().trim()
            val code = findViewById<AppCompatEditText>(R.id.et_code).text.toString().trim()
            if (newPhone.isEmpty()) {
                showToast(getString(R.string.new_phone_tips))
                return@setOnClickListener
            }
            if (newPhone.length < 11) {
                showToast(getString(R.string.input_right_phone_tips))
                return@setOnClickListener
            }
            if (code.isEmpty()) {
                showToast(getString(R.string.verification_code_tips))
                return@setOnClickListener
            }
            // The checks run in a fixed order: empty number, short number, empty code, no code
            // requested yet, and then a wrong code. The first failing check decides which message
            // is shown.
            if (!isGetCode) {
                showToast(R.string.please_get_code)
                return@setOnClickListener
            }
            if (code != mCode) {
                showToast(R.string.code_error)
                return@setOnClickListener
            }
            // The change request is sent only after the user confirms this dialog.
            DialogUtils.showDefaultDialog(mContext, "您确定修改绑定手机号吗？") {
                mLoadingDialog.show()
                val userId = TechnicianLoginUtil.getUserId(mContext)
                // Both the old number and the new number are sent, together with the old code and
                // the new code.
                mPresenter.changeBindPhone(userId, mOldCode, mPhone, newPhone, code)
            }
        }
    }

    /**
     * 操作方法
     */

    private lateinit var mTimeCount: TimeCount

    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            findViewById<AppCompatTextView>(R.id.tv_get_code).isClickable = false
            // Integer division drops the fraction, so 59400 ms left shows as "59s" followed by the
            // retransmit text.
            val time = millisUntilFinished / 1000
            val text = "${time}s" + getString(R.string.retransmit)
            findViewById<AppCompatTextView>(R.id.tv_get_code).text = text
        }

        /**
         * When the countdown ends, the label becomes clickable again so the user can request a new
         * code.
         */
        override fun onFinish() {
            findViewById<AppCompatTextView>(R.id.tv_get_code).isClickable = true
            findViewById<AppCompatTextView>(R.id.tv_get_code).setText(R.string.retrieves_verification_code)
        }

    }

    /**
     * 回调方法
     */


    override fun getCodeSucceed(bean: VerifyBindingBean?) {
        mLoadingDialog.dismiss()
        isGetCode = true
        mCode = bean?.code!!
        showToast(R.string.send_success)
        // The countdown starts only after the code is sent, so a failed request leaves the label
        // clickable.
        mTimeCount.start()
    }

    override fun changeBindPhoneSucceed() {
        mLoadingDialog.dismiss()
        showToast(R.string.modification_success)
        // The user is logged out before LoginActivity is started, and start_source is passed on in
        // the bundle.
        TechnicianLoginUtil.Logout(mContext)
        val intent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putString("start_source", mSource)
        intent.putExtras(bundle)
        startActivity(intent)
        // When start_source is "Technician", every activity is finished. Otherwise only the three
        // activities named below are removed, and then this activity finishes.
        if ("Technician" == mSource) {
            ActivityManager.getInstance().finishAllActivity()
        } else {
            ActivityManager.getInstance().RemoveActivityForName("MassagerMainNewActivity")
            ActivityManager.getInstance().RemoveActivityForName("LookPersonInfoActivity")
            ActivityManager.getInstance().RemoveActivityForName("BindingPhoneActivity")
            finish()
        }
    }

    /**
     * Dismisses the dialog and shows the message. isGetCode is left as it was, so a code fetched
     * earlier stays valid.
     */
    override fun onError(code: Int, msg: String) {
        mLoadingDialog.dismiss()
        showToast(msg)
    }

    override fun onDestroy() {
        // The timer may not exist if the activity is destroyed before onInitData runs; cancelling
        // it stops ticks from touching views after destroy.
        if (::mTimeCount.isInitialized) {
            mTimeCount.cancel()
        }
        super.onDestroy()
    }
}
