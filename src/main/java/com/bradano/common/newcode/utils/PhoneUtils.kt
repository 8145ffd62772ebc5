/*
 * Masks an 11-character phone number, turning "12345678901" into "123****8901".
 */
package com.bradano.common.newcode.utils

object PhoneUtils {
    fun asteriskDispose(phone: String?): String {
        // Null input or any other length gives "".
        return if (phone?.length == 11) {
            val startPhone = phone.substring(0, 3)
            val endPhone = phone.substring(7)
            "${startPhone}****${endPhone}"
        } else {
            ""
        }
    }
}
