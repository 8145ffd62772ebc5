package com.zenrinex.massagist.event

import com.bradano.common.event.MessageEvent

/**
 * 订单列表刷新（OrderChildFragment 接收）
 */
class OrderRefreshEvent : MessageEvent()
