/*
 * Change-password screen: it checks the two new-password fields, opens MassagistCaptchaActivity
 * for a safety check, and on a RESULT_OK return marks a code as requested and starts a 60-second
 * countdown on the get-code button. Submitting is handed to ChangePasswordPresenter, which gets
 * this activity as its view; the trimmed field texts and isGetCode are what the view overrides
 * expose. The countdown timer is created in initData and cancelled in onDestroy.
 */
package com.zenrinex.massagist.ui.mine.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts

import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityChangePasswordMBinding
import com.zenrinex.massagist.ui.login.activity.MassagistCaptchaActivity
import com.zenrinex.massagist.ui.mine.presenter.ChangePasswordPresenter
import com.zenrinex.massagist.ui.mine.view.ChangePasswordView

class ChangePasswordActivity : BaseMvpActivity<ChangePasswordPresenter, ActivityChangePasswordMBinding>(),
    ChangePasswordView {

    /**
     * Each getter trims, so a field holding only spaces reads as empty.
     */
    override fun getNewPasswordText(): String =
        binding.etNewPassword.text.toString().trim()
    override fun getConfirmPasswordText(): String =
        binding.etConfirmPassword.text.toString().trim()
    override fun getVerificationCodeText(): String =
        binding.etVerificationCode.text.toString().trim()
    /**
     * Becomes true only after a RESULT_OK from the captcha screen and is never reset to false in
     * this class, even after the countdown ends.
     */
    override val isGetCode: Boolean
        get() = getCode

    private var getCode = false
    private var timeCount: TimeCount? = null

    private val clickListener by lazy {
        View.OnClickListener {
            when (it.id) {
                R.id.tv_get_verification_code -> {
                    // The check order decides which toast shows: blank new password, then a
                    // trimmed length outside 6..15, then blank confirmation, then mismatch. For
                    // example, "abc12" (5 chars) stops at the length check. Any failure returns
                    // without opening the captcha screen.
                    getNewPasswordText().also { newPassword ->
                        getConfirmPasswordText().also { confirmPassword ->
                            when {
                                newPassword!!.isBlank() -> {
                                    showToast(R.string.new_password_tips)
                                    return@OnClickListener
                                }
                                newPassword.length !in 6..15 -> {
                                    showToast(R.string.password_length_tips)
                                    return@OnClickListener
                                }
                                confirmPassword!!.isBlank() -> {
                                    showToast(R.string.confirm_password_tips)
                                    return@OnClickListener
                                }
                                newPassword != confirmPassword -> {
                                    showToast(R.string.entered_passwords_differ)
                                    return@OnClickListener
                                }
                            }
                        }
                    }
                    // Reached only when every check passes; the countdown starts in the result
                    // callback, not here.
                    startToActivityForResult(MassagistCaptchaActivity::class.java, startSafetyVerificationActivityForResult)
                }
                R.id.bnt_submit -> {
                    // No field checks run on this path in this class.
                    activityPresenter.changePassword()
                }
            }
        }
    }

    /**
     * 安全验证页回调
     */
    private val startSafetyVerificationActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A cancelled or failed check leaves getCode and the timer unchanged.
            if (RESULT_OK == it.resultCode) {
                //开始验证码倒计时
                showToast(R.string.verification_code_succeed)
                getCode = true
                // The ?. skips the start when timeCount is null, which it is after onDestroy.
                timeCount?.start()
            }
        }

    override fun getViewBinding(): ActivityChangePasswordMBinding {
        return ActivityChangePasswordMBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): ChangePasswordPresenter = ChangePasswordPresenter().also { it.setView(this) }

    override fun initData() {
        // 60000 ms with 1000 ms ticks counts down from about 60 seconds, one onTick per second.
        timeCount = TimeCount(60000, 1000)
    }

    override fun addListener() {
        binding.let {
            setOnClickListener(arrayOf(it.tvGetVerificationCode, it.bntSubmit), clickListener)
        }
    }

    override fun setTitle() = R.string.change_password

    override fun initView(savedInstanceState: Bundle?) { }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops later ticks from writing to a destroyed activity's binding; nulling it
        // turns the result callback's start into a no-op.
        timeCount?.cancel()
        timeCount = null
    }

    /* 自定义倒计时类
     */
    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long)
        : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Every tick makes the button unclickable, so a running countdown blocks new requests
            // until onFinish. For example, 42500 ms left shows 42 followed by the second_regain
            // text.
            binding.tvGetVerificationCode.isClickable = false
            binding.tvGetVerificationCode.text = "${millisUntilFinished / 1000}${getString(R.string.second_regain)}"
        }
        override fun onFinish() {
            // Re-enables the button and resets its label; getCode stays true.
            binding.tvGetVerificationCode.isClickable = true
            binding.tvGetVerificationCode.setText(R.string.click_regain)
        }
    }
}
