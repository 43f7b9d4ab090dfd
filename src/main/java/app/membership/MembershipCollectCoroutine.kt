/*
 * Merges the view model's planFlow and cycleFlow and redraws the membership page with each emitted
 * pair, turning each pair into a single bindState call until the collecting coroutine is
 * cancelled.
 */
package app.membership

import com.cyrorio.cyravia.ui.commerce.MembershipFragment
import app.policy.PlanType
import kotlinx.coroutines.flow.combine

/**
 * 合并页面状态与选中档位，任一变化时整体重绘会员页。
 */
internal class MembershipCollectCoroutine(
    private val membershipFragment: MembershipFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(membershipFragment) {
    // combine emits only after both flows have produced a value, and then again whenever either
    // one changes.
    combine(getViewModel().planFlow, getViewModel().cycleFlow, ::Pair)
        .collect { (state, selectedPlan) -> bindState(state as UiState, selectedPlan as PlanType) }
}
}
}
