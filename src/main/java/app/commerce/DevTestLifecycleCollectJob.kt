package app.commerce

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.debug.DevTestFragment

/**
 * 生命周期收集：`viewLifecycleOwner.repeatOnLifecycle(STARTED)` —— 离开 STARTED 时取消、重新进入时重启。
 * 块内由 [devTestCollectScope] 派发 [DevTestObserveJob] 与 [DevTestCollectJob] 两条收集。
 */
class DevTestLifecycleCollectJob(private val fragment: DevTestFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new DevTestLifecycleCollectJob(..., null) and launches it. */
    constructor(fragment: DevTestFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        // Does not return until the view lifecycle is destroyed; each restart re-runs
        // devTestCollectScope from scratch.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            @Suppress("UNCHECKED_CAST")
            (DevTestCollectScope(fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }
    }
}
