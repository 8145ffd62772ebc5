/*
 * Holds one visiting service type choice; isSelect is part of data-class equality, so two copies
 * that differ only in selection are not equal.
 */
package com.bradano.common.newcode.bean

data class MassagistVisitingServiceTypeItemBean(
    var visitingServiceTypeId: String = "",
    var visitingServiceTypeName: String = "",
    var isSelect: Boolean = false
)
