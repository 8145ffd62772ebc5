/*
 * Password reset screen where the user requests a verification code for a phone number, then
 * submits the code and a new password entered twice. Input is checked locally before
 * ForgetPasswordPresenter is called, and the presenter answers through sendSuccess, modifySuccess
 * or onError. sendSuccess sets isGetCode, which submit requires, and starts TimeCount, which keeps
 * the get-code text disabled during a countdown; onDestroy cancels the timer.
 */
package com.bradano.thirtyminTechnician.businessmodule.login.activity

import android.os.Bundle
import android.os.CountDownTimer
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.base.BaseMvpActivity
import com.bradano.thirtyminTechnician.businessmodule.login.presenter.ForgetPasswordPresenter
import com.bradano.thirtyminTechnician.businessmodule.login.view.ForgetPasswordView

class ForgetPasswordActivity : BaseMvpActivity<ForgetPasswordPresenter>(), ForgetPasswordView {
    /**
     * Set only by sendSuccess and never reset, so after one successful send the submit check
     * passes for the rest of this screen's life.
     */
    private var isGetCode = false
    private lateinit var mTimeCount: TimeCount
    override fun getLayoutId() = R.layout.activity_forget_password

    /**
     * 获取P层
     */
    override fun getP(): ForgetPasswordPresenter = ForgetPasswordPresenter().apply { setView(this@ForgetPasswordActivity) }

    override fun onInitView(savedInstanceState: Bundle?) {
        // 60000 ms in total with a tick every 1000 ms gives the 60-second countdown.
        mTimeCount = TimeCount(60000, 1000)
    }

    override fun sendSuccess() {
        isGetCode = true
        showToast(R.string.send_success)
        // The countdown starts only after the presenter confirms the send, so a failed request
        // leaves the get-code text clickable.
        mTimeCount.start()
    }

    override fun modifySuccess() {
        showToast(R.string.modification_success)
        finish()
    }

    override fun onDestroy() {
        // The guard avoids UninitializedPropertyAccessException if the activity is destroyed
        // before onInitView runs; cancelling stops later ticks from touching views.
        if (::mTimeCount.isInitialized) {
            mTimeCount.cancel()
        }
        super.onDestroy()
    }

    override fun onError(code: Int, msg: String) {
        showToast(msg)
    }

    override fun addListener() {
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(R.id.tv_get_code).setOnClickListener {
            val phone = findViewById<AppCompatEditText>(R.id.et_phone).text.toString().trim()
            when {
                phone.isEmpty() -> showToast(R.string.phone_tips)
                // Only exactly 11 characters requests a code; for example, 10 characters shows
                // please_input_right_phone.
                phone.length == 11 -> mPresenter.getVerificationCode(phone) //获取验证码
                else -> showToast(R.string.please_input_right_phone)
            }

        }

        findViewById<AppCompatButton>(R.id.bnt_modification).setOnClickListener {
            // 修改密码
            val phone = findViewById<AppCompatEditText>(R.id.et_phone).text.toString().trim()
            val code = findViewById<AppCompatEditText>(R.id.et_code).text.toString().trim()
            val newPassword = findViewById<AppCompatEditText>(R.id.et_new_password).text.toString().trim()
            val confirmPassword = findViewById<AppCompatEditText>(R.id.et_confirm_password).text.toString().trim()
            // Checks run top to bottom, and the first one that fails shows its toast and returns.
            // For example, a filled form with a 5-character password and no code sent stops at
            // please_get_code.
            when {
                phone.isEmpty() -> {
                    showToast(R.string.phone_tips)
                    return@setOnClickListener
                }
                phone.length < 11 -> {
                    showToast(R.string.please_input_right_phone)
                    return@setOnClickListener
                }
                code.isEmpty() -> {
                    showToast(R.string.verification_code_tips)
                    return@setOnClickListener
                }
                !isGetCode -> {
                    showToast(R.string.please_get_code)
                    return@setOnClickListener
                }

                newPassword.isEmpty() -> {
                    showToast(R.string.new_password_tips)
                    return@setOnClickListener
                }
                confirmPassword.isEmpty() -> {
                    showToast(R.string.confirm_password_tips)
                    return@setOnClickListener
                }
                // Only newPassword's length is checked; a different confirmPassword is caught by
                // the mismatch check that follows.
                newPassword.length < 6 -> {
                    showToast(R.string.password_to_simple)
                    return@setOnClickListener
                }
                newPassword != confirmPassword -> {
                    showToast(R.string.password_mismatch)
                    return@setOnClickListener
                }
            }
            mPresenter.modificationPassword(phone, code, newPassword, confirmPassword)
        }
    }


    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Clickability is reapplied on each tick. For example, 42999 ms left gives 42999 /
            // 1000 = 42, shown as "42s" followed by the retransmit string.
            findViewById<AppCompatTextView>(R.id.tv_get_code).isClickable = false
            val text = (millisUntilFinished / 1000).toString() + "s" + getString(R.string.retransmit)
            findViewById<AppCompatTextView>(R.id.tv_get_code).text = text
        }

        override fun onFinish() {
            // Re-enables the text and restores its label so that a new code can be requested;
            // isGetCode stays true.
            findViewById<AppCompatTextView>(R.id.tv_get_code).isClickable = true
            findViewById<AppCompatTextView>(R.id.tv_get_code).setText(R.string.retrieves_verification_code)
        }

    }
}
