/*
 * Sets up the app process: it registers itself to forward activity creation, pause, resume and
 * destruction to the shared ActivityManager, then configures logging and the HTTP client. The
 * crash-report, map and identity-verification SDKs are initialized here only if the agreement was
 * accepted on an earlier launch; otherwise WelcomeActivity initializes them after acceptance.
 */
package com.bradano.thirtymin_technician.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alibaba.security.realidentity.RPVerify
import com.baidu.mapapi.SDKInitializer
import com.bradano.common.base.ActivityManager
import com.bradano.common.newcode.net.config.NetWorkConfiguration
import com.bradano.common.newcode.net.http.HttpUtils
import com.bradano.common.newcode.utils.MLogger
import com.bradano.common.utils.ShareUtil
import com.bradano.thirtyminTechnician.http.Network
import com.tencent.bugly.crashreport.CrashReport

class AppApplication : BaseApplication(), Application.ActivityLifecycleCallbacks {
    override fun onCreate() {
        super.onCreate()

        /**
         *管理所有activity
         */
        registerActivityLifecycleCallbacks(this)
        Network.init(false)
        initLogger()
        initHttpUtils()
        // 已同意用户协议时初始化SDK

        val shareUtil = ShareUtil(applicationContext)
        val isFirstStart = shareUtil.GetContent("is_first_start")
        // Only the exact stored value "false", written when the user accepts in WelcomeActivity,
        // enables initialization here; a missing, blank or "true" flag leaves it to the splash
        // screen.
        if (!isFirstStart.isNullOrBlank() && "false" == isFirstStart){
            CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false)
            SDKInitializer.initialize(applicationContext)//百度地图初始化
            RPVerify.init(applicationContext)  //阿里人脸识别
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity?) {
    }

    override fun onActivityStopped(activity: Activity?) {


    }

    override fun onActivityPaused(activity: Activity) {
        ActivityManager.getInstance().onActivityPaused(activity)
    }


    override fun onActivityResumed(activity: Activity?) {
        ActivityManager.getInstance().onActivityResumed(activity)
    }

    override fun onActivityDestroyed(activity: Activity?) {
        ActivityManager.getInstance().RemoveActivity(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Each activity is added before the name check, so one finished right away is still
        // removed in onActivityDestroyed.
        ActivityManager.getInstance().addActivity(activity)
        // Matches by simple class name only, so an activity class with this name in any package is
        // closed as soon as it is created.
        if (activity.javaClass.simpleName == "AuthWebVeiwActivity") {
            activity.finish()
        }
    }


    /**
     * use: 配置 logger 打印器
     */
    private fun initLogger() {
        // With the master switch off, the console and file settings below do not produce output as
        // configured.
        val config = MLogger.init(this)
                .setLogSwitch(false)// 设置log总开关，包括输出到控制台和文件
                .setConsoleSwitch(false)// 设置是否输出到控制台开关
                .setGlobalTag("Massage")// 设置log全局标签
                .setLogHeadSwitch(true)// 设置log头信息开关
                .setLog2FileSwitch(false)// 打印log时是否存到文件的开关
                .setDir("")// 日志文件目录
                .setFilePrefix("")// 日志文件前缀
                .setBorderSwitch(true)// 输出日志是否带边框开关
                .setSingleTagSwitch(true)// 一条日志仅输出一条
                .setConsoleFilter(2)// log的控制台过滤器，和logcat过滤器同理
                .setFileFilter(2)// log文件过滤器，和logcat过滤器同理
                .setStackDeep(1)// log栈深度
                .setStackOffset(0)// 设置栈偏移，比如二次封装的话就需要设置
        MLogger.d(config.toString())
    }


    /**
     * use: 初始化HttpUtils框架
     */
    private fun initHttpUtils() {
        // 网络框架配置
        val configuration = NetWorkConfiguration(this)
                .baseUrl("https://api.massage-app.example/")
                .isCache(true)
                .isDiskCache(true)
                .isMemoryCache(true)
        // Application.onCreate runs before any activity, so the HttpUtils.getInstance call in
        // WelcomeActivity already uses this base URL and caching setup.
        HttpUtils.setConFiguration(configuration)
        MLogger.d(configuration.toString())
    }
}
