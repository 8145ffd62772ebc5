package com.bradano.common.bean

/**
 * 小号获取结果
 */
data class PrivacyNumberBean(
    var telX: String = "",//手机加密处理
    val isContact: String? = "",//是否通讯录
    val msg: String? = "",//错误信息
)
