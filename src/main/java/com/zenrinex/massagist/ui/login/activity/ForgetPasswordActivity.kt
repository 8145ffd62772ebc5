/*
 * Runs the reset-password screen: the user enters a phone number, which must be 11 characters, and
 * tapping the get-code label opens MassagistCaptchaActivity for a result. A RESULT_OK result sets
 * a flag and starts a 60-second countdown that keeps the label unclickable. Submitting hands off
 * to the presenter, which reads the entered fields and that flag back through this view's
 * properties.
 */
package com.zenrinex.massagist.ui.login.activity

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.bradano.common.extension.getTextString
import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityForgetPasswordMBinding
import com.zenrinex.massagist.ui.login.presenter.ForgetPasswordPresenter
import com.zenrinex.massagist.ui.login.view.ForgetPasswordView

class ForgetPasswordActivity: BaseMvpActivity<ForgetPasswordPresenter, ActivityForgetPasswordMBinding>(), ForgetPasswordView {

    /**
     * Created in initData, then cancelled and cleared in onDestroy, so the timer lives only as
     * long as this screen.
     */
    private var timeCount: TimeCount? = null
    /**
     * Becomes true only after the captcha screen returns RESULT_OK, and nothing sets it back to
     * false.
     */
    private var getCode = false

    override fun getViewBinding(): ActivityForgetPasswordMBinding = ActivityForgetPasswordMBinding.inflate(layoutInflater)

    override fun setTitle(): Int = R.string.forget_password_title

    override fun getPresenter(): ForgetPasswordPresenter =
        ForgetPasswordPresenter().also { it.setView(this) }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        // Counts down 60000 ms in 1000 ms steps, so the label shows about 60 successive second
        // values.
        timeCount = TimeCount(60000, 1000)
    }

    override fun addListener() {
        binding.tvGetVerificationCode.setOnClickListener(clickListener)
        binding.bntSubmit.setOnClickListener(clickListener)
    }

    /**
     * Lazy, so the listener is built on its first use in addListener.
     */
    private val clickListener: View.OnClickListener by lazy {
        View.OnClickListener {
            when (it.id) {
                // 获取验证码
                R.id.tv_get_verification_code -> {
                    massagistAccountText
                        .let { phone ->
                            when {
                                phone.isBlank() -> {
                                    showToast(R.string.massagist_account_tips)
                                }
                                // The length must be exactly 11, so a 7-character entry such as
                                // "1380013" gets the format tip instead.
                                phone.length != 11 -> {
                                    showToast(R.string.massagist_account_right_tips)
                                }
                                else -> {
                                    // The phone number travels under the "phone" key, and the
                                    // outcome arrives in the launcher below.
                                    startToActivityForResult(
                                        MassagistCaptchaActivity::class.java,
                                        startMassagistCaptchaActivityForResult,
                                        Bundle().apply { putString("phone", phone) }
                                    )
                                }
                            }
                        }
                }
                // 提交
                R.id.bnt_submit -> {
                    // Validation is left to the presenter, which reads the entered values through
                    // the properties below.
                    activityPresenter.modificationPassword()
                }
            }
        }
    }

    /** 启动手机验证 */
    private val startMassagistCaptchaActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (Activity.RESULT_OK == result.resultCode) {
            showToast(R.string.verification_code_succeed)
            getCode = true
            // Starts the countdown only after a successful check, so the label can't be tapped
            // again until it ends.
            timeCount?.start()
        }
    }

    /** 手机号码 */
    override val massagistAccountText: String get() = binding.etMassagistAccount.getTextString()

    /** 新密码 */
    override val newPasswordText: String get() = binding.etNewPassword.getTextString()

    /** 再次输入密码 */
    override val confirmPasswordText: String get() = binding.etConfirmPassword.getTextString()

    override val verificationCodeText: String get() = binding.etVerificationCode.getTextString()

    /** 是否已经获取验证码 */
    override val isGetCode: Boolean get() = getCode

    /**
     * 定时器
     */
    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Blocks the label on every tick so the captcha can't be relaunched mid-countdown;
            // onFinish restores it.
            binding.tvGetVerificationCode.isClickable = false
            // Whole seconds come from integer division, e.g. 42500 ms shows "42" followed by the
            // suffix.
            binding.tvGetVerificationCode.text = "${millisUntilFinished / 1000}${getString(R.string.second_regain)}"
        }

        override fun onFinish() {
            binding.tvGetVerificationCode.isClickable = true
            binding.tvGetVerificationCode.setText(R.string.click_regain)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops pending ticks so they don't update the binding after the screen is gone.
        timeCount?.cancel()
        timeCount = null
    }
}
