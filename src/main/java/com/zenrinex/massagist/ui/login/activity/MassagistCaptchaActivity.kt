/*
 * Shows a captcha page bundled in the app assets inside a WebView and exposes this activity to the
 * page's JavaScript under the name "result". The page calls getVerificationResult when the captcha
 * is solved and close when it is dismissed. The success path reads ticket and randstr from the
 * JSON, and serviceVerification then sends one of two encrypted requests, depending on whether a
 * phone number arrived in the "data" bundle extra. On server success the activity sets RESULT_OK
 * and goes back; on failure it shows a toast and reloads the captcha page so the user can try
 * again.
 */
package com.zenrinex.massagist.ui.login.activity

import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.bradano.common.bean.VerificationResultBean
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.showToast
import com.bradano.httpapi.utils.LogUtils
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.databinding.ActivitySafetyVerificationMBinding
import com.zenrinex.massagist.network.model.AppModel
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.ui.login.bean.CaptchaBean

/**
 * 验证码
 */
class MassagistCaptchaActivity : BaseActivity<ActivitySafetyVerificationMBinding>() {

    /**
     * Filled in initData from the "data" bundle extra; an empty value makes serviceVerification
     * take the change-password branch instead of the forgot-password one.
     */
    private var phone = ""

    override fun getViewBinding(): ActivitySafetyVerificationMBinding {
        return ActivitySafetyVerificationMBinding.inflate(layoutInflater)
    }

    override fun setTitle(): Int {
        return R.string.safety_verification
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        // A missing bundle and a missing key both end up as "", so phone is never null.
        phone = intent.getBundleExtra("data")?.getString("phone", "") ?: ""
        binding.webView.settings.apply {
            //适応屏幕
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?,
            ): Boolean {
                // Keeps every navigation inside this WebView instead of handing it to an external
                // browser; returning true tells WebView the request was handled here.
                view?.loadUrl(request?.url.toString())
                return true
            }
        }

        binding.webView.settings.javaScriptEnabled = true
        // Registered before loadUrl so the page script can reach the "result" object; only methods
        // marked @JavascriptInterface can be called from it.
        binding.webView.addJavascriptInterface(this, "result")
        binding.webView.loadUrl("file:///android_asset/MassagistCaptcha.html")
    }

    /**
     * 校验成功的回调函数
     * @param data 验证码信息json数据字符串
     */
    @JavascriptInterface
    fun getVerificationResult(data: String) {
        LogUtils.d("data = ${data}")
        // JavaScript bridge calls do not arrive on the main thread, so the parsing and the request
        // that touches the UI are posted to it.
        runOnUiThread {
            val verificationResultBean: VerificationResultBean = Gson().fromJson(
                data,
                VerificationResultBean::class.java
            )
            serviceVerification(verificationResultBean.ticket, verificationResultBean.randstr)
        }
    }

    /**
     * 验证码关闭回调函数
     * @param data 预留字段
     */
    @JavascriptInterface
    fun close(data: String) {
        LogUtils.d("data = ${data}")
        runOnUiThread {
            back()
        }
    }


    /**
     * 验证码服务端验证
     */
    private fun serviceVerification(ticket: String, randStr: String) {
        if (phone.isNotBlank()) {
            val verificationMap = mutableMapOf(
                "ticket" to ticket,
                "randstr" to randStr,
                "mobile" to phone
            )
            // Phone present: ticket, randstr and mobile are sent, and success returns RESULT_OK
            // with no data.
            AppModel().getCodeOfForgetPassword(
                verificationMap.encrypt(), this
            ).subscribeLoading(activity, onSuccess = { tips ->
                setResult(RESULT_OK)
                back()
            }) { _, msg ->
                msg.showToast()
                // Reloading the page resets the captcha so a new ticket can be produced for the
                // next attempt.
                binding.webView.loadUrl("file:///android_asset/MassagistCaptcha.html")
            }
        } else {
            val verificationMap = mutableMapOf(
                "ticket" to ticket,
                "randstr" to randStr
            )
            // No phone: only ticket and randstr are sent, and the returned code goes back in the
            // "code" extra after formatNullString, which also covers a null bean.
            AppModel().getCodeOfChangePassword(
                verificationMap.encrypt(),
                this
            ).subscribeLoading(activity, onSuccess = { value: CaptchaBean? ->
                val intent = Intent()
                intent.putExtra("code", value?.code.formatNullString())
                setResult(RESULT_OK, intent)
                back()
            }) { _, msg ->
                msg.showToast()
                binding.webView.loadUrl("file:///android_asset/MassagistCaptcha.html")
            }
        }
    }


}
