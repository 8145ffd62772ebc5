/*
 * Gathers device and app queries along with small text helpers. Screen sizes come from the
 * display's real metrics. Navigation bar height is read from the platform's dimen resources and
 * then gated by checkDeviceHasNavigationBar and isNavigationBarVisible, so getContentHeight
 * subtracts it only when a bar is shown. The other helpers stand alone: version lookups, an
 * installed-package check, clipboard copy, opening a URI, an email pattern check and a mapping
 * from a rate to a two-character string.
 */
package com.bradano.common.utils

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import com.bradano.common.R

object Tools {

    fun getVersionCode(context: Context): Int {
        var versionCode = 0
        // Any lookup failure is printed, and 0 is returned in place of a version.
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionCode
    }

    fun getVersionName(context: Context): String {
        var versionName = ""
        try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = pi.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionName
    }

    fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        // Looks up the height by name among the dimen resources of the platform's "android"
        // package.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    fun getScreenHeight(activity: Activity?): Int {
        if (activity == null) return 0
        val wm = activity.windowManager
        val display = wm.defaultDisplay
        val dm = DisplayMetrics()
        // getRealMetrics includes the area taken by system bars, so the result is the full
        // physical height rather than the app window's height.
        display.getRealMetrics(dm)
        return dm.heightPixels
    }

    fun getScreenWidth(activity: Activity?): Int {
        if (activity == null) return 0
        val wm = activity.windowManager
        val display = wm.defaultDisplay
        val dm = DisplayMetrics()
        display.getRealMetrics(dm)
        return dm.widthPixels
    }

    fun getStatusBarHeight(activity: Activity): Int {
        val resources = activity.resources
        val resourceId = resources.getIdentifier(
            "status_bar_height",
            "dimen", "android"
        )
        return activity.resources.getDimensionPixelSize(resourceId)
    }

    fun getNavigationBarHeight(context: Context): Int {
        var height = 0
        // Orientation picks the resource name, and a missing resource gives id 0, which returns 0.
        // The configured size is reported whether or not a bar is shown.
        val resourceId: Int = if (isPortrait(context)) {
            context.resources.getIdentifier(
                "navigation_bar_height",
                "dimen", "android"
            )
        } else {
            context.resources.getIdentifier(
                "navigation_bar_height_landscape",
                "dimen", "android"
            )
        }
        if (resourceId > 0) {
            height = context.resources.getDimensionPixelSize(resourceId)
        }
        return height
    }

    fun isNavigationBarVisible(activity: Activity): Boolean {
        val display = activity.window.windowManager.defaultDisplay
        val realDisplayMetrics = Point()
        display.getRealSize(realDisplayMetrics)
        val decorView = activity.window.decorView
        val r = Rect()
        val compareWidth: Int
        val compareHeight: Int
        val contentView = decorView.findViewById<View>(android.R.id.content)
        // In landscape, a side bar makes the content narrower than the real width, so 2340 real
        // against 2214 content returns true. In portrait, the bottom of the visible frame is
        // compared with the real height, so 2214 against 2340 returns true.
        if (Configuration.ORIENTATION_LANDSCAPE == activity.resources.configuration.orientation) {
            compareWidth = realDisplayMetrics.x
            compareHeight = contentView.width
            if (compareWidth != compareHeight) {
                return true
            }
        } else {
            decorView.getWindowVisibleDisplayFrame(r)
            compareWidth = r.bottom
            compareHeight = realDisplayMetrics.y
            return compareWidth != compareHeight
        }
        return false
    }

    private fun checkDeviceHasNavigationBar(activity: Activity): Boolean {
        var hasNavigationBar = false
        // Below API 17 the real size can't be queried, so the platform's config_showNavigationBar
        // flag is read first. The qemu.hw.mainkeys system property then overrides it: "1" means no
        // bar and "0" means a bar. If the reflection call fails, the flag value is kept.
        if (Build.VERSION.SDK_INT < 17) {
            val resources = activity.resources
            val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
            //获取 config_showNavigationBar 的资源 boolean 值
            if (id > 0) {
                hasNavigationBar = resources.getBoolean(id)
            }
            try {
                val systemPropertiesClazz = Class.forName("android.os.SystemProperties")
                val m = systemPropertiesClazz.getMethod("get", String::class.java)
                val navBarOverride = m.invoke(systemPropertiesClazz, "qemu.hw.mainkeys") as String?
                if ("1" == navBarOverride) {
                    hasNavigationBar = false
                } else if ("0" == navBarOverride) {
                    hasNavigationBar = true
                }
            } catch (e: Exception) {
            }
        } else {
            val windowManager = activity.windowManager
            val display = windowManager.defaultDisplay
            val realDisplayMetrics = DisplayMetrics()
            display.getRealMetrics(realDisplayMetrics)

            val realHeight = realDisplayMetrics.heightPixels
            val realWidth = realDisplayMetrics.widthPixels

            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)

            val displayHeight = displayMetrics.heightPixels
            val displayWidth = displayMetrics.widthPixels

            // A gap in either axis between the real size and the app-usable size counts as a bar,
            // for example real 1080x2340 against 1080x2214.
            hasNavigationBar = realWidth - displayWidth > 0 || realHeight - displayHeight > 0
        }
        return hasNavigationBar
    }

    fun getCurrentNavigationBarHeight(activity: Activity): Int {
        var height = 0
        val resourceId: Int = if (!isPortrait(activity)) {
            activity.resources.getIdentifier(
                "navigation_bar_height_landscape", "dimen",
                "android"
            )
        } else {
            activity.resources.getIdentifier(
                "navigation_bar_height", "dimen",
                "android"
            )
        }
        // The size is returned only when the resource exists, the device has a bar and the bar is
        // currently visible; otherwise the result is 0.
        if (resourceId > 0 && checkDeviceHasNavigationBar(activity)
            && isNavigationBarVisible(activity)
        ) {
            height = activity.resources.getDimensionPixelSize(resourceId)
        }
        return height
    }

    fun isPortrait(context: Context): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    fun getContentHeight(context: Activity): Int {
        // For example, a real height of 2340 with a visible 126 px bar gives 2214, and with no bar
        // shown the full height is returned.
        return getScreenHeight(context) - getCurrentNavigationBarHeight(context)
    }

    fun isApplicationAvilible(context: Context, appPackageName: String): Boolean {
        try {
            val packageManager = context.packageManager
            // Scans the installed packages one by one; any exception is swallowed and reported as
            // not installed.
            val pinfo = packageManager.getInstalledPackages(0)
            for (index in pinfo.indices) {
                if (appPackageName == pinfo[index].packageName) {
                    return true
                }
            }
        } catch (ex: Exception) {
        }
        return false
    }

    fun copy(content: String, context: Context) {
        // The empty check runs before trimming, so "   " still copies an empty string. "  abc\n"
        // copies "abc", because every leading and trailing char up to space is stripped.
        if (!TextUtils.isEmpty(content)) {
            val clip = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clip.text = content.trim { it <= ' ' }
        }
    }

    fun openLink(context: Context, content: String) {
        // Fires a VIEW intent for the parsed URI, and startActivity throws
        // ActivityNotFoundException if no app handles it.
        val intent = Intent("android.intent.action.VIEW")
        intent.data = Uri.parse(content)
        context.startActivity(intent)
    }

    fun checkEmail(email: String): Boolean {
        //以小写字母或数字开头 + 字母/数字/下划线 + @ + 单个/多个子域名均可
        val pattern = "^[0-9a-z]+\\w*@([0-9a-z]+\\.)+[0-9a-z]+$"
        val regex = pattern.toRegex()
        return regex.matches(email)
    }

    fun alphaChange(rate: Float): String {
        // Each branch covers a band that excludes its lower bound and includes its upper bound, so
        // 0.25 gives "4D" and exactly 0.3 also gives "4D". Every rate above 0.9, every negative
        // rate and NaN end as "FF".
        return if (rate == 0.0f) {
            "00"
        } else if (rate > 0.0f && rate <= 0.1f) {
            "1A"
        } else if (rate > 0.1f && rate <= 0.2f) {
            "33"
        } else if (rate > 0.2f && rate <= 0.3f) {
            "4D"
        } else if (rate > 0.3f && rate <= 0.4f) {
            "66"
        } else if (rate > 0.4 && rate <= 0.5) {
            "80"
        } else if (rate > 0.5f && rate <= 0.6f) {
            "99"
        } else if (rate > 0.6 && rate <= 0.7) {
            "B3"
        } else if (rate > 0.7f && rate <= 0.8f) {
            "CC"
        } else if (rate > 0.8 && rate <= 0.9) {
            "E6"
        } else if (rate > 0.9) { //大于0.9，按不透明处理
            when {
                rate < 1 -> {
                    "FF"
                }
                rate == 1f -> {
                    "FF"
                }
                else -> { //大于1的按不透明处理
                    "FF"
                }
            }
        } else {
            "FF"
        }
    }
}
