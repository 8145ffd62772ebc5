/*
 * Shows the account-creation screen for the phone number passed in the launch bundle, and gathers
 * a verification code and a password for the presenter. Missing or blank input in the launch
 * bundle brings up the error dialog. The get-code button opens MassagistCaptchaActivity for a
 * result. Only a successful result starts a 60-second countdown, which locks that button and shows
 * the seconds left. The create button hands off to the presenter, which reads the typed values
 * back through the view getters. The timer is built in initData and cancelled in onDestroy, and
 * every exit through back() asks for confirmation first.
 */
package com.zenrinex.massagist.ui.home.activity

import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.result.contract.ActivityResultContracts
import com.bradano.common.extension.getTextString
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityCreateAdwAccountBinding
import com.zenrinex.massagist.ui.home.presenter.CreateADWAccountPresenter
import com.zenrinex.massagist.ui.home.view.CreateADWAccountView
import com.zenrinex.massagist.ui.login.activity.MassagistCaptchaActivity
import com.zenrinex.massagist.utils.DialogUtils

/**
 * 创建ADW账号
 */
class CreateADWAccountActivity : BaseMvpActivity<CreateADWAccountPresenter, ActivityCreateAdwAccountBinding>(), CreateADWAccountView {

    /**
     * Stays null until initData runs and again after onDestroy, so the safe calls on it do nothing
     * outside that window.
     */
    private var timeCount: TimeCount? = null

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val startSafetyVerificationActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled or failed check leaves the button and its label unchanged.
            if (RESULT_OK == it.resultCode) {
                showToast(R.string.verification_code_succeed)
                //开启倒计时
                timeCount?.start()
            }
        }

    override fun getViewBinding() = ActivityCreateAdwAccountBinding.inflate(layoutInflater)

    override fun setTitle() = R.string.create_adw_account

    override fun getPresenter() = CreateADWAccountPresenter().also { it.setView(this) }

    override fun initData() {
        val dataBundle = intent.getBundleExtra("data")
        if (dataBundle != null) {
            val phone = dataBundle.getString("phone", "")
            if (phone.isNotBlank()) {
                binding.tvMassagistAccount.text = resIdToString(R.string.account_colon) + phone
            } else {
                showErrorTipsDialog()
            }
        } else {
            showErrorTipsDialog()
        }
        // 60,000 ms in total with a tick every 1,000 ms. It is created even on the error path, so
        // the field is set whenever initData has run.
        timeCount = TimeCount(1 * 60 * 1000L, 1000L)//倒计时
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun addListener() {
        super.addListener()
        setOnClickListener(
            binding.tvGetCode,
            binding.bntCreateAccount,
            binding.tvNoCreateAccount,
            listener = this
        )
    }

    override fun onViewClick(viewId: Int?) {
        when (viewId) {
            R.id.tv_get_code -> startToActivityForResult(MassagistCaptchaActivity::class.java, startSafetyVerificationActivityForResult)
            // The presenter gets the inputs from getVerificationCode and getPassword rather than
            // as arguments.
            R.id.bnt_create_account -> activityPresenter.createADWAccount()
            R.id.tv_no_create_account -> back()
        }
    }

    override fun getVerificationCode() = getTextString(binding.etVerificationCode)

    override fun getPassword() = getTextString(binding.etPassword)

    /**
     * The no-create button also routes here, so every exit through back() shows the quit prompt.
     * The dialog cannot be dismissed, and super.back() runs only in its confirm callback.
     */
    override fun back() {
        DialogUtils.showNormalDialog(context, resIdToString(R.string.create_adw_account_quit), isCancelable = false) {
            super.back()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from touching the binding of a destroyed activity.
        timeCount?.cancel()
        timeCount = null
    }

    /**
     * Declared inner so the callbacks can reach binding and getString of the enclosing activity.
     */
    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {//计时过程
            binding.tvGetCode.isClickable = false
            // Integer division truncates, so 45,300 ms left shows "45" followed by the
            // second_regain text.
            val time = (millisUntilFinished / 1000).toString() + getString(R.string.second_regain)
            binding.tvGetCode.text = time
        }

        override fun onFinish() {//计时完成
            // Makes the button clickable again so the user can request a new code.
            binding.tvGetCode.isClickable = true
            binding.tvGetCode.setText(R.string.click_regain)
        }
    }
}
