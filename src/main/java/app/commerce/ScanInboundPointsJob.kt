/*
 * Asks the commerce gateway to boost the scan_inbound quota and clears the loading flag once the
 * call returns. It then logs a text chosen by the result type and reloads the quota through
 * updateQuota.
 */
package app.commerce

import app.account2.AdFailed
import app.account2.MembershipRedeemNetwork
import app.account2.MembershipRedeemOther
import app.account2.PermissionGranted
import app.account2.QuotaNoAd
import app.account2.QuotaNoBoost

/**
 * 提额测试（[DevTestViewModel] 的挂起单元）：调 [BoostGateway.boostQuota]（`scan_inbound`）→ 清除进行中标记 →
 * 按结果 log 一行 → [DevTestViewModel.updateQuota] 刷新额度。
 */
class ScanInboundPointsJob(private val viewModel: DevTestViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new ScanInboundPointsJob(..., null) and launches it. */
    constructor(viewModel: DevTestViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        val gained = viewModel.commerce.boostQuota("scan_inbound")
        // This is cleared before logging and reloading, so loading ends as soon as the boost call
        // returns.
        viewModel.loadingSource.value = false
        viewModel.log(
            when (gained) {
                is PermissionGranted -> {
                    // On success the log shows the state's adWindow and boostUsed; for example,
                    // adWindow 3 and boostUsed 2 log "+3" and "2".
                    val s = gained.state
                    "提额成功：窗口 +${s.adWindow}（今日已解锁 ${s.boostUsed} 次）"
                }
                is QuotaNoBoost -> "提额到顶（5005/5010）：今日只剩开通会员一条路"
                is AdFailed -> "广告未看完/渠道不可用：${gained.reason}"
                QuotaNoAd -> "该功能未开放提额（5006）"
                MembershipRedeemNetwork -> "网络异常，请稍后再试"
                else -> "提额失败（含 5012 通道维护中）"
            },
        )
        // This runs after every result, failures included, so the shown quota always follows the
        // call.
        viewModel.updateQuota()
    }
}
