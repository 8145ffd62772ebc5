package com.zenrinex.massagist.model.bean

/** 收费类型 */
data class DaytimeFareTypeBean(
    var id :String = "",
    var daytimeFareTypeName :String = "",
)
