/*
 * Checks and requests Android runtime permissions. All the isHave… helpers go through
 * checkPermission, which asks PackageManager about the app's own package and treats the result as
 * all-or-nothing. The two requestPermissions overloads hand an activity or fragment to PermissionX
 * and reduce its result to one allGranted flag.
 */
package com.bradano.common.utils

import android.content.Context
import android.content.pm.PackageManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.permissionx.guolindev.PermissionX

/**
 * 权限相关工具类
 */
object PermissionsUtils {
    /**
     * 权限是否获取权限
     * 单个，也可以检查多个权限
     */
    fun checkPermission(context: Context?, vararg permissions: String): Boolean {
        // A null context counts as not granted, so callers never get true without a real check.
        if (context == null) {
            return false
        }
        // Returns false at the first denied permission. Example: fine location granted but coarse
        // denied gives false. An empty argument list skips the loop and returns true.
        for (permission in permissions) {
            val flag: Int = context.getPackageManager().checkPermission(permission, context.getPackageName())
            // 权限没有被授权
            if (flag == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }


    fun requestPermissions(
        activity: FragmentActivity?,
        permissions: Array<String>,
        authResultListener: ((Boolean) -> Unit)? = null
    ) {
        // With a null activity nothing is requested and the listener is never called.
        activity?.let {
            PermissionX.init(it)
                .permissions(listOf(*permissions))
                .request { allGranted, _, _ ->
                    authResultListener?.invoke(allGranted)
                }
        }
    }

    fun requestPermissions(
        fragment: Fragment?,
        permissions: Array<String>,
        authResultListener: ((Boolean) -> Unit)? = null
    ) {
        // With a null fragment nothing is requested and the listener is never called.
        fragment?.let {
            PermissionX.init(it)
                .permissions(listOf(*permissions))
                .request { allGranted, _, _ ->
                    authResultListener?.invoke(allGranted)
                }
        }
    }

    /**
     * 是否有地址位置权限
     */
    fun isHaveLocationPermission(context: Context?): Boolean {
        // Requires both fine and coarse location, so coarse alone returns false.
        return checkPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * 判断是否有存储权限
     */
    fun isHaveStoragePermission(context: Context?): Boolean {
        return checkPermission(context, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * 有写权限
     */
    fun isHaveWriteStoragePermission(context: Context?): Boolean {
        return checkPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * 判断是否有摄像头的权限
     */
    fun isHaveCameraPermission(context: Context?): Boolean {
        return checkPermission(context, android.Manifest.permission.CAMERA)
    }

    // 是否有签到权限
    fun isHaveSignInPermission(context: Context?): Boolean {
        // Location and camera are checked together, and any single missing one gives false.
        return checkPermission(
            context,
            android.Manifest.permission.ACCESS_FINE_LOCATION,
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.CAMERA
        )
    }
}
