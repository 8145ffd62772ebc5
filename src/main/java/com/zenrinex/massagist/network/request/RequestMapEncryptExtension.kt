/*
 * Adds a "sign" entry to request parameter maps. The sign is a string holding a device tag, a
 * version tag and the current timestamp, RSA-encrypted with the embedded public key and then
 * Base64-encoded. The Any-valued overload and the top-level function first turn each value into a
 * string, with null becoming an empty string. Both then hand off to the String-map extension,
 * which writes into the map in place, logs every entry and returns that same map.
 */
package com.zenrinex.massagist.network.request

import android.util.Base64
import com.bradano.httpapi.utils.LogUtils
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Writes into the receiver and returns it, so callers holding the map see the new "sign", and any
 * existing "sign" value is overwritten.
 */
fun MutableMap<String, String>.encrypt(): MutableMap<String, String>{
    this["sign"] = asymmetricEncrypt()
    LogUtils.d(mapToString(this))
    return this
}

/**
 * Both encrypt extensions erase to a Map receiver on the JVM, so distinct JVM names are needed to
 * avoid a signature clash.
 */
@JvmName("encryptAny")
fun Map<String, Any?>.encrypt(): MutableMap<String, String> =
    mapValues { it.value?.toString().orEmpty() }.toMutableMap().encrypt()

@JvmName("encryptOf")
fun encrypt(map: Map<String, Any?>): MutableMap<String, String> = map.encrypt()


private fun asymmetricEncrypt(): String {
    // The millisecond timestamp makes the plaintext differ on each call.
    val timestamp = System.currentTimeMillis().toString()
    val publicKey = getPublicKey()

    // doFinal below encrypts the whole short string as a single RSA block, and PKCS#1 padding also
    // randomizes the ciphertext.
    val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    cipher.init(Cipher.ENCRYPT_MODE, publicKey)
    // Base64.DEFAULT wraps output lines and appends a newline, so the sign value itself contains
    // line breaks.
    return Base64.encodeToString(
        cipher.doFinal("device=android&version=v1&timestamp=$timestamp".toByteArray(Charset.forName("UTF-8"))),
        Base64.DEFAULT
    )
}

private fun getPublicKey(): PublicKey {
    //公钥
    var publicKeyStr = "" +
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA2f4IbzxI1gKswCrqHBm/\n" +
            "M+3/y/e8YyoHFRQZnUBR6qfcG2+uSaWjlnnl3HC4tn6YLGeDPcwjAxQcCTVowdaM\n" +
            "rRgjYzgUvEwyHdX0Z84kyZdDqzF/NttrfkXxCjgu5FNTGz6+2XrwziwMiM24cEPy\n" +
            "L9zxWaWmm4w9VcfNwi/STVnqtgdA9Zz878UuKY012m8A/oO1x3tlKF6RaTsXxU5D\n" +
            "SBsWijACZQ6CKjlPzxJCHs5Le4tsP5KOULFk4gm/4G1rakk7MAf+EMdZunuwTiAJ\n" +
            "jBDGi+E0R2WGlvq7XNO4PKF8ft6gWbmsaM9Zb+VaSBoWgOo/u3W20p7BqCZ1Kfqw\n" +
            "kwIDAQAB"

    // Base64.DEFAULT decoding skips the "\n" breaks embedded in the key string.
    var publicKeyBytes: ByteArray = Base64.decode(publicKeyStr, Base64.DEFAULT)
    // The decoded bytes are an X.509 SubjectPublicKeyInfo structure, which is the form this spec
    // class expects.
    val publicKeySpec = X509EncodedKeySpec(publicKeyBytes)
    val keyFactory = KeyFactory.getInstance("RSA")
    return keyFactory.generatePublic(publicKeySpec)
}


private fun mapToString(map: Map<String, String>): String {
    val sb = StringBuilder()
    for ((key, value) in map) {
        // Produces one "key：value" line per entry, used only for the debug log.
        sb.append(key).append("：").append(value).append("\n")
    }
    return sb.toString()
}
