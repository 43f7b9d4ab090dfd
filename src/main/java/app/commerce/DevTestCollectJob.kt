/*
 * Collects the DevTest view model's eventFlow and hands each event to a DevTestFlowAdapter built
 * with the fragment and 1, suspending until the launching coroutine is cancelled or the flow ends.
 */
package app.commerce

import com.cyrorio.cyravia.ui.debug.DevTestFragment

/**
 * 收集一次性事件：collect [DevTestViewModel.eventChannel]，逐个交 [DevTestFragment.handleEvent]。
 */
class DevTestCollectJob(private val fragment: DevTestFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new DevTestCollectJob(..., null) and launches it. */
    constructor(fragment: DevTestFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        fragment.viewModel.eventFlow.collect(DevTestFlowAdapter(fragment, 1))
    }
}
