/*
 * Shows a popup for choosing between two map apps, hiding each row whose app is not installed.
 * Both constructors store their host and then call init. init checks installed packages, hides
 * rows, and wires each row to run the caller's action and then dismiss. showAtLocation opens the
 * popup only when at least one app is present and otherwise shows a toast.
 */
package com.bradano.thirtyminTechnician.weiget

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bradano.common.weiget.choosepic.PublicPopupWindow
import com.bradano.thirtyminTechnician.R

class ChooseMapPopWin : PublicPopupWindow {

    /**
     * Both flags start true and are replaced in init, so showAtLocation sees install state from
     * construction time, not from the moment of showing.
     */
    var isHasBaidu = true
    var isHasAMap = true

    constructor(context: Activity, clickBaidu: () -> Unit, clickAMap: () -> Unit) : super(
        context,
        R.layout.popwindow_choose_map
    ) {
        activity = context
        init(clickBaidu, clickAMap)

    }

    constructor(fragment: Fragment, clickBaidu: () -> Unit, clickAMap: () -> Unit) : super(
        fragment,
        R.layout.popwindow_choose_map
    ) {
        this.fragment = fragment
        init(clickBaidu, clickAMap)
    }

    private fun init(clickBaidu: () -> Unit, clickAMap: () -> Unit) {
        this.animationStyle = R.style.AnimationChooseImage
        this.setAlpha(false)
        val linearAMap = view.findViewById<LinearLayout>(R.id.linear_amap)
        val linearBaidu = view.findViewById<LinearLayout>(R.id.linear_baidu)

        isHasBaidu = isAppInstalled("com.baidu.BaiduMap")
        isHasAMap = isAppInstalled("com.autonavi.minimap")
        if (!isHasAMap) {
            linearAMap.visibility = View.GONE
        }
        if (!isHasBaidu) {
            linearBaidu.visibility = View.GONE
        }

        linearAMap.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The caller's action runs before dismiss, so it runs while the popup is still on
                // screen.
                clickAMap()
                dismiss()
            }
        })

        linearBaidu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                clickBaidu()
                dismiss()
            }
        })

    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        // Example: with neither app installed, both flags are false, the popup stays hidden and a
        // short toast asks the user to install a map app.
        if (isHasBaidu || isHasAMap) {
            super.showAtLocation(parent, gravity, x, y)
        } else {
            Toast.makeText(context, "请安装地图软件", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Collects every installed package name into a list and checks for an exact match; init calls
     * it twice, so the package list is fetched twice.
     */
    private fun isAppInstalled(packageName: String): Boolean {
        val packageManager = context.packageManager
        val packageInfoList = packageManager.getInstalledPackages(0)
        val allPackages = ArrayList<String>()
        for (i in packageInfoList.indices) {
            val packageInfo = packageInfoList[i]
            val packName = packageInfo.packageName
            allPackages.add(packName)
        }
        return allPackages.contains(packageName)
    }
}
