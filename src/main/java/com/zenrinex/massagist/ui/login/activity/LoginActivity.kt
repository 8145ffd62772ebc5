/*
 * Runs the login screen, which offers password login and verification-code login on two tabs.
 * Selecting a tab shows one input card, hides the other and sets loginType to "1" or "2". The
 * account, password, code and agreement checkbox are exposed as LoginView properties before the
 * presenter's login() is called. Getting a code opens MassagistCaptchaActivity, and a RESULT_OK
 * reply starts a 60-second countdown on the get-code view. Registration returns a phone and
 * password, which are filled in and force password mode. Back must be pressed twice within 2
 * seconds to exit.
 */
package com.zenrinex.massagist.ui.login.activity

import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.tabs.TabLayout
import com.bradano.common.app.ActivityManager
import com.bradano.common.extension.dimenResToFloat
import com.bradano.common.extension.getTextString
import com.bradano.common.extension.invisible
import com.bradano.common.extension.resIdToColorId
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.showToast
import com.bradano.common.extension.visible
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityLoginBinding
import com.zenrinex.massagist.databinding.TablayoutTextBinding
import com.zenrinex.massagist.ui.home.activity.ContactCustomerServiceActivity
import com.zenrinex.massagist.ui.login.presenter.LoginPresenter
import com.zenrinex.massagist.ui.login.view.LoginView
import com.zenrinex.massagist.ui.maim.MainActivity
import com.zenrinex.massagist.ui.webview.WebViewActivity

/**
 * 登录页面
 *
 */
class LoginActivity : BaseMvpActivity<LoginPresenter, ActivityLoginBinding>(), LoginView,
    TabLayout.OnTabSelectedListener {

    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always show the toast, because the current time minus 0 is far above 2000.
     */
    private var exitTime: Long = 0L
    /**
     * Backing field for selectStatus; read and written only through that property.
     */
    private var selected = false
    /**
     * Only "1" (password) or "2" (code) is ever assigned, by onTabSelected and by the register
     * result.
     */
    override var loginType = "1"//登录类型 1 密码登录 2 验证码登录
    /**
     * Created in initView and cancelled and cleared in onDestroy, so every use goes through ?. and
     * is skipped when it is null.
     */
    private var timeCount: TimeCount? = null

    /**
     * 注册
     */
    private val registerActivityForResult = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (RESULT_OK == result.resultCode) {
            // If the result has no data Intent, nothing on screen changes.
            result.data?.let {
                // Missing extras become empty strings, so setText always receives a non-null
                // value.
                val phone = it.getStringExtra("phone") ?: ""
                val password = it.getStringExtra("password") ?: ""
                binding.etMassagistAccount.setText(phone)
                binding.etPassword.setText(password)
                // Password mode is set explicitly because select() on a tab that is already
                // selected only reaches the empty onTabReselected, not onTabSelected.
                binding.cvVerificationCode.invisible()
                binding.cvPassword.visible()
                loginType = "1"
                // Tab 0 is the password tab, the first one added in initData.
                binding.tabLayout.getTabAt(0)?.select()
            }
        }
    }

    override fun getViewBinding() = ActivityLoginBinding.inflate(layoutInflater)

    override fun setTitle() = R.string.login_m

    /**
     * The presenter is created with this activity already attached as its view.
     */
    override fun getPresenter() = LoginPresenter().also { it.setView(this) }

    override fun initView(savedInstanceState: Bundle?) {
        hideBackButton()
        val spannable = SpannableStringBuilder()
        spannable.append(resIdToString(R.string.login_tips))
        // The two spans differ only in the article_id and title they pass to WebViewActivity.
        val serviceAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("article_id", "4")
                bundle.putString("title", resIdToString(R.string.service_protocol))
                startToActivity(WebViewActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Draws the span in the paint's link colour with no underline.
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }

        }
        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString("article_id", "13")
                bundle.putString("title", resIdToString(R.string.privacy_policy))
                startToActivity(WebViewActivity::class.java, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }

        }
        // The offsets are fixed character indexes into login_tips, with exclusive ends, so each
        // covers six characters (7–12 and 14–19). setSpan throws IndexOutOfBoundsException if the
        // string is shorter than 20 characters, and a changed text moves the links off the
        // intended words.
        spannable.setSpan(serviceAgreementSpan, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(privacyPolicySpan, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(resIdToColorId(R.color.blue_1E90FF)),
            7,
            13,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(resIdToColorId(R.color.blue_1E90FF)),
            14,
            20,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvLoginTips.text = spannable
        // Without LinkMovementMethod the TextView does not deliver touches to the ClickableSpans.
        binding.tvLoginTips.movementMethod = LinkMovementMethod.getInstance()
        // 60000 ms total with 1000 ms ticks gives a countdown of about 60 one-second steps.
        timeCount = TimeCount(60000, 1000)
    }

    override fun initData() {
        val tabLayout = binding.tabLayout
        var tabBinding: TablayoutTextBinding
        var tabSingleText: TabLayout.Tab
        tabSingleText = binding.tabLayout.newTab().also { tab ->
            tab.view.setOnLongClickListener {
                true
            }
            tabBinding = TablayoutTextBinding.inflate(LayoutInflater.from(tabLayout.context))
            // The first tab gets the selected style (bold, 333333, sp_20) because TabLayout
            // selects the first tab added to it.
            tabBinding.text.setTextColor(resIdToColorId(R.color.black_333333))
            tabBinding.text.text = resIdToString(R.string.password_login)
            tabBinding.text.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // dimenResToFloat gives pixels and setTextSize(float) expects sp, so dividing by
            // scaledDensity converts back. For example, 60 px at scaledDensity 3 gives 20 sp.
            tabBinding.text.textSize =
                dimenResToFloat(R.dimen.sp_20) / tabLayout.resources.displayMetrics.scaledDensity
            tab.customView = tabBinding.root
        }
        tabLayout.addTab(tabSingleText)

        tabSingleText = binding.tabLayout.newTab().also { tab ->
            tab.view.setOnLongClickListener {
                true
            }
            tabBinding = TablayoutTextBinding.inflate(LayoutInflater.from(tabLayout.context))
            // The second tab starts in the unselected style, matching onTabUnselected.
            tabBinding.text.setTextColor(resIdToColorId(R.color.black_555555))
            tabBinding.text.text = resIdToString(R.string.verification_code_login)
            tabBinding.text.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tabBinding.text.textSize =
                dimenResToFloat(R.dimen.sp_18) / tabLayout.resources.displayMetrics.scaledDensity
            tab.customView = tabBinding.root
        }
        tabLayout.addTab(tabSingleText)
    }

    override fun addListener() {
        // All six views send their clicks to onViewClick through this activity.
        setOnClickListener(
            arrayOf(
                binding.tvGetCode,
                binding.tvContactCustomerService,
                binding.tvImmediatelyRegister,
                binding.ivSelect,
                binding.bntLogin,
                binding.tvForgetPassword
            ),
            this
        )
        binding.tabLayout.addOnTabSelectedListener(this)
    }

    override fun onViewClick(viewId: Int?) {
        when (viewId) {
            R.id.tv_get_code -> {
                val phoneNumber = massagistAccount
                // The account must be non-blank and exactly 11 characters long. For example, a
                // 10-character entry shows massagist_account_right_tips. No other format check is
                // made.
                if (phoneNumber.isNotBlank()) {
                    if (phoneNumber.length == 11) {
                        val bundle = Bundle()
                        bundle.putString("phone", phoneNumber)
                        // The reply is handled by startMassagistCaptchaActivityForResult, which
                        // starts the countdown.
                        startToActivityForResult(
                            MassagistCaptchaActivity::class.java,
                            startMassagistCaptchaActivityForResult, bundle
                        )
                    } else {
                        showToast(R.string.massagist_account_right_tips)
                    }
                } else {
                    showToast(R.string.massagist_account_tips)
                }
            }
            R.id.tv_contact_customer_service -> {
                startToActivity(ContactCustomerServiceActivity::class.java)
            }
            R.id.tv_immediately_register -> {
                startToActivityForResult(RegisterActivity::class.java, registerActivityForResult)
            }
            R.id.iv_select -> {
                // Goes through the setter so the checkbox icon is updated along with the flag.
                selectStatus = !selected
            }
            R.id.bnt_login -> {
                getActivityPresenter().login()
            }
            R.id.tv_forget_password -> {
                startToActivity(ForgetPasswordActivity::class.java)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A tab is identified by comparing its displayed text to the string resources. Text
        // matching neither resource only restyles the tab and leaves the cards and loginType
        // unchanged.
        val textView = tab?.customView?.findViewById<AppCompatTextView>(R.id.text)
        textView?.setTextColor(resIdToColorId(R.color.black_333333))
        textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        textView?.textSize =
            dimenResToFloat(R.dimen.sp_20) / resources.displayMetrics.scaledDensity
        val text = textView?.text
        if (text == resIdToString(R.string.password_login)) {
            binding.cvVerificationCode.invisible()
            binding.cvPassword.visible()
            loginType = "1"
        } else if (text == resIdToString(R.string.verification_code_login)) {
            binding.cvVerificationCode.visible()
            binding.cvPassword.invisible()
            loginType = "2"
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Restores the unselected style to match the styling set in initData.
        val textView = tab?.customView?.findViewById<AppCompatTextView>(R.id.text)
        textView?.setTextColor(resIdToColorId(R.color.black_555555))
        textView?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        textView?.textSize =
            dimenResToFloat(R.dimen.sp_18) / resources.displayMetrics.scaledDensity
    }

    /**
     * These getters read the current field text on each access, so the presenter sees what is on
     * screen at call time.
     */
    override val massagistAccount get() = binding.etMassagistAccount.getTextString()

    override val password get() = binding.etPassword.getTextString()

    override val verificationCode get() = binding.etVerificationCode.getTextString()

    override var selectStatus: Boolean
        get() = selected
        set(status) {
            selected = status
            binding.ivSelect.setImageResource(
                if (selected) {
                    R.mipmap.ic_massagist_circle_select_selected_m
                } else {
                    R.mipmap.ic_massagist_circle_select_normal
                }
            )
        }

    override fun loginSucceed() {
        // Opens the main screen and finishes this activity so back does not return to login.
        startToActivityAndFinish(MainActivity::class.java)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press more than 2000 ms after the last recorded one shows the toast and records
            // the time. For example, presses at 5000 and 6500 differ by 1500, so the second one
            // clears all tasks and finishes.
            if (System.currentTimeMillis() - exitTime > 2000) {
                showToast(R.string.exit_tips)
                exitTime = System.currentTimeMillis()
            } else {
                ActivityManager.removeTaskAll()
                finish()
            }
            // For the back key, super.onKeyDown is not called, so its default back handling is
            // skipped.
            return false
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * 定义一个倒计时的内部类
     */
    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {//计时完毕时触发
            // Makes the view clickable again so a new code can be requested.
            binding.tvGetCode.isClickable = true
            binding.tvGetCode.setText(R.string.click_regain)
        }

        override fun onTick(millisUntilFinished: Long) {//计时过程显示
            // The view stays unclickable on every tick, which blocks repeat requests. The label
            // shows whole seconds left: 42350 ms shows "42".
            binding.tvGetCode.isClickable = false
            val text: String =
                ((millisUntilFinished / 1000).toString() + getString(R.string.second_regain))
            binding.tvGetCode.text = text
        }

    }

    /**
     * 获取验证码
     */
    private val startMassagistCaptchaActivityForResult = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (RESULT_OK == result.resultCode) {
            // Only a RESULT_OK reply shows the success toast and starts the countdown; any other
            // result leaves the get-code view clickable.
            showToast(R.string.verification_code_succeed)
            timeCount?.start()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops ticks from touching the binding after the activity is destroyed.
        timeCount?.cancel()
        timeCount = null
    }
}
