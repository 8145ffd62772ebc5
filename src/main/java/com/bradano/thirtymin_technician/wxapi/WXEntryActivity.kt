/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent pass the incoming intent to the API with
 * this activity as handler. onResp maps the result to 0 success, 1 cancelled, 2 denied or 3
 * anything else, posts it with the raw response as a WeiXinResultEvent, then closes.
 */
package com.bradano.thirtymin_technician.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.bradano.common.extension.sendMessageEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenrinex.massagist.event.WeiXinResultEvent

/**
 * 微信回调页面
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    
    private var wxapi: IWXAPI? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wxapi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER")
        wxapi?.handleIntent(intent,this)
    }
    
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest delivery.
        setIntent(intent)
        wxapi?.handleIntent(intent, this)
    }
    
    override fun onReq(baseReq: BaseReq?) {
    }
    
    /**
     * 成功、取消、拒绝
     */
    override fun onResp(baseResp: BaseResp?) {
        var errCode = 0
        baseResp?.run {
            errCode = when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> 0 //成功
                BaseResp.ErrCode.ERR_USER_CANCEL -> 1 //取消
                BaseResp.ErrCode.ERR_AUTH_DENIED -> 2 //拒绝授权微信
                else -> 3 //失败
            }
            sendMessageEvent(WeiXinResultEvent(errCode, baseResp))
        }
        // finish runs even for a null response, so in that case no event is sent but the screen
        // still closes.
        finish()
    }
}
