package com.bradano.common.newcode.net.response

/**
 * Response envelope; ErrorTransformer treats only code 200 as success.
 */
class HttpResponse<T> {


    /**
     * data 数据
     */
    var data: T? = null

    /**
     * code 响应码
     */
    var code = 0

    /**
     * 响应信息
     */
    lateinit var message: String

}
