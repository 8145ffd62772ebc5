/*
 * Unified request error: the original throwable as its cause, plus a mutable code and message.
 */
package com.bradano.common.newcode.net.exception

class ResponeThrowable(
        throwable: Throwable,
        var code:Int,
        var msg:String): Exception(throwable)
