package com.cyrorio.cyravia.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.wechat.Failure
import app.wechat.Success
import app.wechat.WeChatHelper
import bus.EventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * WeChat's callback for authorization (login and bind): the answer goes to the app's event bus as
 * Success(code) or Failure(errCode), where the login and account screens collect it.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatHelper.getApi(this).handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        WeChatHelper.getApi(this).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp) {
            EventBus.events.tryEmit(
                if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp.code != null) Success(resp.code) else Failure(resp.errCode)
            )
        }
        finish()
    }
}
