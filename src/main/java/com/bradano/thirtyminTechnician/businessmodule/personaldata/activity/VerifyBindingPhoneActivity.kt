/*
 * Lets the user request an SMS verification code for the current bound phone, checks the typed
 * code against the one the presenter returned, and on a match opens ChangeBindingPhoneActivity.
 * onInitView builds the loading dialog before any listener can use it, and onInitData reads the
 * phone and source extras and creates the countdown. Tapping "get code" shows the dialog and asks
 * the presenter for a code. The presenter replies through getCode or onError, and both dismiss the
 * dialog. Only a successful reply stores the code, marks it as fetched and starts the 60-second
 * lock on the button.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer

import com.bradano.common.newcode.utils.DialogUtils
import com.bradano.common.newcode.utils.MLogger
import com.bradano.common.weiget.LoadingDialog
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.base.BaseMvpActivity
import com.bradano.thirtyminTechnician.businessmodule.personaldata.model.bean.VerifyBindingBean
import com.bradano.thirtyminTechnician.businessmodule.personaldata.presenter.VerifyBindingPhonePresenter
import com.bradano.thirtyminTechnician.businessmodule.personaldata.view.VerifyBindingPhoneView
import kotlinx.android.synthetic.main.activity_verify_binding_phone.*

class VerifyBindingPhoneActivity : BaseMvpActivity<VerifyBindingPhonePresenter>(), VerifyBindingPhoneView {

    private var mPhone: String = ""
    private var mSource = ""
    private lateinit var mTimeCount: TimeCount
    // Stays false until getCode succeeds, so a typed code is rejected with a "please get code"
    // hint before any code has been requested.
    private var isGetCode = false
    // Filled from the presenter's reply via toString, so a null bean or null code is stored as the
    // text "null".
    private var mCode: String = ""
    private lateinit var mLoadingDialog: LoadingDialog

    override fun getLayoutId(): Int = R.layout.activity_verify_binding_phone
    override fun getP(): VerifyBindingPhonePresenter {
        val mVerifyBindingPhonePresenter = VerifyBindingPhonePresenter()
        mVerifyBindingPhonePresenter.setView(this)
        return mVerifyBindingPhonePresenter
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        mLoadingDialog = DialogUtils.loadingDialog(this)
    }

    override fun onInitData() {
        super.onInitData()
        mPhone = intent.getStringExtra("phone")
        mSource = intent.getStringExtra("start_source")
        MLogger.d("source = $mSource")
        tv_binding_phone.text = mPhone
        // The countdown runs 60000 ms and ticks every 1000 ms, so the label counts down from about
        // 60s to 1s before onFinish runs.
        mTimeCount = TimeCount(60000, 1000)
    }

    override fun addListener() {
        iv_back.setOnClickListener { back() }
        tv_get_code.setOnClickListener {
            mLoadingDialog.show()
            mPresenter.getPhoneCode(mPhone)
        }
        bnt_next_step.setOnClickListener {
            val getCode = et_code.text.toString().trim()
            // The checks run in order: empty input, then whether a code was fetched, then an exact
            // match with mCode. Only input that passes all three moves on.
            when {
                getCode.isEmpty() -> showToast(getString(R.string.verification_code_tips))
                !isGetCode -> showToast(R.string.please_get_code)
                getCode != mCode -> showToast(R.string.code_error)
                else -> {
                    val mIntent = Intent(this@VerifyBindingPhoneActivity, ChangeBindingPhoneActivity::class.java)
                    mIntent.putExtra("phone", mPhone)
                    mIntent.putExtra("start_source", mSource)
                    // Passes the phone, source and entered code forward, and finish keeps this
                    // screen off the back stack.
                    mIntent.putExtra("code", getCode)
                    startActivity(mIntent)
                    finish()
                }
            }
        }
    }

    override fun getCode(bean: VerifyBindingBean?) {
        mLoadingDialog.dismiss()
        isGetCode = true
        mCode = bean?.code.toString()
        showToast(R.string.send_success)
        // The countdown starts only after a successful send, so each delivered code locks the
        // button again.
        mTimeCount.start()
    }

    override fun onError(code: Int, msg: String) {
        mLoadingDialog.dismiss()
        showToast(msg)
    }

    override fun onDestroy() {
        // mTimeCount is assigned only in onInitData, so the check avoids touching an unassigned
        // lateinit.
        if (::mTimeCount.isInitialized) mTimeCount.cancel()
        super.onDestroy()
    }

    private inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            tv_get_code.isClickable = false
            // The label shows whole seconds left; for example, 42500 ms remaining gives "42s"
            // followed by the retransmit text.
            val msg = (millisUntilFinished / 1000).toString() + "s" + getString(R.string.retransmit)
            tv_get_code.text = msg
        }

        override fun onFinish() {
            // Once the countdown ends, the button becomes clickable again and shows the re-request
            // label.
            tv_get_code.isClickable = true
            tv_get_code.setText(R.string.retrieves_verification_code)
        }
    }
}
