/*
 * Collects request parameters in a TreeMap, so entries iterate in key order, and skips empty keys
 * or values at put. encrypt() adds a "sign" entry holding a Base64 RSA ciphertext of a fixed
 * device/version string plus the current time. It then logs the map and returns the same instance,
 * ready for Gson serialization as in the refresh-token request. The public key is rebuilt from an
 * embedded X.509 Base64 string on every call to encrypt().
 */
package com.zenrinex.massagist.net

import android.util.Base64
import com.bradano.httpapi.utils.LogUtils
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.TreeMap
import javax.crypto.Cipher

class RequestMassagistMap : TreeMap<String, String>() {
    /**
     * The overrides below only delegate to TreeMap; put is the one that changes behavior.
     */
    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override fun containsValue(value: String): Boolean {
        return super.containsValue(value)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, String>>
        get() = super.entries

    override fun get(key: String): String? {
        return super.get(key)
    }

    override val keys: MutableSet<String>
        get() = super.keys

    override fun getOrDefault(key: String, defaultValue: String): String {
        return super.getOrDefault(key, defaultValue)
    }

    override val size: Int
        get() = super.size

    override val values: MutableCollection<String>
        get() = super.values

    override fun remove(key: String): String? {
        return super.remove(key)
    }

    override fun remove(key: String, value: String): Boolean {
        return super.remove(key, value)
    }

    override fun put(key: String, value: String): String? {
        // An empty key or value is not stored, and the call returns an empty string instead of the
        // previous value. For example, put("a", "") leaves the map unchanged and returns "".
        return if (key.isEmpty() || value.isEmpty()) "" else super.put(key, value)
    }

    override fun toString(): String {
        val string = StringBuilder()
        // Each entry goes on its own line, with a full-width colon between key and value.
        for ((key, value1) in this) {
            string.append(key).append("：").append(value1).append("\n")
        }
        return string.toString()
    }

    /**
     * 非对称RSA加密
     */
    fun encrypt(): RequestMassagistMap {
        // Calling encrypt twice replaces the earlier sign with a fresh one, because put overwrites
        // an existing key.
        put("sign", asymmetricEncrypt())
        LogUtils.d(this.toString())
        return this
    }

    /**
     * 非对称加密
     */
    private fun asymmetricEncrypt(): String {
        // The millisecond timestamp makes each plaintext differ, for example
        // "device=android&version=v1&timestamp=<millis>".
        val time = System.currentTimeMillis().toString()
        //获取Key
        val publicKey = getPublicKey()
        // PKCS#1 v1.5 padding is randomized, so the ciphertext also differs between calls made
        // within the same millisecond.
        val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        //执行操作
        return Base64.encodeToString(
            cipher.doFinal("device=android&version=v1&timestamp=$time".toByteArray(
                Charset.forName(
                    "UTF-8"
                )
            )), Base64.DEFAULT)
    }

    private fun getPublicKey(): PublicKey {
        val keyBytes: ByteArray
        keyBytes = Base64.decode(
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA2f4IbzxI1gKswCrqHBm/\n" +
                    "M+3/y/e8YyoHFRQZnUBR6qfcG2+uSaWjlnnl3HC4tn6YLGeDPcwjAxQcCTVowdaM\n" +
                    "rRgjYzgUvEwyHdX0Z84kyZdDqzF/NttrfkXxCjgu5FNTGz6+2XrwziwMiM24cEPy\n" +
                    "L9zxWaWmm4w9VcfNwi/STVnqtgdA9Zz878UuKY012m8A/oO1x3tlKF6RaTsXxU5D\n" +
                    "SBsWijACZQ6CKjlPzxJCHs5Le4tsP5KOULFk4gm/4G1rakk7MAf+EMdZunuwTiAJ\n" +
                    "jBDGi+E0R2WGlvq7XNO4PKF8ft6gWbmsaM9Zb+VaSBoWgOo/u3W20p7BqCZ1Kfqw\n" +
                    "kwIDAQAB", Base64.DEFAULT
        )
        // The bytes are parsed as an X.509 SubjectPublicKeyInfo structure; if they are malformed,
        // generatePublic throws, and the exception propagates out of encrypt.
        val keySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(keySpec)
    }
}
