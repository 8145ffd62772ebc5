package com.zenrinex.massagist.event

import com.bradano.common.event.MessageEvent

/**
 * 切换到订单页待签到列表（OrderFragment 接收）
 */
class NeedSignInEvent : MessageEvent()
