/*
 * Holds one order distance choice with a mutable selection flag; both fields have defaults.
 */
package com.bradano.common.newcode.bean

data class MassagerOrderDistanceItemBean(
    var orderDistance: String = "",
    var isSelect: Boolean = false
)
