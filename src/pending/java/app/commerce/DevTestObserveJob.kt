package app.commerce

import com.cyrorio.cyravia.ui.debug.DevTestFragment

/**
 * 观察 VM 数据流：collect [DevTestViewModel.observable] 新值后调 [DevTestFragment.renderState]。
 */
class DevTestObserveJob(private val fragment: DevTestFragment) {
    suspend operator fun invoke() {
        // Renders each value in order; suspends until the flow ends or is cancelled.
        fragment.viewModel.observable.collect { fragment.renderState(it) }
    }
}
