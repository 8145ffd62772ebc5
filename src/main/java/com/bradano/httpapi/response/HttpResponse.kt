package com.bradano.httpapi.response

/**
 * 响应数据封装: {"code":200,"message":"…","data":…}; ErrorTransformer treats only code 200 as success.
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
     * 响应信息 (empty when the server sends none)
     */
    var message: String = ""

}
