/*
 * Pairs the latest user and commerce values and passes each Pair to MineUiUpdater. combine emits
 * nothing until both flows have emitted once, then emits again whenever either one changes.
 */
package app.account

import com.cyrorio.cyravia.ui.mine.MineFragment
import kotlinx.coroutines.flow.combine

/** 合并收集 [MineViewModel.profileFlow] 与另外两个状态流。 */
internal class MineCombinedFlowCollector(
    private val mineFragment: MineFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(mineFragment) {
    combine(getViewModel().userFlow, getViewModel().commerceFlow, ::Pair)
        .collect(MineUiUpdater(this, 0))
}
}
}
