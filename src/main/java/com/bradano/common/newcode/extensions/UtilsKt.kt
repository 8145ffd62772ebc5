/*
 * Provides small standalone Context and View extensions: setting a view background through
 * ViewCompat, handing an APK file to the system package installer, and checking the running app's
 * signing certificates against an expected hash string. They share no state.
 */
package com.bradano.common.newcode.extensions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import java.io.File

fun View.background(drawable: Drawable) {
    ViewCompat.setBackground(this,drawable)
}
/**
 * 安装apk文件
 */
fun Context.installApk(file: File){
    //安装apk
    val intent = Intent(Intent.ACTION_VIEW)
    val uri: Uri
    //如果运行设备的API >= 7.0
    val authority = packageName+".rxdownload.provider"
    uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(this, authority, file)
    } else {
        Uri.fromFile(file)
    }
    intent.setDataAndType(uri, "application/vnd.android.package-archive")
    // Needed because the receiver may be a non-Activity context, which cannot start an activity
    // without a new task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Lets the installer read the content URI, which it could not open otherwise.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(intent)
}
/**
 * 判断app是否被二次打包
 */
fun String.abd(context: Context):Boolean{
    val packageManager = context.getPackageManager()
    val stringBuilder = StringBuilder()
    try {
        // Android 9 and later expose certificates through signingInfo; older versions use the
        // deprecated GET_SIGNATURES flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val signingInfo = packageManager.getPackageInfo(
                context.getPackageName(),
                PackageManager.GET_SIGNING_CERTIFICATES
            )?.signingInfo
            val signatures: Array<out Signature>? = signingInfo?.apkContentsSigners
            if (signatures != null) {
                for (signature in signatures) {
                    stringBuilder.append(signature.toCharsString())
                }
            }
        } else {
            val packageInfo =
                packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES)
            val signatures = packageInfo?.signatures
            if (signatures != null) {
                for (signature in signatures) {
                    stringBuilder.append(signature.toCharsString())
                }
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    // The receiver must be the decimal text of String.hashCode() over all signer char strings
    // joined in order.
    return this == stringBuilder.toString().hashCode().toString()
}
