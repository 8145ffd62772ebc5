package com.bradano.httpapi.exception

/**
 * 服务器异常
 */
class ServerException(val code: Int, val msg: String, val errorData: String?) : RuntimeException()
