package app.commerce

import com.cyrorio.cyravia.ui.debug.AdTestFragment

/**
 * 观察 VM 数据流：collect [AdTestViewModel.observableFlow] 新值后调 [AdTestFragment.renderState]。
 */
class ObserveAdTestStateJob(private val fragment: AdTestFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new ObserveAdTestStateJob(..., null) and launches it. */
    constructor(fragment: AdTestFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        // Renders each value in order; suspends until the flow ends or is cancelled.
        fragment.getViewModel().uiState.collect(FragmentRenderer(0, fragment))
    }
}
