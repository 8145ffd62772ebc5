/*
 * Collects stateless Android helpers on one object: reading the app's version, measuring the
 * screen, status bar and navigation bar, building fixed temperature choice lists, checking for an
 * installed package, copying trimmed text to the clipboard and opening a URI. The navigation bar
 * helpers build on each other: getContentHeight subtracts getCurrentNavigationBarHeight from the
 * real screen height. That height is non-zero only when the system dimension exists,
 * checkDeviceHasNavigationBar reports a bar, and isNavigationBarVisible sees it on screen. No
 * state is kept between calls; each method reads afresh from the Context or Activity it receives.
 */
package com.bradano.common.newcode.utils

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View

import com.bradano.common.R
import com.bradano.common.newcode.bean.MassagerTemperatureBean

object Tools {


    /**
     * Returns 0 when the package lookup throws, so a caller cannot tell a failed lookup from a
     * real version code of 0.
     */
    fun getVersionCode(context: Context): Int {
        var versionCode = 0
        try {
            val packageInfo = context.packageManager
                .getPackageInfo(context.packageName, 0)
            versionCode = packageInfo.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * Falls back to an empty string when the lookup throws; the exception is only printed.
     */
    fun getVersionName(context: Context): String {
        var versionName = ""
        try {
            val packageInfo = context.packageManager
                .getPackageInfo(context.packageName, 0)
            versionName = packageInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * Reads the platform's status_bar_height dimension. Unlike getNavigationBarHeight, the
     * identifier is not checked first, and getDimensionPixelSize throws
     * Resources.NotFoundException when it is 0.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resources: Resources = context.resources
        return resources.getDimensionPixelSize(
            resources.getIdentifier("status_bar_height", "dimen", "android")
        )
    }


    /**
     * Uses getRealMetrics, so the height includes the status and navigation bars; a null activity
     * yields 0 rather than an exception.
     */
    fun getScreenHeight(activity: Activity?): Int {
        return if (activity == null) {
            0
        } else {
            val windowManager = activity.windowManager
            val display = windowManager.defaultDisplay
            val mDisplayMetrics = DisplayMetrics()
            display.getRealMetrics(mDisplayMetrics)
            mDisplayMetrics.heightPixels
        }
    }


    /**
     * Mirrors getScreenHeight but returns the real width in pixels, which is the longer side in
     * landscape.
     */
    fun getScreenWidth(activity: Activity?): Int {
        return if (activity == null) {
            0
        } else {
            val windowManager = activity.windowManager
            val display = windowManager.defaultDisplay
            val mDisplayMetrics = DisplayMetrics()
            display.getRealMetrics(mDisplayMetrics)
            mDisplayMetrics.widthPixels
        }
    }

    /**
     * Same lookup as the Context overload; Kotlin picks this more specific overload whenever an
     * Activity is passed.
     */
    fun getStatusBarHeight(activity: Activity): Int {
        val resourceId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return activity.resources.getDimensionPixelSize(resourceId)
    }

    //返回单纯的虚拟键的高度，不算上状态栏
    fun getNavigationBarHeight(context: Context): Int {
        // Stays 0 when the platform does not define the dimension.
        var result = 0
        var type = "navigation_bar_height"
        // Any orientation other than portrait switches to the landscape key, including square or
        // undefined.
        if (!isPortrait(context)) {
            type = "navigation_bar_height_landscape"
        }
        val resourceId = context.resources.getIdentifier(type, "dimen", "android")
        if (resourceId > 0) {
            result = context.resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * 根据NavigationBar的显示和隐藏来判断是否有虚拟按键
     */
    fun isNavigationBarVisible(activity: Activity): Boolean {
        // In landscape the bar sits at the side, so the real display width is compared with the
        // content view's width. In portrait the bottom of the visible window frame is compared
        // with the real height. For example, a 1080x2340 portrait screen whose visible frame ends
        // at 2208 reports true.
        var isVisible = false
        val windowManager = activity.window.windowManager
        val defaultDisplay = windowManager.defaultDisplay
        val realDisplaySize = Point()
        defaultDisplay.getRealSize(realDisplaySize)
        val decorView = activity.window.decorView
        if (Configuration.ORIENTATION_LANDSCAPE == activity.resources.configuration.orientation) {
            val contentView: View = decorView.findViewById(R.id.content)
            if (realDisplaySize.x != contentView.width) {
                isVisible = true
            }
        } else {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            if (rect.bottom != realDisplaySize.y) {
                isVisible = true
            }
        }
        return isVisible
    }

    /**
     * Decides whether the device has a navigation bar at all, whether or not it is currently
     * shown.
     */
    private fun checkDeviceHasNavigationBar(activity: Activity): Boolean {
        var hasNavigationBar = false
        // getRealMetrics is available from API 17, so older versions fall back to the framework
        // flag and system property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // A navigation bar takes space between the real display size and the usable size
            val display = activity.windowManager.defaultDisplay
            val realDisplayMetrics = DisplayMetrics()
            display.getRealMetrics(realDisplayMetrics)
            val realHeight = realDisplayMetrics.heightPixels
            val realWidth = realDisplayMetrics.widthPixels
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val displayHeight = displayMetrics.heightPixels
            val displayWidth = displayMetrics.widthPixels
            // A gap in either dimension counts: real 1080x2340 against usable 1080x2208 gives
            // true.
            hasNavigationBar = realWidth - displayWidth > 0 || realHeight - displayHeight > 0
        } else {
            var rs: Resources = activity.resources
            // The framework's config_showNavigationBar boolean is the default answer when that
            // resource exists.
            var id: Int = rs.getIdentifier("config_showNavigationBar", "bool", "android")
            if (id > 0) {
                hasNavigationBar = rs.getBoolean(id)
            }
            // The qemu.hw.mainkeys system property overrides the resource: "1" forces false, "0"
            // forces true, and any other value keeps it. Reflection failures are swallowed, so the
            // resource value stands.
            try {
                val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                val m = systemPropertiesClass.getMethod("get", String::class.java)
                var navBarOverride: String =
                    m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
                if ("1" == navBarOverride) {
                    hasNavigationBar = false
                } else if ("0" == navBarOverride) {
                    hasNavigationBar = true
                }
            } catch (e: Exception) {
            }
        }
        return hasNavigationBar;
    }

    fun getCurrentNavigationBarHeight(activity: Activity): Int {
        val rs: Resources = activity.resources
        var type: String = "navigation_bar_height"
        if (!isPortrait(activity)) {
            type = "navigation_bar_height_landscape"
        }
        var id: Int =
            rs.getIdentifier(type, "dimen", "android")
        // All three conditions must hold, otherwise 0 is returned even when the dimension exists,
        // so a hidden bar adds no height.
        if (id > 0 && checkDeviceHasNavigationBar(activity) && isNavigationBarVisible(activity)) {
            return rs.getDimensionPixelSize(id)
        } else {
            return 0
        }
    }

    /**
     * Square and undefined orientations count as not portrait.
     */
    fun isPortrait(context: Context): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    fun getContentHeight(context: Activity): Int {
        // Only the navigation bar is subtracted, not the status bar: a real height of 2340 with a
        // visible 132 px bar gives 2208.
        val content = getScreenHeight(context) - getCurrentNavigationBarHeight(context)
        return content
    }

    /**
     * Builds 30 entries from 36.1 to 39 in steps of 0.1, each call returning a new list. Whole
     * degrees are written without a decimal, as label "37℃" with value "37".
     */
    fun getTemperatureList(): List<MassagerTemperatureBean> {
        val dataList: MutableList<MassagerTemperatureBean> = mutableListOf()
        dataList.add(MassagerTemperatureBean("36.1℃", "36.1"))
        dataList.add(MassagerTemperatureBean("36.2℃", "36.2"))
        dataList.add(MassagerTemperatureBean("36.3℃", "36.3"))
        dataList.add(MassagerTemperatureBean("36.4℃", "36.4"))
        dataList.add(MassagerTemperatureBean("36.5℃", "36.5"))
        dataList.add(MassagerTemperatureBean("36.6℃", "36.6"))
        dataList.add(MassagerTemperatureBean("36.7℃", "36.7"))
        dataList.add(MassagerTemperatureBean("36.8℃", "36.8"))
        dataList.add(MassagerTemperatureBean("36.9℃", "36.9"))
        dataList.add(MassagerTemperatureBean("37℃", "37"))
        dataList.add(MassagerTemperatureBean("37.1℃", "37.1"))
        dataList.add(MassagerTemperatureBean("37.2℃", "37.2"))
        dataList.add(MassagerTemperatureBean("37.3℃", "37.3"))
        dataList.add(MassagerTemperatureBean("37.4℃", "37.4"))
        dataList.add(MassagerTemperatureBean("37.5℃", "37.5"))
        dataList.add(MassagerTemperatureBean("37.6℃", "37.6"))
        dataList.add(MassagerTemperatureBean("37.7℃", "37.7"))
        dataList.add(MassagerTemperatureBean("37.8℃", "37.8"))
        dataList.add(MassagerTemperatureBean("37.9℃", "37.9"))
        dataList.add(MassagerTemperatureBean("38℃", "38"))
        dataList.add(MassagerTemperatureBean("38.1℃", "38.1"))
        dataList.add(MassagerTemperatureBean("38.2℃", "38.2"))
        dataList.add(MassagerTemperatureBean("38.3℃", "38.3"))
        dataList.add(MassagerTemperatureBean("38.4℃", "38.4"))
        dataList.add(MassagerTemperatureBean("38.5℃", "38.5"))
        dataList.add(MassagerTemperatureBean("38.6℃", "38.6"))
        dataList.add(MassagerTemperatureBean("38.7℃", "38.7"))
        dataList.add(MassagerTemperatureBean("38.8℃", "38.8"))
        dataList.add(MassagerTemperatureBean("38.9℃", "38.9"))
        dataList.add(MassagerTemperatureBean("39℃", "39"))
        return dataList
    }


    /**
     * Holds the same 30 labels in the same order as getTemperatureList, so index i here matches
     * the label of entry i there. A change to one list needs the same change in the other.
     */
    fun getTemperatureStringList(): List<String> {
        val dataList: MutableList<String> = mutableListOf()
        dataList.add("36.1℃")
        dataList.add("36.2℃")
        dataList.add("36.3℃")
        dataList.add("36.4℃")
        dataList.add("36.5℃")
        dataList.add("36.6℃")
        dataList.add("36.7℃")
        dataList.add("36.8℃")
        dataList.add("36.9℃")
        dataList.add("37℃")
        dataList.add("37.1℃")
        dataList.add("37.2℃")
        dataList.add("37.3℃")
        dataList.add("37.4℃")
        dataList.add("37.5℃")
        dataList.add("37.6℃")
        dataList.add("37.7℃")
        dataList.add("37.8℃")
        dataList.add("37.9℃")
        dataList.add("38℃")
        dataList.add("38.1℃")
        dataList.add("38.2℃")
        dataList.add("38.3℃")
        dataList.add("38.4℃")
        dataList.add("38.5℃")
        dataList.add("38.6℃")
        dataList.add("38.7℃")
        dataList.add("38.8℃")
        dataList.add("38.9℃")
        dataList.add("39℃")
        return dataList
    }

    /**
     * Scans every installed package for an exact name match; any exception from the package
     * manager ends the check with false.
     */
    fun isApplicationAvilible(context: Context, appPackageName: String): Boolean {
        try {
            val packageManager = context.packageManager
            val pinfo = packageManager.getInstalledPackages(0)
            for (i in pinfo.indices) {
                val pn = pinfo[i].packageName
                if (appPackageName == pn) {
                    return true
                }
            }
        } catch (e: Exception) {
            return false
        }
        return false
    }

    /**
     * Empty content is ignored and the clipboard is left unchanged.
     */
    fun copy(content: String, context: Context) {
        if (!TextUtils.isEmpty(content)) {
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            var startHtml = 0
            var endHtml = 0
            var startFlag = false
            var endFlag = false
            var i = 0
            var j = content.length - 1
            // Trims leading and trailing whitespace before copying
            while (i <= j && (!startFlag || !endFlag)) {
                val st = content[if (!startFlag) i else j]
                val isSpace = st <= ' '
                if (!startFlag) {
                    if (!isSpace) {
                        startFlag = true
                        startHtml = i
                    } else {
                        i++
                    }
                } else if (!isSpace) {
                    endFlag = true
                    endHtml = j + 1
                } else {
                    j--
                }
            }
            cmb.setText(content.subSequence(startHtml, endHtml))
        }
    }

    /**
     * The string is parsed as-is and handed to whichever activity handles ACTION_VIEW. If none
     * does, startActivity throws ActivityNotFoundException, which is not caught here.
     */
    fun openLink(context: Context, content: String) {
        val appHref = Uri.parse(content)
        context.startActivity(Intent(Intent.ACTION_VIEW, appHref))
    }


}
