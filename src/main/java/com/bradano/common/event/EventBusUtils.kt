/*
 * Thin wrappers that register, unregister and post MessageEvent objects on the default greenrobot
 * EventBus instance.
 */
package com.bradano.common.event

import org.greenrobot.eventbus.EventBus

object EventBusUtils {

    fun registerEvent(subscriber: Any) {
        EventBus.getDefault().register(subscriber)
    }

    fun unregisterEvent(subscriber: Any) {
        EventBus.getDefault().unregister(subscriber)
    }

    fun sendEvent(messageEvent: MessageEvent) {
        EventBus.getDefault().post(messageEvent)
    }

}
