/*
 * Maps Build.MANUFACTURER to a lowercase label for four vendors, with every other value giving
 * "others". It logs manufacturer and brand at error level first.
 */
package com.bradano.thirtyminTechnician.utils

import android.os.Build
import android.util.Log

object PhoneType {
    fun getPhoneType(): String {
        Log.e("CCCC", "MANUFACTURER : " + Build.MANUFACTURER)
        Log.e("CCCC", "BRAND : " + Build.BRAND)
        // Matching is exact and case-sensitive, so "HUAWEI" matches but "Huawei" falls to
        // "others".
        return when (Build.MANUFACTURER) {
            "HUAWEI" -> {
                "huawei"
            }
            "Xiaomi" -> {
                "xiaomi"
            }
            "OPPO" -> {
                "oppo"
            }
            "vivo" -> {
                "vivo"
            }
            else -> {
                "others"
            }
        }
    }

}
