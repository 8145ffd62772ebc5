package com.bradano.common.bean

/**
 *@description 按摩师白天接单类型
 */
data class MassagerDaytimeFareTypeItemBean(
        var fareTypeText: String = "",
        var fareTypeId: String = "",
        var isSelect: Boolean = false){
}
