/*
 * Unchecked error holding a server-supplied code and message, with no cause.
 */
package com.bradano.common.newcode.net.exception

class ServerException(
        /**
         * 错误码
         */
        var code:Int,
        /**
         * 错误信息
         */
        var msg:String) : RuntimeException()
