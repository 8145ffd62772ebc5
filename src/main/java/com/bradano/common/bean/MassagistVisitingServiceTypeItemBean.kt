package com.bradano.common.bean

/**
 * 功能描述:个人上门服务类型
 */
data class MassagistVisitingServiceTypeItemBean(
        var visitingServiceTypeId: String = "",
        var visitingServiceTypeName: String = "",
        var isSelect: Boolean = false){
}
