/*
 * Lets the user replace the bound phone number. The launching screen passes the old phone and code
 * in a "data" bundle. The new number is sent to MassagistCaptchaActivity for verification, and an
 * OK result starts a 60-second countdown that locks the get-code label. The confirm button hands
 * off to the presenter, which reads the old and new values and the getCode flag back through this
 * view's getters. The timer is created in initData and cancelled in onDestroy.
 */
package com.zenrinex.massagist.ui.home.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityChangeBindingPhoneMBinding
import com.zenrinex.massagist.ui.home.presenter.ChangeBindingPhonePresenter
import com.zenrinex.massagist.ui.home.view.ChangeBindingPhoneView
import com.zenrinex.massagist.ui.login.activity.MassagistCaptchaActivity

class ChangeBindingPhoneActivity :
    BaseMvpActivity<ChangeBindingPhonePresenter, ActivityChangeBindingPhoneMBinding>(),
    ChangeBindingPhoneView {

    /**
     * Null until initData runs and again after onDestroy, so every use goes through a safe call.
     */
    private var timeCount: TimeCount? = null
    private var oldPhone = ""
    private var oldCode = ""
    /**
     * Becomes true only after the captcha screen returns RESULT_OK and stays true for the rest of
     * the activity; the presenter reads it through isGetCode.
     */
    private var getCode = false

    override fun getViewBinding(): ActivityChangeBindingPhoneMBinding =
        ActivityChangeBindingPhoneMBinding.inflate(layoutInflater)

    override fun setTitle(): Int = R.string.change_binding_phone

    override fun getPresenter(): ChangeBindingPhonePresenter =
        ChangeBindingPhonePresenter().also {
            it.setView(this)
        }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // 60000 ms total with 1000 ms ticks gives roughly one label update per second for a
        // minute.
        timeCount = TimeCount(60000, 1000)
        // A missing bundle, or a blank phone or code inside it, shows the error dialog; when the
        // bundle is missing both fields stay "".
        intent.getBundleExtra("data")?.let {
            oldPhone = it.getString("phone", "")
            oldCode = it.getString("code", "")
            if (oldPhone.isBlank() || oldCode.isBlank()) {
                showErrorTipsDialog()
            }
        } ?: showErrorTipsDialog()
    }

    override fun addListener() {
        setOnClickListener(binding.tvGetVerificationCode, binding.bntConfirmModification, listener = this)
    }

    override fun onViewClick(viewId: Int?) {
        when (viewId) {
            R.id.tv_get_verification_code -> getNewPhone().let {
                // A blank number shows a toast and returns from onViewClick, so nothing is
                // launched.
                if (it.isBlank()) {
                    showToast(R.string.new_phone_tips)
                    return
                }
                // Only the length is checked, not the characters: "1380013800" (10 chars) gets the
                // format toast, and any 11-character string goes on to the captcha screen.
                if (it.length == 11) {
                    //获取验证码
                    val bundle = Bundle()
                    bundle.putString("phone", it)
                    // The result comes back to the launcher declared below, not to
                    // onActivityResult.
                    startToActivityForResult(
                        MassagistCaptchaActivity::class.java,
                        startMassagistCaptchaActivityForResult,
                        bundle
                    )
                } else {
                    showToast(R.string.phone_right_tips)
                }
            }

            R.id.bnt_confirm_modification -> {
                // All validation happens in the presenter, using the getters below.
                getActivityPresenter().changeBindingPhone()
            }
        }
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity is started, as the Activity Result API requires. A cancelled or failed captcha
     * leaves getCode and the timer unchanged.
     */
    private val startMassagistCaptchaActivityForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (RESULT_OK == result.resultCode) {
                showToast(R.string.verification_code_succeed)
                getCode = true
                timeCount?.start()
            }
        }

    //获取验证码时间计时器
    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Clickability is reset on every tick, so the label stays locked for the whole
            // countdown.
            binding.tvGetVerificationCode.isClickable = false
            // Integer division drops the fraction: 45500 ms left shows as 45.
            val str = (millisUntilFinished / 1000).toString() + getString(R.string.second_regain)
            binding.tvGetVerificationCode.text = str
        }

        override fun onFinish() {
            // Unlocks the label so the user can request a code again.
            binding.tvGetVerificationCode.isClickable = true
            binding.tvGetVerificationCode.setText(R.string.click_regain)
        }
    }

    override fun getOldPhone(): String = oldPhone

    override fun getOldVerificationCode(): String = oldCode

    override fun getNewPhone(): String = binding.etNewPhone.text.toString().trim()

    override fun getNewVerificationCode(): String = binding.etVerificationCode.text.toString().trim()

    override fun isGetCode(): Boolean = getCode

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from writing to the binding of a destroyed activity.
        timeCount?.cancel()
        timeCount = null
    }
}
