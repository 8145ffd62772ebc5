/*
 * Singleton Boolean-to-Unit callback; invoke receives an online flag and returns nothing.
 */
package com.bradano.thirtyminTechnician.businessmodule.main.activity

/**
 * 初始化数据的回调函数
 */
internal object MassagerMainNewActivityInitDataCallback : Function1<Boolean, Unit> {
    override fun invoke(bIsOnline: Boolean) {
    }
}
