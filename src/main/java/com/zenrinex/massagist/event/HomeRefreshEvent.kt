package com.zenrinex.massagist.event

import com.bradano.common.event.MessageEvent

/**
 * 首页刷新数据（HomeFragment 接收）
 */
class HomeRefreshEvent : MessageEvent()
