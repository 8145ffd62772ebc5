/*
 * Top-level helpers that resolve resources through the shared ContextUtils instance, attach click
 * listeners to groups of views, install an APK file and compare the app's signing certificates
 * with an expected hash string. Others post MessageEvent objects via EventBusUtils and build
 * spannable text with a colored range and an inline icon. Several extension functions have a
 * plain-function twin renamed with @JvmName, because both would otherwise compile to static
 * methods with the same signature. The rich-text helpers take color resource ids rather than color
 * values and convert them through resIdToColorId.
 */
package com.bradano.common.extension

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import com.bradano.common.R
import com.bradano.common.event.EventBusUtils
import com.bradano.common.event.MessageEvent
import com.bradano.httpapi.utils.ContextUtils
import java.io.File

fun Array<out View?>.setOnClickListener(listener: View.OnClickListener) {
    for (view in this) {
        // Null entries in the array are skipped.
        view?.setOnClickListener(listener)
    }
}

fun Array<out View?>.setOnClickListener(block: (View) -> Unit) {
    // A single listener instance wraps the lambda and is shared by every view in the array.
    val listener = View.OnClickListener { v -> block(v) }
    for (view in this) {
        view?.setOnClickListener(listener)
    }
}
/**
 * 获取App的字符串
 * */
fun Int.resIdToString(): String {
    return ContextUtils.getInstance.context.getString(this)
}

@JvmName("resIdToStringOf")
fun resIdToString(resId: Int): String = resId.resIdToString()

/**
 * 将颜色的资源id转换成颜色id
 * */
fun Int.resIdToColorId(): Int {
    return ContextCompat.getColor(ContextUtils.getInstance.context, this)
}

@JvmName("resIdToColorIdOf")
fun resIdToColorId(resId: Int): Int = resId.resIdToColorId()

fun Int.dimenResToInt(): Int {
    return ContextUtils.getInstance.resources.getDimensionPixelOffset(this)
}

@JvmName("dimenResToIntOf")
fun dimenResToInt(resId: Int): Int = resId.dimenResToInt()

fun Int.dimenResToFloat(): Float {
    return ContextUtils.getInstance.resources.getDimension(this)
}

@JvmName("dimenResToFloatOf")
fun dimenResToFloat(resId: Int): Float = resId.dimenResToFloat()

//判断字符串是否为空,为空返回""
fun String?.formatNullString(): String =
    if (this.isNullOrBlank()) "" else this

@JvmName("formatNullStringOf")
fun formatNullString(text: String?): String = text.formatNullString()

fun View.background(drawable: Drawable) {
    ViewCompat.setBackground(this, drawable)
}


/**
 * 安装 Apk
 * context  上下文
 */
fun Context.installApk(file: File) {
    val intent = Intent(Intent.ACTION_VIEW)
    val data: Uri
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        // This authority must match a FileProvider declared for the package under the same name,
        // or getUriForFile throws.
        val authority = "${packageName}.rxdownload.provider"
        data = FileProvider.getUriForFile(this, authority, file)
        intent.setDataAndType(data, "application/vnd.android.package-archive")
    } else {
        data = Uri.fromFile(file)
        intent.setDataAndType(data, "application/vnd.android.package-archive")
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // This grants the installer read access to the content URI. The activity is started in a new
    // task because the receiver may be a non-activity context.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    startActivity(intent)
}

/**
 * 校验应用签名
 */
fun String.abd(context: Context): Boolean {
    val pm = context.packageManager
    val stringBuilder = StringBuilder()
    try {

        // API 28 and later read signers from signingInfo, while older versions use the deprecated
        // signatures field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val packageInfo =
                pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            val signatureArr: Array<Signature>? =
                packageInfo?.signingInfo?.apkContentsSigners
            if (signatureArr != null) {
                for (signature in signatureArr) {
                    stringBuilder.append(signature.toCharsString())
                }
            }
        } else {
            val packageInfo =
                pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            val signatureArr = packageInfo?.signatures
            if (signatureArr != null) {
                for (signature in signatureArr) {
                    stringBuilder.append(signature.toCharsString())
                }
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        // If the package is not found, the builder stays empty and the comparison below uses the
        // hash of an empty string.
        e.printStackTrace()
    }
    // All signer certificates are concatenated as hex-char strings, and the decimal form of that
    // string's hashCode must equal the receiver exactly, sign included.
    return this == stringBuilder.toString().hashCode().toString()
}

/**
 * TextView的文本
 * */
fun TextView.getTextString(): String {
    return this.text.toString().trim()
}

@JvmName("getTextStringOf")
fun getTextString(view: TextView): String = view.getTextString()

fun MessageEvent.sendMessageEvent() {
    EventBusUtils.sendEvent(this)
}

@JvmName("sendMessageEventOf")
fun sendMessageEvent(event: MessageEvent) = event.sendMessageEvent()


fun CharSequence.richTextColor(text: String, color: Int): CharSequence {
    val content: CharSequence = this
    val start: Int//变色字符串开始位置
    val end: Int//变色字符串结束位置
    // Only the first occurrence of text is colored. If text is absent, the original sequence is
    // returned unchanged.
    return if (content.contains(text)) {
        // For example, "abc123" with text "123" gives start 3 and end 6, which colors the span [3,
        // 6).
        start = content.indexOf(text)
        end = start + text.length
        SpannableStringBuilder(content).apply {
            setSpan(
                ForegroundColorSpan(color.resIdToColorId()),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    } else {
        content
    }
}

/**
 * 邀请好友规则富文本
 * image 图片
 * colorText: 需要改变颜色的文本
 * color 文本颜色
 */
fun CharSequence.inviteFriendsRuleRichText(
    image: Int,
    colorText: String = "",
    color: Int = -1
): CharSequence {
    val spanString = SpannableStringBuilder(this)
    val start: Int//变色字符串开始位置
    val end: Int//变色字符串结束位置
    // A color of -1 or a blank colorText skips coloring, so callers can request only the icon.
    if (colorText.isNotBlank() && color != -1 && spanString.contains(colorText)) {
        //改变字符串的颜色
        start = spanString.indexOf(colorText)
        end = start + colorText.length
        spanString.setSpan(
            ForegroundColorSpan(color.resIdToColorId()),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // The drawable resource is decoded into a bitmap and then redrawn at the size of the dp_19
    // dimension in both directions.
    val bitmap = BitmapFactory.decodeResource(ContextUtils.getInstance.resources, image)
    val width = R.dimen.dp_19.dimenResToInt()
    val height = R.dimen.dp_19.dimenResToInt()
    // The target keeps the source bitmap's config.
    val bitmapScale: Bitmap = Bitmap.createBitmap(width, height, bitmap.config)
    val canvas = Canvas(bitmapScale)
    val matrix = Matrix()
    // The scale factors map the source onto the target size. For example, a 114 px wide source
    // drawn into 57 px gives scaleWidth 0.5.
    val scaleWidth = width.toFloat() / bitmap.width
    val scaleHeight = height.toFloat() / bitmap.height
    matrix.setScale(scaleWidth, scaleHeight)
    canvas.drawBitmap(bitmap, matrix, Paint())
    val imageSpan = ImageSpan(ContextUtils.getInstance.context, bitmapScale)
    // The image span covers index 0 to 1, so the first character is drawn as the scaled icon
    // instead of its glyph.
    spanString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    return spanString
}
