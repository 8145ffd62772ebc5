package com.bradano.httpapi.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * 网络状态工具
 */
object NetworkUtils {

    /**
     * Whether a network is connected: the system has a default (active) network with known
     * capabilities. A null context falls back to the application context.
     */
    fun isNetworkConnect(context: Context?): Boolean {
        val connectivityManager = (context ?: ContextUtils.getInstance.context)
            ?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        return connectivityManager.getNetworkCapabilities(network) != null
    }
}
