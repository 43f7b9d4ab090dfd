/*
 * Collects the AdTest view model's eventFlow and passes each event to a SuspendResumeLambda bound
 * to the fragment, suspending until the launching coroutine is cancelled or the flow ends.
 */
package app.commerce

import com.cyrorio.cyravia.ui.debug.AdTestFragment

/**
 * 收集一次性事件：collect [AdTestViewModel.eventFlow]，逐个交 [AdTestFragment.handleEvent]。
 */
class AdTestCollectJob(private val fragment: AdTestFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new AdTestCollectJob(..., null) and launches it. */
    constructor(fragment: AdTestFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    /**
     * The scope argument is ignored, so both entry points run the same collection.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        fragment.getViewModel().eventFlow.collect(app.contribution.SuspendResumeLambda(1, fragment))
    }
}
