/*
 * Launch screen that chooses where a new session goes. On first entry it shows a consent dialog.
 * Declining ends the process. Agreeing clears the flag, starts the map and face SDKs that the
 * Application skipped, waits two seconds and then takes the normal path. The normal path reads the
 * stored token and, after a delay, opens login when the token is null or blank, or the main screen
 * otherwise.
 */
package com.bradano.thirtymin_technician

import android.os.Bundle
import android.view.KeyEvent

import com.alipay.face.api.ZIMFacade
import com.baidu.mapapi.SDKInitializer
import com.gyf.immersionbar.ImmersionBar
import com.bradano.common.app.GlobalConstant
import com.bradano.common.extension.hideStatusBar
import com.bradano.common.utils.TimeUtils
import com.bradano.thirtymin_technician.databinding.ActivityLaunchBinding
import com.zenrinex.massagist.app.Constant
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.ui.login.activity.LoginActivity
import com.zenrinex.massagist.ui.maim.MainActivity
import com.zenrinex.massagist.ui.webview.WebViewActivity
import com.zenrinex.massagist.utils.DialogUtils
import com.zenrinex.massagist.utils.KVCacheUtils
import kotlin.system.exitProcess

/**
 * 启动页
 */
class LaunchActivity : BaseActivity<ActivityLaunchBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
    }
    
    override fun getViewBinding(): ActivityLaunchBinding = ActivityLaunchBinding.inflate(
        layoutInflater
    )
    
    override fun initImmersionBar() {
        with(ImmersionBar.with(this)){
            titleBar(getToolBar())
            navigationBarColor(R.color.white)
            hideStatusBar(this@LaunchActivity)
            init()
        }
    }
    
    override fun initData() {
        if(KVCacheUtils.isFirstEntryMassagistApp) {
            DialogUtils.showLaunchDialog(this, WebViewActivity::class.java, {
                //不同意，直接退出
                exitProcess(0)
            }) {
                //同意
                KVCacheUtils.isFirstEntryMassagistApp = false
                // The flag is cleared before this call, so later cold starts let the Application
                // initialize the SDKs instead of this screen.
                initSDK()
            }
        } else {
            startLaunchInit()
        }
    }
    
    private fun initSDK() {
        SDKInitializer.initialize(applicationContext)
        ZIMFacade.install(applicationContext)
        TimeUtils.delay(this, GlobalConstant.Delay.TWO_SECOND) {
            startLaunchInit()
        }
    }
    
    private fun startLaunchInit() {
        // The token is read once here, before the delay, so the branch below uses its value at
        // this moment.
        val token = KVCacheUtils.massagistToken
        TimeUtils.delay(this, Constant.LAUNCH_DELAY) {
            if (token.isNullOrBlank()) {
                //跳转登陆
                startToActivityAndFinish(LoginActivity::class.java)
            } else {
                //跳转到主页
                startToActivityAndFinish(MainActivity::class.java)
            }
        }
    }
    
    override fun isHideTitleBar() = true
    
    override fun setTitle(): Int = R.string.app_name
    
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed so the user cannot leave this screen while the delay runs.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }
}
