/*
 * Groups logging entry points by level, each taking one string.
 */
package com.bradano.httpapi.utils

object LogUtils {
    fun d(str: String) {
    }

    fun e(str: String) {
    }

    fun i(str: String) {
    }

    fun json(json: String) {
    }

    fun v(str: String) {
    }

    fun w(str: String) {
    }
}
