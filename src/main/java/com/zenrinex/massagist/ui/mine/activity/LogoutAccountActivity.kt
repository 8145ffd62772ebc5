/*
 * Screen for cancelling the account. It loads its data through LogoutAccountPresenter on start and
 * on retry, and passes submit and revoke clicks on to it. The presenter fills the screen through
 * the view getters here, and hands in the dialog and uses the captcha launcher. A successful
 * captcha result starts the countdown on the dialog it last handed in.
 */
package com.zenrinex.massagist.ui.mine.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.bradano.common.extension.setOnClickListener
import com.bradano.common.extension.showToast
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseMvpActivity
import com.zenrinex.massagist.databinding.ActivityLogoutAccountMBinding
import com.zenrinex.massagist.ui.mine.presenter.LogoutAccountPresenter
import com.zenrinex.massagist.ui.mine.view.LogoutAccountView
import com.zenrinex.massagist.widget.MultipleStatusView
import com.zenrinex.massagist.widget.dialog.LogoffAccountDialog

/**
 *@desc:注销账号
 **/

class LogoutAccountActivity : BaseMvpActivity<LogoutAccountPresenter, ActivityLogoutAccountMBinding>(),
	LogoutAccountView {

	override fun getViewBinding() = ActivityLogoutAccountMBinding.inflate(layoutInflater)

	override fun setTitle(): Int = R.string.logout_account

	/**
	 * The presenter gets this activity as its view, so its callbacks reach the getters and setters
	 * below.
	 */
	override fun getPresenter(): LogoutAccountPresenter {
		return LogoutAccountPresenter().apply {
			this.setView(this@LogoutAccountActivity)
		}
	}

	override fun initView(savedInstanceState: Bundle?) {
	}

	override fun initData() {
		activityPresenter.getLogoutAccountData()
	}

	override fun addListener() {
		binding.multipleStatusView.setOnRetryClickListener {
			activityPresenter.getLogoutAccountData()
		}

		setOnClickListener(arrayOf(binding.bntSubmit, binding.bntRevocationLogoff), this)
	}

	/**
	 * Any other view id is ignored.
	 */
	override fun onViewClick(viewId: Int?) {
		when(viewId) {
			R.id.bnt_submit -> activityPresenter.submitLogoutAccount()
			R.id.bnt_revocation_logoff -> activityPresenter.revocationLogoutAccount()
		}
	}

	override fun getMultipleStatusView(): MultipleStatusView = binding.multipleStatusView

	override fun getLogoffReasonEditText(): EditText = binding.etLogoffReason

	override fun getLogoffReasonTextView(): TextView = binding.tvLogoffReason

	override fun getSubmitButton(): Button = binding.bntSubmit

	override fun getRevocationLogoffButton(): Button = binding.bntRevocationLogoff

	/**
	 * This stays null until the presenter calls setLogoffAccountDialog, so a captcha result that
	 * comes back earlier shows the toast but starts no countdown.
	 */
	private var logoffAccountDialog: LogoffAccountDialog? = null
	override fun setLogoffAccountDialog(dialog: LogoffAccountDialog) {
		logoffAccountDialog = dialog
	}

	/**
	 * The launcher is registered in a property initializer because the Activity Result API
	 * requires registration before the activity reaches the STARTED state. Registering it later,
	 * for example in a click handler, would throw.
	 */
	private val startMassagistCaptchaActivityForResult =
		registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result->
			if (result.resultCode == RESULT_OK) {
				showToast(R.string.verification_code_succeed)
				logoffAccountDialog?.startCountDown()
			}
		}

	override fun getCaptchaActivityForResult(): ActivityResultLauncher<Intent> = startMassagistCaptchaActivityForResult
}
