package app.membership

import app.wechat.PaySdk
import com.cyrorio.cyravia.ui.commerce.MembershipFragment

suspend fun MembershipFragment.MembershipResultCoroutine() {
    // 微信支付结果回调
    PaySdk.payResults.collect { code -> onWechatPayResult(code) }
}
