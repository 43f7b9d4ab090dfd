package app.commerce

import com.cyrorio.cyravia.ui.debug.DevTestFragment

/**
 * 观察 VM 数据流：collect [DevTestViewModel.observable] 新值后调 [DevTestFragment.renderState]。
 */
class DevTestObserveJob(private val fragment: DevTestFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new DevTestObserveJob(..., null) and launches it. */
    constructor(fragment: DevTestFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        // Renders each value in order; suspends until the flow ends or is cancelled.
        fragment.viewModel.uiStateReader.collect(DevTestFlowAdapter(fragment, 0))
    }
}
