/*
 * Checks that the running app is signed with an expected certificate. The SHA1 helper reads the
 * first signer from the package manager, hashes that certificate's encoded bytes with the
 * algorithm named by type, and formats the digest as colon-separated uppercase hex.
 * verifySignature compares the result with the stored fingerprint and also requires Kly.a to
 * return true. Any failure while reading yields an empty string, so the check returns false
 * instead of throwing.
 */
package com.bradano.common.newcode.utils

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.text.TextUtils
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateEncodingException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale

object Koly {

    private const val type = "SHA1"
    private const val sha1RealCer =
        "5E:55:E5:55:0E:CC:26:E9:2F:EE:22:7A:EC:3F:59:A5:EC:B5:E4:00" // 正式密钥

    private const val md5RealCer = "B7:9A:DC:7C:E9:B8:47:1E:4C:ED:BA:28:D6:8F:7D:99" //正式密钥

    /**
     * 获取签名SHA1
     */
    private fun getCertificateSHA1Fingerprint(context: Context): String {
        var cerInfo = ""
        val packageManager: PackageManager = context.getPackageManager()
        try {
            var tempSign: Array<Signature>?
            //Android 9 及以上通过signingInfo获取签名
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val packageInfo =
                    packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                tempSign = packageInfo?.signingInfo?.apkContentsSigners
            } else {
                val packageInfo =
                    packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                tempSign = packageInfo.signatures
            }

            // Only the first signer is hashed; a null or empty signer list makes a later step
            // throw, and the catch-all then leaves the result empty.
            val signature = tempSign?.get(0)
            val inputStream: InputStream = ByteArrayInputStream(signature?.toByteArray())
            val certFactory: CertificateFactory = CertificateFactory.getInstance("X509")
            val x509Cert = certFactory.generateCertificate(inputStream) as X509Certificate
            val messageDigest = MessageDigest.getInstance(type)
            // Despite its name, this value is the digest of the whole encoded certificate.
            val publicKey = messageDigest.digest(x509Cert.encoded)
            cerInfo = byte2HexFormatted(publicKey)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: CertificateEncodingException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cerInfo.trim { it <= ' ' } //去掉空格
    }

    private fun byte2HexFormatted(arr: ByteArray): String {
        val str = StringBuilder(arr.size * 2)
        var i = 0
        while (i < arr.size) {
            // Negative bytes sign-extend, for example -85 becomes "ffffffab", so the last two
            // characters "ab" are kept and uppercased to "AB"; 10 becomes "a" and is padded to
            // "0a".
            var h = Integer.toHexString(arr[i].toInt())
            val l = h.length
            if (l == 1) h = "0$h"
            if (l > 2) h = h.substring(l - 2, l)
            str.append(h.uppercase(Locale.ROOT))
            if (i < arr.size - 1) str.append(':')
            i++
        }
        return str.toString()
    }

    /**
     * When the fingerprint is empty it cannot match, and && then skips the Kly.a call.
     */
    fun verifySignature(context: Context): Boolean {
        val sha1 = getCertificateSHA1Fingerprint(context)
        return ((TextUtils.equals(type, "SHA1") && sha1 == sha1RealCer
                || TextUtils.equals(type, "MD5") && sha1 == md5RealCer)
                && Kly.a(context))
    }


}
