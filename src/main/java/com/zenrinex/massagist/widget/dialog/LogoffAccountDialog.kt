/*
 * Shows a modal account-cancellation dialog that asks for a phone verification code: it displays
 * the cached phone number, opens the captcha screen through the caller's result launcher, and
 * passes a six-character code to the confirm callback. The caller starts the 60-second resend
 * countdown with startCountDown, typically after the captcha result returns. While the countdown
 * runs, the get-code text cannot be clicked and shows the remaining seconds. Back and outside
 * touches are disabled, so only the cancel button or the caller closes it, and dismiss always
 * stops the timer.
 */
package com.zenrinex.massagist.widget.dialog

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatDialog
import com.bradano.common.extension.getTextString
import com.bradano.common.extension.resIdToColorId
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.showToast
import com.bradano.common.utils.KeyboardUtils
import com.zenrinex.massagist.R
import com.zenrinex.massagist.databinding.DialogLogoffAccountBinding
import com.zenrinex.massagist.ui.login.activity.MassagistCaptchaActivity
import com.zenrinex.massagist.utils.KVCacheUtils

/**
 * description： 注销账号弹窗
 */
class LogoffAccountDialog(private val activity: Activity,private val captchaActivityForResult: ActivityResultLauncher<Intent>) : AppCompatDialog(activity,R.style.DialogNormalStyle), View.OnClickListener {

    /**
     * Inflated lazily on first access, which happens in init through setContentView, so the
     * dialog's own layoutInflater is used.
     */
    private val binding by lazy { DialogLogoffAccountBinding.inflate(layoutInflater) }

    //点击确认回调
    private var confirmClickListener:((code:String,dialog: LogoffAccountDialog)->Unit)? = null

    //验证码倒计时
    private var timeCount:TimeCount? = null

    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.tvPhone.text = resIdToString(R.string.account_colon)+KVCacheUtils.massagistPhone
        // Runs for 60 seconds with one tick per second, but is only created here; nothing ticks
        // until startCountDown is called.
        timeCount = TimeCount(60000,1000)
        setOnClickListener(binding.tvGetVerificationCode,binding.btnCancel,binding.btnConfirm,listener = this)
    }

    /**
     * 设置点击确定
     */
    fun setOnConfirmClickListener(listener:((code:String,dialog: LogoffAccountDialog)->Unit)? = null){
        confirmClickListener = listener
    }

    /**
     * 开启倒计时
     */
    fun startCountDown(){
        timeCount?.start()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_get_verification_code ->{
                val intent = Intent(activity, MassagistCaptchaActivity::class.java)
                // The keyboard is closed before the captcha screen is launched, so it does not
                // stay open over that screen.
                KeyboardUtils.closeKeyBoard(activity)
                captchaActivityForResult.launch(intent)
            }
            R.id.btn_confirm ->{
                val code = binding.etVerificationCode.getTextString()
                // Blank input is checked first; after that any length other than 6 gets its own
                // tip. For example, "12345" fails the length check and "123456" passes.
                if (code.isBlank()){
                    showToast(R.string.verification_code_tips)
                    return
                }
                if (code.length != 6){
                    showToast(R.string.verification_code_right_tips)
                    return
                }
                // Confirm does not dismiss the dialog; the callback receives the dialog so the
                // caller can close it after handling the code.
                confirmClickListener?.invoke(code,this)
            }
            R.id.btn_cancel -> dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // The timer is cancelled on every dismissal so that later ticks cannot update the views of
        // a closed dialog.
        timeCount?.cancel()
    }

    //倒计时
    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvGetVerificationCode.isClickable = false //防止重复点击
            // Integer division turns milliseconds into whole seconds. For example, 45,800 ms left
            // shows "45" followed by the suffix string.
            binding.tvGetVerificationCode.text = "${millisUntilFinished / 1000}${resIdToString(R.string.second_regain)}"
            binding.tvGetVerificationCode.setTextColor(resIdToColorId(R.color.green_8027AF4C))
        }

        override fun onFinish() {
            // When the countdown ends, the text becomes clickable again and gets back its normal
            // text and color.
            binding.tvGetVerificationCode.isClickable = true
            binding.tvGetVerificationCode.setText(R.string.click_regain)
            binding.tvGetVerificationCode.setTextColor(resIdToColorId(R.color.green_27AF4C))
        }
    }

}
