package com.bradano.common.bean

/**
 *@description 按摩师接单距离
 */
data class MassagerOrderDistanceItemBean(
        var orderDistance: String = "",
        var isSelect: Boolean = false){
}
