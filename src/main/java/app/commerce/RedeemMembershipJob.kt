/*
 * Redeems a membership code through the view model's commerce gateway, wrapping the call in a
 * redeeming flag in uiStateFlow. It then reports the result as a one-shot event on the events
 * channel.
 */
package app.commerce

import app.account2.MembershipRedeemInvalid
import app.account2.MembershipRedeemNetworkError
import app.account2.MembershipRedeemUnknown
import app.account2.MembershipRedeemUsed
import app.account2.SnapshotSuccess
import com.cyrorio.cyravia.R
import kotlinx.coroutines.flow.update

/**
 * 兑换码兑换（[CommerceViewModel] 的挂起单元）：先置 [UiState.redeeming]=true → 调
 * [BoostGateway.refreshFeature] 兑换 [code] → 不论结果，一律置 redeeming=false → 把结果映射成事件发往
 * [CommerceViewModel.events]（成功 → [RedeemSucceeded]，失败 → 带文案资源的
 * [CommerceViewModel.RedeemFailed]）。
 */
class RedeemMembershipJob(private val viewModel: CommerceViewModel, private val code: String) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new RedeemMembershipJob(..., null) and launches it. */
    constructor(viewModel: CommerceViewModel, code: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, code)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }

    /**
     * The flag is set before the suspending call and cleared after it returns, so redeeming is
     * true only while refreshFeature is pending.
     */
    suspend operator fun invoke() {
        // 标记兑换中
        viewModel.uiStateFlow.update { (it as UiState).copy(redeeming = true) }

        // The code is passed on unchanged, with no trimming or empty check.
        val result = viewModel.commerce.refreshFeature(code)

        // 兑换结束（无论成败）一律解禁
        viewModel.uiStateFlow.update { (it as UiState).copy(redeeming = false) }

        // 结果映射为事件发往 events；不改 redeeming 以外的 UI 状态
        viewModel.events.trySend(
            when (result) {
                is SnapshotSuccess -> RedeemSucceeded
                // Each known failure maps to its own string resource. Any other result falls back
                // to the network message.
                MembershipRedeemInvalid -> RedeemFailed(R.string.membership_redeem_invalid)
                MembershipRedeemUsed -> RedeemFailed(R.string.membership_redeem_used)
                // The events are sent with trySend, which does not suspend.
                MembershipRedeemNetworkError -> RedeemFailed(R.string.membership_redeem_network)
                else -> RedeemFailed(R.string.membership_redeem_network)
            },
        )
    }
}
