/*
 * Runs the registration screen. It reads phone, verification code and password from the
 * RegisterActivity view, checks them, makes sure the user protocol is accepted, and asks for
 * confirmation before sending the encrypted form. On success it saves the returned tokens as JSON,
 * hands the account back to the calling screen as an activity result, and opens the success
 * screen. Customer service data is kept in customerServiceBean. When contactCustomerService finds
 * that cache empty, it calls getContactCustomerServiceData(true), whose success handler fills the
 * cache and calls contactCustomerService again.
 */
package com.zenrinex.massagist.ui.login.presenter

import android.app.Activity
import android.content.Intent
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
import com.zenrinex.massagist.network.model.AppModel
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeDefault
import com.zenrinex.massagist.network.subscribe.subscribeLoading
import com.zenrinex.massagist.ui.home.activity.ContactCustomerServiceActivity
import com.zenrinex.massagist.ui.home.bean.ContactCustomerServiceBean
import com.zenrinex.massagist.ui.login.activity.RegisterActivity
import com.zenrinex.massagist.ui.login.activity.RegisterSuccessActivity
import com.zenrinex.massagist.ui.webview.WebViewActivity
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.KVCacheUtils

class RegisterPresenter : BasePresenter<RegisterActivity>() {

    /**
     * Built lazily, so the WeChat API object is created only the first time contactCustomerService
     * checks it.
     */
    private val wechatApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(context,"YOUR_WECHAT_APP_ID",true)
    }

    /**
     * Cached customer service data. While it is null, contactCustomerService fetches it before
     * taking any action.
     */
    private var customerServiceBean:ContactCustomerServiceBean?=null

    /**
     * The checks run in order and stop at the first failure with a toast. For example, an
     * 11-character phone with a blank code shows only the verification code tip.
     */
    fun register(){
        val phone = view.phone
        val verificationCode = view.verificationCode
        val password = view.password
        if (phone.isBlank()) {
            showToast(R.string.phone_tips)
            return
        }
        // Only the length is checked here, not which characters are used.
        if (phone.length!=11) {
            showToast(R.string.phone_right_tips)
            return
        }
        if (verificationCode.isBlank()) {
            showToast(R.string.verification_code_tips)
            return
        }
        if (password.isBlank()) {
            showToast(R.string.password_number_tips)
            return
        }
        // If the agreement box is unchecked, a dialog offers links to the two documents. Accepting
        // ticks the box and calls register() again, which repeats every check and this time
        // reaches the request.
        if (!view.selectStatus){
            DialogUtils.showUserProtocolTipsDialog(
                context,
                {
                    // Each link opens WebViewActivity with an article_id and a localized title.
                    val bundle = Bundle()
                    bundle.putString("article_id","4")
                    bundle.putString("title",resIdToString(R.string.service_protocol))
                    view.startToActivity(WebViewActivity::class.java,bundle)
                },
                {
                    val bundle = Bundle()
                    bundle.putString("article_id","13")
                    bundle.putString("title",resIdToString(R.string.privacy_policy))
                    view.startToActivity(WebViewActivity::class.java,bundle)
                }){
                view.selectStatus=true
                register()
            }
            return
        }
        // These form fields go through encrypt before submitRegister sends them.
        var map: MutableMap<String, String> = mutableMapOf()//存放参数
        map["phone"] = phone
        map["verify_code"] = verificationCode
        map["device"] = "android"
        map["password"] = password
        map["v_code"] = "v4"

        // Nothing is sent until the user confirms this dialog.
        DialogUtils.showNormalDialog(
            context,
            resIdToString(R.string.submit_register_tips),
            confirmListener = {
                AppModel().submitRegister(encrypt(map), view).subscribeLoading(
                    activity,
                    onSuccess = {
                        it?.let {
                            // formatNullString is applied to the returned account number and
                            // password before they are passed on.
                            val phone = formatNullString(it.accountInfo?.accountNo)
                            val password = formatNullString(it.accountInfo?.accountPwd)
                            // The token and refresh token are stored together as TokenBean JSON in
                            // KVCacheUtils.
                            KVCacheUtils.massagistToken =
                                Gson().toJson(
                                    TokenBean(
                                        it.accountInfo?.token,
                                        it.accountInfo?.refresh_token
                                    )
                                )
                            // This bundle carries the same phone and password to
                            // RegisterSuccessActivity.
                            val bundle = Bundle()
                            bundle.putString("phone",phone)
                            bundle.putString("password",password)
                            // LoginActivity's register launcher fills its form from these extras.
                            view.setResult(Activity.RESULT_OK, Intent().putExtra("phone", phone).putExtra("password", password))
                            view.startToActivityAndFinish(RegisterSuccessActivity::class.java,bundle)
                        }
                    })
            }
        )
    }

    /**
     * 获取客服数据
     * @param show Boolean true代表获取后直接联系客服 false代表仅保存数据
     */
    fun getContactCustomerServiceData(show:Boolean = false){
        // The request is built once, then subscribed with either a loading or a default
        // subscription depending on show.
        val request = model.getContactCustomerServiceData(view)
        if (show){
            // With show, a success caches the data and opens the contact flow, and a failure opens
            // ContactCustomerServiceActivity instead.
            request.subscribeLoading(
                activity,
                onSuccess = {
                    customerServiceBean=it
                    contactCustomerService()
                },
                onFailed = { _, _ ->
                    view.startToActivity(ContactCustomerServiceActivity::class.java)
                }
            )
        }else{
            // Silent prefetch: the result is only cached, and failures are ignored.
            request.subscribeDefault(
                activity,
                onSuccess = {
                    customerServiceBean=it
                },
                onFailed = { _, _ -> }
            )
        }

    }
    /**
     * 联系客服
     */
    private fun contactCustomerService(){
        // Copied to a local so the null check and the reads below use the same value.
        val data = customerServiceBean
        if (data!=null){
            val original_id = formatNullString(data.original_id)
            val path = formatNullString(data.path)
            val customerTel = formatNullString(data.customerTel)
            // The mini program route is tried only when wxAppSupportAPI reports at least this
            // value. Otherwise the phone number is dialed, or the contact screen opens if the
            // number is blank.
            if (wechatApi.wxAppSupportAPI >= 671090490){
                // Both the id and the path are needed to launch the mini program. Without them the
                // code falls back to dialing or the contact screen.
                if (original_id.isBlank()||path.isBlank()) {
                    if (customerTel.isBlank()) {
                        view.startToActivity(ContactCustomerServiceActivity::class.java)
                    }else{
                        GlobalUtils.startToDial(context,customerTel)
                    }
                }else{
                    //打开微信小程序进行聊天
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = original_id
                    req.path = path
                    // The mini program type is passed as 0.
                    req.miniprogramType = 0
                    wechatApi.sendReq(req)
                }
            }else if (customerTel.isBlank()){
                view.startToActivity(ContactCustomerServiceActivity::class.java)
            }else{
                GlobalUtils.startToDial(context,customerTel)
            }
        }else{
            // With no cached data, this fetches with show=true, and that call's success handler
            // calls this method again.
            getContactCustomerServiceData(true)
        }
    }
}
