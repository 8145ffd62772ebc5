/*
 * Holds one fare type choice with text, id and a selection flag; every field has a default, so it
 * can be built with no arguments.
 */
package com.bradano.common.newcode.bean

data class MassagerDaytimeFareTypeItemBean(
    var fareTypeText: String = "",
    var fareTypeId: String = "",
    var isSelect: Boolean = false
)
