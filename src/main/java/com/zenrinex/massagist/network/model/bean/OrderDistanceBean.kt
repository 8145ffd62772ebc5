/*
 * Pairs an order distance value with its display text; both are required strings.
 */
package com.zenrinex.massagist.network.model.bean

data class OrderDistanceBean(
    val orderDistance: String,
    val orderDistanceText: String,
)
