/*
 * Stateless helpers for context checks, intents, clipboard, version info, validation and screen
 * measurement. Several of them read the process-wide context from ContextUtils instead of taking
 * one, so that must be initialized first. The screen helpers chain together: getContentHeight
 * subtracts getCurrentNavigationBarHeight from the real screen height. That bar height is non-zero
 * only if the resource id exists, checkDeviceHasNavigationBar is true and isNavigationBarVisible
 * is true.
 */
package com.bradano.common.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.webkit.WebSettings
import com.bradano.common.R
import com.bradano.common.extension.showToast
import com.bradano.httpapi.utils.ContextUtils
import com.bradano.httpapi.utils.LogUtils

object GlobalUtils {

    /**
     * Computed from the global context on every read; nothing is cached.
     */
    val appPackageName : String
        get() {
            return ContextUtils.getInstance.context.packageName
        }

    /**
     * True only for a live Activity, or a ContextWrapper whose direct base context is a live
     * Activity. The Activity check comes first because an Activity is also a ContextWrapper. Null
     * and application contexts give false.
     */
    fun assertValidContext(context: Context?): Boolean {
        return if (context == null) {
            false
        } else if (context is Activity) {
            !isDestroy(context)
        }else if (context is ContextWrapper) {
            // Only one level is unwrapped; a wrapper around another wrapper returns false.
            if ((context as? ContextWrapper)?.baseContext is Activity){
                !isDestroy((context as? ContextWrapper)?.baseContext as Activity)
            }else {
                false
            }
        }else {
            false
        }
    }

    /**
     * A null activity counts as destroyed.
     */
    private fun isDestroy(activity: Activity?): Boolean {
        return activity?.let {
            activity.isFinishing || activity.isDestroyed
        }?: true
    }


    fun startToDial(context: Context?, tel : String) {
        context?.let {
            // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
            val intent = Intent(Intent.ACTION_DIAL)
            val data: Uri = Uri.parse("tel:$tel")
            intent.data = data
            context.startActivity(intent)
        }
    }


    /**
     * copyText To ClipBoard
     * 复制某些数据到剪切板
     * @param context
     * @param text 需要复制的数据
     */
    fun copyToClip(context: Context?, text: String, copyTips : String = "复制成功"){
        context?.let {
            val myClipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is fixed; only text varies. The tip toast is shown after the clip is
            // set.
            val myClip = ClipData.newPlainText("Label", text)
            myClipboard.setPrimaryClip(myClip)

            copyTips.showToast()
        }
    }

    /**
     * 判断app是否安装
     * @param packageName
     * @return
     */
    fun isInstalled(packageName: String): Boolean {
        // Any missing package surfaces as NameNotFoundException and is turned into false.
        val packageInfo : PackageInfo? = try {
            ContextUtils.getInstance.context.packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) { null }
        return packageInfo != null
    }

    fun getVersionCode() : Long {
        return try {
            val context = ContextUtils.getInstance.context
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode).toLong()
        } catch (e: Exception) {
            LogUtils.e("获取VersionCode失败 = $e")
            0
        }
    }

    fun getVersionName(): String {
        return try {
            val mContext = ContextUtils.getInstance.context
            val packInfo = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
            packInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            "0.0.0"
        }
    }

    /**
     * 正则验证邮箱
     *
     * @param email
     * @return
     */
    fun checkEmail(email: String): Boolean {
        val pattern = "^[0-9a-zA-Z]+[\\w.-]*@([0-9a-zA-Z]+\\.)+[0-9a-zA-Z]+$"
        return Regex(pattern).matches(email)
    }

    fun getUAInfo(context: Context): String {
        // Keeps the text between the first "(" and the first ")" of the default WebView user
        // agent. For example "Mozilla/5.0 (Linux; Android 10; X) ..." gives "Linux; Android 10;
        // X".
        val uaInfo: String = WebSettings.getDefaultUserAgent(context).let { ua ->
            val index = ua.indexOf("(") + 1
            val endIndex = ua.indexOf(")")
            ua.substring(index, endIndex)
        }
        return "ThirtyMinute,$uaInfo"
    }

    /**
     * True when no arguments are passed; false as soon as any argument is null or empty.
     * Whitespace-only strings pass.
     */
    fun isNotEmptyStrings(vararg strings : String?) : Boolean {
        strings.forEach {
            if (it.isNullOrEmpty()) {
                return false
            }
        }
        return true
    }

    /**
     * 获取屏幕高度
     *
     * @param activity
     * @return
     */
    private fun getScreenHeight(activity: Activity?): Int {
        if (activity == null) {
            return 0
        }
        val windowManager = activity.windowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        // getRealMetrics gives the full physical height, system bars included.
        display.getRealMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    /**
     * 判断当前屏幕显示的时候，是否有虚拟导航栏
     * @param activity
     * @return
     */
    private fun isNavigationBarVisible(activity: Activity): Boolean {
        val display = activity.window.windowManager.defaultDisplay
        val realDisplaySize = Point()
        display.getRealSize(realDisplaySize)
        val decorView: View = activity.window.decorView

        val orientation = activity.resources.configuration.orientation
        // In landscape the bar sits at the side, so widths are compared; in portrait the visible
        // frame's bottom is compared with the real height. Example: real height 2340 with bottom
        // 2214 gives true.
        return if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            decorView.findViewById<View>(android.R.id.content).width != realDisplaySize.x
        } else {
            val visibleDisplayFrame = Rect()
            decorView.getWindowVisibleDisplayFrame(visibleDisplayFrame)
            visibleDisplayFrame.bottom != realDisplaySize.y
        }
    }

    /**
     * 判断当前dpi模式下设备是否有导航栏
     * @param activity
     * @return
     */
    private fun checkDeviceHasNavigationBar(activity: Activity): Boolean {
        // Below API 17 the answer comes from a system bool resource, overridden by a system
        // property read by reflection. "1" means no bar, "0" means a bar, and any other value or a
        // reflection failure keeps the resource value.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {

            //设备默认的boolean配置项
            val resources = activity.resources
            val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
            var hasNav = if (id > 0) resources.getBoolean(id) else false
            try {
                // check override by system
                val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                val method = systemPropertiesClass.getMethod("get", String::class.java)
                val property = method.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
                if ("1" == property) {
                    hasNav = false
                } else if ("0" == property) {
                    hasNav = true
                }
            } catch (e: Exception) {
                // System method 'qemu.hw.mainkeys' do not exsits.
            }
            return hasNav
        }

        //屏幕真实尺寸大于app显示区域尺寸时，认为有导航栏
        val windowManager = activity.windowManager
        val display = windowManager.defaultDisplay
        val realdisplayMetrics = DisplayMetrics()
        display.getRealMetrics(realdisplayMetrics)
        val totalHeight = realdisplayMetrics.heightPixels
        val totalWidth = realdisplayMetrics.widthPixels
        val displayMetrics = DisplayMetrics()
        display.getMetrics(displayMetrics)
        val contentHeight = displayMetrics.heightPixels
        val contentWidth = displayMetrics.widthPixels
        // Any gap between real and app metrics counts as a bar. Example: real 1080x2340 against
        // 1080x2214 gives true.
        return totalWidth - contentWidth > 0 || totalHeight - contentHeight > 0
    }

    /**
     * 当前dpi模式下导航栏高度
     * 获取导航栏技巧是通过`getIdentifier`而不是`getDimensionPixelSize(R.dimen.navigation_bar_height)`
     */
    private fun getCurrentNavigationBarHeight(activity: Activity): Int {
        val resources = activity.resources
        val id =
            resources.getIdentifier(if (isPortrait(activity)) "navigation_bar_height" else "navigation_bar_height_landscape", "dimen", "android")
        // The id check comes first, so the two slower display checks run only when the dimension
        // exists.
        return if (id > 0 && checkDeviceHasNavigationBar(activity) && isNavigationBarVisible(activity)) {
            resources.getDimensionPixelSize(id)
        } else 0
    }

    /***
     * 是否是竖屏
     * @param context
     * @return
     */
    private fun isPortrait(context: Context): Boolean {
        return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    fun getContentHeight(context: Activity) : Int {
        // Example: real height 2340 minus a 126 px visible bar gives 2214; with no bar the full
        // 2340 is returned.
        return getScreenHeight(context) - getCurrentNavigationBarHeight(context)
    }

    /**
     * 根据alpha值返回对应16进制颜色值
     *
     * @param rate 透明度
     * @return FF
     */
    fun alphaChange(rate: Float): String {
        // Each rate is rounded up to the next tenth, and its code is that tenth times 255,
        // rounded, in hex. So 0.25 gives "4D" (77). Negative rates, rates above 1 and NaN keep the
        // default "FF".
        var mAlpha = "FF"
        if (rate == 1f) {
            mAlpha = "FF"
        } else if (rate == 0f) {
            mAlpha = "00"
        } else if (rate > 0 && rate <= 0.1) {
            mAlpha = "1A"
        } else if (rate > 0.1 && rate <= 0.2) {
            mAlpha = "33"
        } else if (rate > 0.2 && rate <= 0.3) {
            mAlpha = "4D"
        } else if (rate > 0.3 && rate <= 0.4) {
            mAlpha = "66"
        } else if (rate > 0.4 && rate <= 0.5) {
            mAlpha = "80"
        } else if (rate > 0.5 && rate <= 0.6) {
            mAlpha = "99"
        } else if (rate > 0.6 && rate <= 0.7) {
            mAlpha = "B3"
        } else if (rate > 0.7 && rate <= 0.8) {
            mAlpha = "CC"
        } else if (rate > 0.8 && rate <= 0.9) {
            mAlpha = "E6"
        } else if (rate > 0.9 && rate <= 1) {
            mAlpha = "FF"
        }
        return mAlpha
    }

}
