/*
 * Checks the login form held by LoginActivity, sends the credentials encrypted through the model
 * and stores the returned token. It also fetches and caches customer-service contact data and uses
 * it to open a WeChat mini program, the phone dialer or ContactCustomerServiceActivity.
 * customerServiceBean is the state shared between the two service methods. Either the silent
 * prefetch or the dialog-backed fetch fills it, and contactCustomerService starts that fetch
 * itself when the bean is still null.
 */
package com.zenrinex.massagist.ui.login.presenter

import android.os.Bundle

import com.google.gson.Gson
import com.bradano.common.bean.TokenBean
import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.showToast
import com.bradano.common.utils.GlobalUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BasePresenter
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeDefault
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.ui.home.activity.ContactCustomerServiceActivity
import com.zenrinex.massagist.ui.home.bean.ContactCustomerServiceBean
import com.zenrinex.massagist.ui.login.activity.LoginActivity
import com.zenrinex.massagist.ui.webview.WebViewActivity
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.KVCacheUtils

class LoginPresenter : BasePresenter<LoginActivity>() {

    //客服信息
    private var customerServiceBean: ContactCustomerServiceBean? = null

    /**
     * Created lazily, so a login alone never builds the WeChat API object; only
     * contactCustomerService reads it.
     */
    private val wechatApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(
            context,
            "YOUR_WECHAT_APP_ID",
            true
        )
    }

    /**
     * Each check shows one toast and returns, so only the first problem is reported. For example,
     * a 10-character account passes the blank check, then stops at the length check with
     * massagist_account_right_tips.
     */
    fun login() {
        val massagistAccount = view.massagistAccount
        val password = view.password
        val verificationCode = view.verificationCode
        val loginType = view.loginType

        //判断手机号是否为空
        if (massagistAccount.isBlank()) {
            R.string.massagist_account_tips.showToast()
            return
        }
        //校验手机号是否正确
        if (massagistAccount.length != 11) {
            R.string.massagist_account_right_tips.showToast()
            return
        }
        //校验密码是否为空
        if ("1" == loginType) {
            if (password.isBlank()) {
                R.string.password_tips.showToast()
                return
            }
        } else {
            //校验验证码是否为空
            if (verificationCode.isBlank()) {
                R.string.verification_code_tips.showToast()
                return
            }
        }
        //判断是否同意协议
        if (view.selectStatus.not()) {
            // When the agreement is unchecked, the dialog offers the two protocol pages and a
            // confirm action. Confirming sets selectStatus and calls login again, which re-reads
            // the fields and now passes this check.
            DialogUtils.showUserProtocolTipsDialog(
                context,
                {
                    //跳转服务协议页
                    view.startToActivity(
                        WebViewActivity::class.java,
                        Bundle().apply {
                            this.putString("article_id", "4")
                            this.putString(
                                "title",
                                resIdToString(R.string.service_protocol)
                            )
                        })
                },
                {
                    //跳转隐私政策页
                    view.startToActivity(
                        WebViewActivity::class.java,
                        Bundle().apply {
                            this.putString("article_id", "13")
                            this.putString(
                                "title",
                                resIdToString(R.string.privacy_policy)
                            )
                        })
                }
            ) {
                view.selectStatus = true
                login()
            }
            // Without this return, the request would be sent before the user accepts the
            // agreement.
            return
        }

        // The map always carries both pass_word and verify_code, whichever loginType is used, and
        // encrypt() wraps it before the model call.
        val map = mutableMapOf(
            "phone" to massagistAccount,
            "pass_word" to password,
            "device" to "android",
            "login_type" to loginType,
            "verify_code" to verificationCode
        )
        model.login(encrypt(map), view).subscribeLoading(
            activity,
            onSuccess = { it: TokenBean? ->
                if (it != null) {
                    // The token is saved as JSON before view.loginSucceed() runs. A null body
                    // leaves the stored token unchanged and shows an error dialog instead.
                    KVCacheUtils.massagistToken = Gson().toJson(it)
                    view.loginSucceed()
                } else {
                    DialogUtils.showErrorDialog(
                        activity,
                        resIdToString(R.string.login_error_tips)
                    )
                }
            }
        )
    }

    /**
     * 获取联系客服数据
     */
    fun getContactCustomerServiceData(showDialog: Boolean = false) {
        // With showDialog true, a loading indicator is shown; success caches the bean and
        // immediately routes through contactCustomerService, while failure falls back to the
        // contact activity.
        model.getContactCustomerServiceData(view).run {
            if (showDialog) {
                subscribeLoading(activity, onSuccess = {
                    customerServiceBean = it
                    this@LoginPresenter.contactCustomerService()
                }, onFailed = { _: Int, _: String ->
                    view.startToActivity(
                        ContactCustomerServiceActivity::class.java
                    )
                })
            } else {
                // The silent prefetch ignores failures, so customerServiceBean simply stays as it
                // was.
                subscribeDefault(activity, {
                    customerServiceBean = it
                }, { _: Int, _: String ->
                })
            }
        }
    }

    /**
     * 联系客服
     */
    fun contactCustomerService() {
        if (customerServiceBean != null) {
            // The three values pass through formatNullString and are then tested with isNotBlank
            // to pick a route.
            val userName = formatNullString(customerServiceBean?.original_id)
            val path = formatNullString(customerServiceBean?.path)
            val customerTel = formatNullString(customerServiceBean?.customerTel)
            // 微信版本支持拉起小程序时才尝试打开客服小程序
            if (wechatApi.wxAppSupportAPI >= 671090490) {
                // The mini program needs both original_id and path; if either is blank, the
                // dial-or-activity fallback below is used.
                if (userName.isNotBlank() && path.isNotBlank()) {
                    //----------------------------拉起微信小程序--------------------------
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = userName
                    req.path = path
                    // Always requests the release build of the mini program.
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    wechatApi.sendReq(req)
                    //-----------------------------------------------------------------
                } else {
                    if (customerTel.isNotBlank()) GlobalUtils.startToDial(
                        context,
                        customerTel
                    )
                    else view.startToActivity(ContactCustomerServiceActivity::class.java)
                }
            } else {
                // When the reported API level is below the threshold, the phone number is dialed
                // if present; otherwise the contact activity opens.
                if (customerTel.isNotBlank()) GlobalUtils.startToDial(
                    context,
                    customerTel
                )
                else view.startToActivity(ContactCustomerServiceActivity::class.java)
            }
        } else {
            // No cached data yet, so fetch it with the loading dialog; on success, that fetch
            // calls this method again.
            this.getContactCustomerServiceData(true)
        }
    }

}
