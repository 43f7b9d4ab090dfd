/*
 * Receives the WeChat SDK's payment callbacks. onCreate and onNewIntent hand the launching intent
 * to the SDK, which calls back onReq or onResp, and the activity finishes after either callback.
 * Only responses whose type is the pay command are forwarded; every other response is dropped.
 */
package com.cyrorio.cyravia.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.wechat.PaySdk
import app.wechat.WeChatHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/** WeChat Pay's callback: the result code (0 paid, -2 cancelled, other failed) goes to PaySdk.payResults. */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatHelper.getApi(this).handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the latest delivery before the SDK reads it.
        setIntent(intent)
        WeChatHelper.getApi(this).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // A null response, or one of any other command type, publishes nothing.
        if (resp != null && resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PaySdk.payResults.tryEmit(resp.errCode)
        }
        // Finishes whether or not the response was forwarded, so the activity closes after every
        // response.
        finish()
    }
}
