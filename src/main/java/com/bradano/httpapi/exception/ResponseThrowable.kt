package com.bradano.httpapi.exception

/**
 * 数据层异常
 */
class ResponseThrowable(throwable: Throwable, val code: Int, val msg: String, val errorData: String? = null) : Exception(throwable)
