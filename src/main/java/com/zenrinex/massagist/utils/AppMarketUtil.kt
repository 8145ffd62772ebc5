package com.zenrinex.massagist.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.bradano.common.utils.GlobalUtils
import com.bradano.httpapi.utils.LogUtils

/**
 * 描述 应用商店跳转工具
 */
object AppMarketUtil {
    fun toAppMarket(context: Context?) {
        if (context != null) {
            try {
                // Lower-casing first lets an upper-case manufacturer string still match the
                // lower-case literals below.
                val brand = Build.MANUFACTURER.lowercase()
                var marketPackageName =
                    if (brand == "huawei") {
                        "com.huawei.appmarket"
                    } else if (brand == "xiaomi") {
                        "com.xiaomi.market"
                    } else if (brand == "oppo") {
                        "com.oppo.market"
                    } else if (brand == "vivo") {
                        "com.bbk.appstore"
                    } else if (brand == "honor") {
                        "com.hihonor.appmarket"
                    } else {
                        ""
                    }
                if (marketPackageName.isNotEmpty()) {
                    val uri = Uri.parse("market://details?id=" + "com.andaowei.massagist")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.setPackage(marketPackageName)
                    // NEW_TASK allows starting from a non-Activity context such as the application
                    // context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else if (GlobalUtils.isInstalled("com.tencent.android.qqdownloader")) {
                    val uri = Uri.parse("market://details?id=" + "com.andaowei.massagist")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.setPackage("com.tencent.android.qqdownloader")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    LogUtils.e("没有可用应用商店")
                }
            } catch (e: Exception) {
                // This also catches the exception startActivity throws when the pinned store
                // cannot handle the intent, so the caller never sees a failure.
                LogUtils.e("跳转应用商店失败 = $e")
            }
        }
    }
}
