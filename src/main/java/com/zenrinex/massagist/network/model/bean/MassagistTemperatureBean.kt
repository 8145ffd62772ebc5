/*
 * Pairs a temperature with its text; the mutable selected flag can be changed in place.
 */
package com.zenrinex.massagist.network.model.bean

data class MassagistTemperatureBean(
    val temperatureText: String,
    val temperature: String,
    var selected: Boolean = false,
)
