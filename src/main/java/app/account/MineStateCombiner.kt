/*
 * Combines the user, sync-time label and pending-count flows into a Triple of (authenticated flag,
 * label, count) for MineUiUpdater. Nothing is emitted until all three flows have produced a value.
 */
package app.account

import com.cyrorio.cyravia.ui.mine.MineFragment
import kotlinx.coroutines.flow.combine

/** 合并收集 [MineViewModel.profileFlow] 与 [MineViewModel.statusFlow]。 */
internal class MineStateCombiner(
    private val mineFragment: MineFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(mineFragment) {
    // The user value must be a CloudAccountState, or the cast throws inside the combine transform.
    combine(getViewModel().userFlow, getViewModel().syncTimeLabel, getViewModel().pendingCount) { user, label, count ->
        Triple((user as app.account2.CloudAccountState).authenticated, label, count)
    }.collect(MineUiUpdater(this, 2))
}
}
}
