package com.zenrinex.massagist.ui.home.presenter

/**
 * A stateless object; both arguments are dropped and nothing happens.
 */
object NoticeDataNoOp : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
    }
}
