/*
 * Forwards each WeChat payment result code from PaySdk.payResults to onWechatPayResult for as long
 * as this coroutine keeps collecting.
 */
package app.membership

import app.wechat.PaySdk
import com.cyrorio.cyravia.ui.commerce.MembershipFragment

internal class MembershipResultCoroutine(
    private val membershipFragment: MembershipFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(membershipFragment) {
    // 微信支付结果回调
    PaySdk.payResults.collect { code -> onWechatPayResult(code) }
}
}
}
