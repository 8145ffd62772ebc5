/*
 * Opens an app's detail page in a store app, picking the store by device manufacturer and
 * otherwise falling back to one other store app if it is installed. When no store applies, or
 * starting the activity throws, it calls the optional failure callback and logs the cause.
 */
package com.bradano.common.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.bradano.httpapi.utils.LogUtils

object AppMarketUtils {

    /**
     * 跳转到 应用商店
     *
     * @param packageName 包名
     * @param failedListener 失败的事件
     *
     */
    fun toAppMarket(context: Context?, packageName: String, failedListener: (()->Unit?)? = null) {
        // A null context returns at once without calling failedListener.
        if (context == null) return
        try {
            // Lowercasing makes the match case-insensitive; any manufacturer outside the four
            // listed yields an empty string, which sends control to the fallback branch.
            val appStore = when(Build.MANUFACTURER.lowercase()) {
                "huawei" -> "com.huawei.appmarket"
                "xiaomi" -> "com.xiaomi.market"
                "oppo" -> "com.oppo.market"
                "vivo" -> "com.bbk.appstore"
                else -> { "" }
            }

            if (appStore.isNotEmpty()) {
                //本地包名
                val uri = Uri.parse("market://details?id=$packageName")
                // setPackage limits the intent to that store app, so if it is absent startActivity
                // throws and the catch below reports the failure.
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    setPackage(appStore)
                    // NEW_TASK lets a non-Activity context, such as the application context, start
                    // the activity.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }  else {
                // The install check goes through GlobalUtils, which uses the global context rather
                // than the one passed in.
                val isByName = GlobalUtils.isInstalled("com.tencent.android.qqdownloader") //应用宝，不好判断必须通过包名
                if (isByName) {
                    val uri = Uri.parse("market://details?id=$packageName")
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        setPackage("com.tencent.android.qqdownloader")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } else {
                    failedListener?.invoke()
                    LogUtils.e("没有可用应用商店")
                }

            }
        } catch (e: Exception) {
            failedListener?.invoke()
            LogUtils.e("跳转应用商店失败 = $e")
        }
    }
}
