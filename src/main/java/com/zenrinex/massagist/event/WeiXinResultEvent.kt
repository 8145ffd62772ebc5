package com.zenrinex.massagist.event

import com.bradano.common.event.MessageEvent
import com.tencent.mm.opensdk.modelbase.BaseResp

/**
 * 微信回调结果（WXEntryActivity 发送）
 * errCode: 0 成功 / 1 取消 / 2 拒绝授权 / 3 其它失败 (Constant.WeiXinResult)
 */
class WeiXinResultEvent(val errCode: Int, val baseResp: BaseResp?) : MessageEvent()
