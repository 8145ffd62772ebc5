/*
 * Open base type for every event posted through EventBusUtils.
 */
package com.bradano.common.event

open class MessageEvent
