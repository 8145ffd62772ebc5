/*
 * Checks whether the app's installed signing certificate matches a fingerprint built into the
 * code. The certificate comes from PackageManager, is hashed with SHA-1 and is written as
 * colon-separated uppercase hex. isSignatureValid compares that text with the stored constant
 * selected by type, and on a match returns the result of Kly.a(context). Any failure while reading
 * or hashing leaves the fingerprint empty, which matches neither constant, so the check returns
 * false.
 */
package com.bradano.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.text.TextUtils

import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateEncodingException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale

object Koly {
    private const val sha1RealCer = "5E:55:E5:55:0E:CC:26:E9:2F:EE:22:7A:EC:3F:59:A5:EC:B5:E4:00"
    private const val md5RealCer = "B7:9A:DC:7C:E9:B8:47:1E:4C:ED:BA:28:D6:8F:7D:99"

    private const val type = "SHA1"


    /**
     * 获取应用签名SHA1值
     */
    @SuppressLint("PackageManagerGetSignatures")
    private fun getCertificateSHA1Fingerprint(context: Context): String {
        val pm: PackageManager = context.packageManager
        var signatures: Array<Signature>?
        var sha1 = ""
        try {
            // From API 28, the fingerprint comes from the current signers in signingInfo; older
            // versions use the GET_SIGNATURES array.
            signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                packageInfo?.signingInfo?.apkContentsSigners
            } else {
                pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
            }

            //拿到包管理器获取到的签名文件
            val input = ByteArrayInputStream(signatures?.get(0)?.toByteArray())
            val cf = CertificateFactory.getInstance("X509")
            val c = cf.generateCertificate(input) as X509Certificate
            val md = MessageDigest.getInstance("SHA1")
            // The digest covers the whole DER-encoded certificate: 20 SHA-1 bytes, which become 20
            // hex pairs joined by 19 colons.
            val publicKey = md.digest(c.encoded)
            sha1 = byte2HexFormatted(publicKey)

        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: CertificateEncodingException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Trimming drops leading and trailing spaces and control characters; an empty result stays
        // empty.
        return sha1.trim { it <= ' ' }
    }

    /**
     * Produces two uppercase hex digits per byte, joined by ':', so [0x0A, 0xF3] becomes 0A:F3.
     */
    private fun byte2HexFormatted(arr: ByteArray): String {
        val str = StringBuilder(arr.size * 2)
        for (i in arr.indices) {
            // toInt sign-extends negative bytes: 0xF3 becomes -13, whose hex is fffffff3, and the
            // cut below keeps f3, while 0x0A gives a, which is padded to 0a.
            var h = Integer.toHexString(arr[i].toInt())
            val l = h.length
            if (l == 1) h = "0$h"
            if (l > 2) h = h.substring(l - 2, l)
            h = h.uppercase(Locale.ROOT)
            str.append(h)
            if (i < arr.size - 1) str.append(':')
        }
        return str.toString()
    }


    /**
     * A mismatch returns false without calling Kly.a; on a match, the result is whatever Kly.a
     * returns.
     */
    fun isSignatureValid(context: Context): Boolean {
        val certificateSHA1Fingerprint: String = getCertificateSHA1Fingerprint(context)
        ///签名校验
        return if (TextUtils.equals(type, "SHA1") && certificateSHA1Fingerprint == sha1RealCer
            || TextUtils.equals(type, "MD5") && certificateSHA1Fingerprint == md5RealCer) {
            Kly.a(context)
        } else false
    }

}
