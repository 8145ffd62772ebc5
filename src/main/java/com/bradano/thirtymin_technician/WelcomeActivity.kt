/*
 * Shows a splash screen that, on first launch, asks the user to accept the user agreement,
 * initializes three SDKs once they accept, and then counts down to the login screen. One Handler
 * drives every delay: the pause after acceptance, the one-second countdown ticks, and the
 * cancellation done by the skip button and onDestroy. Meanwhile the open service city list is
 * fetched and cached as JSON in shared preferences.
 */
package com.bradano.thirtymin_technician

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.security.realidentity.RPVerify
import com.baidu.mapapi.SDKInitializer
import com.google.gson.Gson
import com.bradano.common.newcode.net.http.HttpUtils
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.common.newcode.net.transformer.DefaultTransformer
import com.bradano.common.newcode.utils.DialogUtils
import com.bradano.common.utils.ShareUtil
import com.bradano.thirtyminTechnician.activity.LoginActivity
import com.bradano.thirtyminTechnician.businessmodule.base.BaseActivity
import com.bradano.thirtyminTechnician.businessmodule.enter.OpenCityBean
import com.bradano.thirtyminTechnician.businessmodule.widget.WebStringViewMassagistActivity
import com.bradano.thirtyminTechnician.netapi.NetApi
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.functions.Consumer

/**
 * 启动欢迎页
 */
@SuppressLint("CheckResult")
class WelcomeActivity : BaseActivity() {


    /**
     * Seconds left in the countdown; each tick lowers it by one, and reaching exactly zero opens
     * login.
     */
    private var times = 3
    private lateinit var mHandler: Handler


    override fun getLayoutId(): Int {
        return R.layout.activity_welcome
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        supportActionBar?.hide()
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        getOpenServiceCity()
    }

    override fun onInitData() {
        // Assigned here, so onDestroy depends on this method having run first.
        mHandler = Handler()
        val shareUtil = ShareUtil(mContext)
        val isFirstStart = shareUtil.GetContent("is_first_start")
        // A missing, blank or "true" flag counts as a first launch; the flag becomes "false" only
        // when the user agrees, which is the value AppApplication checks on later launches.
        if (isFirstStart.isNullOrBlank() || isFirstStart == "true") {
            // 首次启动需先同意用户协议，拒绝则退出应用
            DialogUtils.showUserProtocolDialog(this@WelcomeActivity, WebStringViewMassagistActivity::class.java, {
                // Declining ends the process, so no SDK is initialized.
                System.exit(0)
            }, {
                shareUtil.SetContent("is_first_start", "false")
                initSDK()
            })
        } else {
           startCountDown()
        }

        findViewById<AppCompatTextView>(R.id.tv_timer).run {
            setOnClickListener {
                // Cancels pending ticks before leaving; with times at -1, any later decrement
                // moves away from zero, so the countdown cannot call openLogin a second time.
                mHandler.removeCallbacksAndMessages(null)
                times = -1
                openLogin()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }


    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        findViewById<AppCompatTextView>(R.id.tv_timer).run { visibility = View.VISIBLE }
        // Each tick reposts itself one second later; from 3 the label shows "跳过 2", then "跳过 1",
        // and the third tick opens login about three seconds in.
        mHandler.postDelayed(object : Thread() {
            override fun run() {
                times--
                if (times == 0) {
                    openLogin()
                } else {
                    findViewById<AppCompatTextView>(R.id.tv_timer).text = "跳过 " + times
                    mHandler.postDelayed(this, 1000)
                }
            }
        }, 1000)
    }

    private fun openLogin() {
        val bundle = Bundle()
        bundle.putString("start_source", "Technician")
        openActivityAndFinish(LoginActivity::class.java, bundle)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true swallows the back key, so the splash cannot be left with back; other keys
        // go to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    @SuppressLint("CheckResult")
    private fun getOpenServiceCity() {
        val requestMap = RequestMap()
        // A non-null response overwrites the cached "open_city_list" JSON; errors are ignored and
        // do not affect the countdown.
        HttpUtils.getInstance(mContext).retofitClinet.builder(NetApi::class.java).getOpenServiceCity(requestMap.sign()).compose(bindToLifecycle<OpenCityBean>()).compose(DefaultTransformer())
            .subscribe(
                Consumer<OpenCityBean> { openCityListBean ->
                    if (openCityListBean != null) {
                        val shareUtil = ShareUtil(mContext)
                        shareUtil.SetContent("open_city_list", Gson().toJson(openCityListBean))
                    }
                },
                Consumer<Throwable> { }
            )

    }

    private fun initSDK() {
        // Reached only on the first launch after acceptance; later launches get the same three
        // initializations from AppApplication.
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
        SDKInitializer.initialize(applicationContext)
        RPVerify.init(applicationContext)
        // The countdown starts 1.5 seconds after the SDK calls, so a first launch reaches login
        // about 4.5 seconds after acceptance.
        mHandler.postDelayed(object :Thread() {
            override fun run() {
                startCountDown()
            }
        } , 1500)
    }
}
