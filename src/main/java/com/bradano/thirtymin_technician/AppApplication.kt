/*
 * Sets up process-wide services at start: MultiDex first, then the MMKV store, a shared context
 * holder and a logger tagged "Massage". The map and face SDKs start here only when the first-entry
 * flag is cleared; on a first launch the launch screen starts them after consent.
 */
package com.bradano.thirtymin_technician

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.alipay.face.api.ZIMFacade
import com.baidu.mapapi.SDKInitializer
import com.bradano.httpapi.utils.ContextUtils
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import com.tencent.mmkv.MMKV
import com.zenrinex.massagist.utils.KVCacheUtils

class AppApplication : Application() {
    
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed in attachBaseContext so secondary dex files are loaded before onCreate runs
        // code from them.
        MultiDex.install(this)
    }
    
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        ContextUtils.getInstance.setContext(this)
        initLog()
        if (!KVCacheUtils.isFirstEntryMassagistApp) {
            SDKInitializer.initialize(applicationContext)
            ZIMFacade.install(applicationContext)
        }
    }
    
    private fun initLog() {
        val formatStrategy = PrettyFormatStrategy.newBuilder().tag("Massage").build()
        Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
    }
}
