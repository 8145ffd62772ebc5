/*
 * Checks that the user owns the phone already bound to the account before letting them change it.
 * The phone number arrives in the "data" bundle. Tapping the code link opens
 * MassagistCaptchaActivity, and its result supplies the expected code, sets getCode and starts a
 * 60-second countdown on that link. Next step compares the typed code with the returned code on
 * the device, and on a match passes phone and code on to ChangeBindingPhoneActivity. The timer is
 * built in initData and cancelled in onDestroy.
 */
package com.zenrinex.massagist.ui.home.activity

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.databinding.ActivityVerifyBindingPhoneMBinding
import com.zenrinex.massagist.ui.login.activity.MassagistCaptchaActivity
import com.zenrinex.massagist.utils.DialogUtils

/**
 * 验证绑定手机
 */
class VerifyBindingPhoneActivity : BaseActivity<ActivityVerifyBindingPhoneMBinding>() {

    /**
     * Becomes true only after a captcha result carrying a non-blank code, and next step is refused
     * until then.
     */
    private var getCode = false
    private var timeCount: TimeCount? = null
    private var phone = ""
    /**
     * Holds the code returned by the captcha screen, and typed input is compared against it in
     * onViewClick.
     */
    private var code: String? = ""
    override fun getViewBinding(): ActivityVerifyBindingPhoneMBinding =
        ActivityVerifyBindingPhoneMBinding.inflate(layoutInflater)

    override fun setTitle() = R.string.verify_binding_phone

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        // The timer runs 60000 ms with a tick every 1000 ms, so the link shows a seconds countdown
        // for about a minute.
        timeCount = TimeCount(60000, 1000)
        val bundleExtra = intent.getBundleExtra("data")
        if (bundleExtra != null) {
            phone = bundleExtra.getString("phone", "")
            // A blank phone is handled the same as a missing bundle: the error dialog is shown and
            // nothing is displayed.
            if (phone.isNotBlank()) {
                binding.tvBindingPhone.text = phone
            } else {
                showErrorTipsDialog()
            }
        } else {
            showErrorTipsDialog()
        }

    }

    override fun addListener() {
        setOnClickListener(
            arrayOf<View>(binding.tvGetVerificationCode, binding.bntNextStep),
            this
        )
    }

    override fun onViewClick(viewId: Int?) {
        when (viewId) {
            R.id.tv_get_verification_code -> {
                startToActivityForResult(
                    MassagistCaptchaActivity::class.java,
                    startMassagistCaptchaActivityForResult
                )
            }
            R.id.bnt_next_step -> {
                val verificationCode = binding.etVerificationCode.text.toString().trim()
                // The blank check comes first, so an empty field always gets this tip even before
                // any code has been requested.
                if (verificationCode.isBlank()) {
                    showToast(R.string.verification_code_tips)
                    return
                }
                if (!getCode) {
                    showToast(R.string.verification_code_send_tips)
                    return
                }
                // This is an exact string match, and only the typed value is trimmed.
                if (code == verificationCode) {
                    val bundle = Bundle()
                    bundle.putString("phone", phone)
                    bundle.putString("code", code)
                    startToActivity(
                        ChangeBindingPhoneActivity::class.java,
                        bundle
                    )
                } else {
                    showToast(R.string.verification_code_error)
                }
            }
            else -> {}
        }
    }

    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            // Clearing clickable on every tick keeps the link from reopening the captcha screen
            // during the countdown.
            binding.tvGetVerificationCode.isClickable = false
            // For example, 42000 ms remaining gives "42" followed by the second_regain text.
            val millis = (millisUntilFinished / 1000).toString() + getString(R.string.second_regain)
            binding.tvGetVerificationCode.text = millis
        }

        override fun onFinish() {
            binding.tvGetVerificationCode.isClickable = true
            binding.tvGetVerificationCode.setText(R.string.click_regain)
        }
    }

    /**
     * The launcher is registered as a property initializer, so registration happens while the
     * activity is being created, as the Activity Result API requires.
     */
    private val startMassagistCaptchaActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Results other than RESULT_OK are ignored, and getCode, code and the timer stay
            // unchanged.
            if (Activity.RESULT_OK == it.resultCode) {
                showToast(R.string.verification_code_succeed)
                val stringExtra = it.data?.getStringExtra("code")
                // A blank or missing "code" extra shows the error dialog and leaves getCode false.
                if (stringExtra.isNullOrBlank()) {
                    DialogUtils.showErrorDialog(activity, resIdToString(R.string.get_code_error_tips))
                } else {
                    code = stringExtra
                    getCode = true
                    timeCount?.start()
                }
            }

        }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from touching the binding once the activity is destroyed.
        timeCount?.cancel()
        timeCount = null
    }

}
