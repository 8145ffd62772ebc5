/*
 * Registration screen whose presenter reads phone, verificationCode, password and selectStatus
 * through the RegisterView properties. Tapping the get-code view checks the phone number and opens
 * MassagistCaptchaActivity with it. A success toast and the countdown that locks the button follow
 * only when that screen returns RESULT_OK. The agreement text gets two clickable, blue ranges, and
 * each one opens WebViewActivity with a fixed article id and title. The timer is created in
 * initData and cancelled and cleared in onDestroy.
 */
package com.zenrinex.massagist.ui.login.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.bradano.common.extension.getTextString
import com.bradano.common.extension.resIdToColorId
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityRegisterBinding
import com.zenrinex.massagist.ui.login.presenter.RegisterPresenter
import com.zenrinex.massagist.ui.login.view.RegisterView
import com.zenrinex.massagist.ui.webview.WebViewActivity

/**
 * 注册界面
 */
class RegisterActivity : BaseMvpActivity<RegisterPresenter, ActivityRegisterBinding>(),
    RegisterView {
    /**
     * Backing field for selectStatus; change it through that setter so the checkbox icon stays in
     * step with the value.
     */
    private var selected = false

    /**
     * Registered as a property initializer, which runs before the activity is started, as the
     * Activity Result API requires.
     */
    private val startMassagistCaptchaActivityForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (RESULT_OK == result.resultCode) {
            R.string.verification_code_succeed.showToast()
            // timeCount is created in initData; the safe call makes this a no-op once onDestroy
            // has set it to null.
            timeCount?.start()
        }
    }

    override fun getViewBinding(): ActivityRegisterBinding {
        return ActivityRegisterBinding.inflate(layoutInflater)
    }

    override fun setTitle(): Int {
        return R.string.register
    }

    override fun getPresenter(): RegisterPresenter {
        return RegisterPresenter().also { it.setView(this) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val ssb = SpannableStringBuilder()
        ssb.append(resIdToString(R.string.login_tips))

        val serviceProtocolSpan = object : ClickableSpan() {//可点击的内容
            override fun onClick(widget: View) {
                val bundle = Bundle()
                // Article "4" is opened as the service protocol page and article "13" as the
                // privacy policy page, each titled from its string resource.
                bundle.putString("article_id", "4")
                bundle.putString("title", resIdToString(R.string.service_protocol))
                startToActivity(WebViewActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ds.linkColor//设置显示的字体颜色
                ds.isUnderlineText = false//去掉下划线
            }
        }
        val privacyPolicySpan = object : ClickableSpan() {//可点击的内容
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("article_id", "13")
                bundle.putString("title", resIdToString(R.string.privacy_policy))
                startToActivity(WebViewActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ds.linkColor//设置显示的字体颜色
                ds.isUnderlineText = false//去掉下划线
            }
        }

        // Offsets are character indices into login_tips: characters 7 to 12 and 14 to 19, with the
        // end index exclusive. They must be kept in step with the text in every translation, and a
        // string shorter than 20 characters makes setSpan throw.
        ssb.setSpan(serviceProtocolSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(privacyPolicySpan, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The same two ranges also get an explicit blue foreground span on top of the link color
        // applied in updateDrawState.
        ssb.setSpan(
            ForegroundColorSpan(resIdToColorId(R.color.blue_1E90FF)),
            7,
            13,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            ForegroundColorSpan(resIdToColorId(R.color.blue_1E90FF)),
            14,
            20,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvLoginTips.text = ssb
        // Without LinkMovementMethod the ClickableSpans are drawn but never receive taps.
        binding.tvLoginTips.movementMethod = LinkMovementMethod.getInstance()
    }

    private var timeCount: TimeCount? = null
    override fun initData() {
        // 60000 ms in total with a tick every 1000 ms; for example, 45500 ms left is shown as 45
        // followed by the second_regain text.
        timeCount = TimeCount(60000, 1000)
        //获取客服信息
        getActivityPresenter().getContactCustomerServiceData()
    }

    override fun addListener() {
        binding.apply {
            // One listener serves all three views, and onViewClick dispatches on the view id.
            setOnClickListener(arrayOf(tvGetCode, ivSelect,bntRegister), this@RegisterActivity)
        }
    }

    override fun onViewClick(viewId: Int?) {
        when (viewId) {
            R.id.tv_get_code -> {
                val phone = binding.etPhone.getTextString()
                if (phone.isNotBlank()) {
                    // The number must be non-blank and exactly 11 characters long; "12345" shows
                    // phone_right_tips, and a blank field shows phone_tips.
                    if (phone.length == 11) {
                        val bundle = Bundle()
                        bundle.putString("phone", phone)
                        startToActivityForResult(
                            MassagistCaptchaActivity::class.java,
                            startMassagistCaptchaActivityForResult,
                            bundle
                        )
                    } else {
                        R.string.phone_right_tips.showToast()
                    }
                } else {
                    R.string.phone_tips.showToast()
                }
            }

            R.id.iv_select -> {
                // Toggles through the setter so the icon is updated as well.
                selectStatus = !selected
            }

            R.id.bnt_register -> {
                // The presenter pulls the input values through the view properties below rather
                // than receiving them as arguments.
                getActivityPresenter().register()
            }
        }
    }

    override val phone: String
        get() = binding.etPhone.getTextString()

    override val verificationCode: String
        get() = binding.etVerificationCode.getTextString()

    override val password: String
        get() = binding.etPassword.getTextString()

    override var selectStatus: Boolean
        get() = selected
        set(status) {
            selected = status
            binding.ivSelect.setImageResource(
                if (selected) R.mipmap.ic_massagist_circle_select_selected_m
                else R.mipmap.ic_massagist_circle_select_normal
            )
        }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the pending ticks, which would otherwise write to binding views after
        // the activity is destroyed.
        timeCount?.cancel()
        timeCount = null
    }

    /**
     * 获取验证码倒计时器
     */
    private inner class TimeCount internal constructor(
        millisInFuture: Long,
        countDownInterval: Long,
    ) : CountDownTimer(
        millisInFuture,
        countDownInterval
    ) {
        override fun onTick(millisUntilFinished: Long) {
            // Disabled again on every tick and re-enabled only in onFinish, so taps are ignored
            // for the whole countdown.
            binding.tvGetCode.isClickable = false
            binding.tvGetCode.text =
                (millisUntilFinished / 1000).toString() + getString(R.string.second_regain)
        }

        override fun onFinish() {
            binding.tvGetCode.isClickable = true
            binding.tvGetCode.setText(R.string.click_regain)
        }
    }
}
