/*
 * Holds one temperature choice; both strings must be given, and only isSelect defaults, to false.
 */
package com.bradano.common.newcode.bean

data class MassagerTemperatureBean(
    var temperatureText: String,
    var temperature: String,
    var isSelect: Boolean = false
)
