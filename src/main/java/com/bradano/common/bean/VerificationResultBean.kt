package com.bradano.common.bean

/**
 * 腾讯反馈结果
 */
data class VerificationResultBean(
    var randstr: String = "",//随机票据
    var ticket: String = ""//签名票据
)
