/*
 * Pairs an id with a daytime fare type name; both are non-null strings.
 */
package com.zenrinex.massagist.network.model.bean

data class DaytimeFareTypeBean(
    val id: String = "",
    val daytimeFareTypeName: String = "",
)
