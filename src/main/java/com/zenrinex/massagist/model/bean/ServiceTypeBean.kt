package com.zenrinex.massagist.model.bean

/** 城市服务类型 */
data class ServiceTypeBean(
    var id :String = "",
    var serviceTypeName :String = "",
)
