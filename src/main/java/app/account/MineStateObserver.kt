/*
 * Collects the view model's settings flow and passes each value to MineUiUpdater. It suspends
 * until the flow ends or the coroutine is cancelled.
 */
package app.account

import com.cyrorio.cyravia.ui.mine.MineFragment

/** 收集 [MineViewModel.countFlow] 并更新界面。 */
internal class MineStateObserver(
    private val mineFragment: MineFragment,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(mineFragment) {
    getViewModel().settingsFlow.collect(MineUiUpdater(this, 1))
}
}
}
