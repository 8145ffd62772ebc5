/*
 * Callback for an integer code and message that discards both.
 */
package com.zenrinex.massagist.ui.home.presenter

object OrderReceivingAssistantInfoNoOp : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
    }
}
