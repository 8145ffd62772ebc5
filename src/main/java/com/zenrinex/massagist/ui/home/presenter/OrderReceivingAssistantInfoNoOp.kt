package com.zenrinex.massagist.ui.home.presenter

/**
 * Accepts an Int and a String and ignores both, with no side effects.
 */
object OrderReceivingAssistantInfoNoOp : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
    }
}
