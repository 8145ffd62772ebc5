package com.zenrinex.massagist.ui.home.bean

/**
 * 描述: 技师认证信息实体类
 */
data class MassagistCertificationItemBean(
    val certificationName:String? = "",
    val certificationImage:String? = "",
    val certificationImageBig:String? = ""
)
