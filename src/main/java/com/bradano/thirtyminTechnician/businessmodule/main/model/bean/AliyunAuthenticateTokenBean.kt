/*
 * Carries RequestId, VerifyToken and bizId for MainModel's two Aliyun token calls.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.model.bean

data class AliyunAuthenticateTokenBean(
    var RequestId: String = "",
    var VerifyToken: String = "",
    var bizId: String = ""
)
