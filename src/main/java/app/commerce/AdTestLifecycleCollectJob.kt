package app.commerce

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.debug.AdTestFragment

/**
 * 生命周期收集：`viewLifecycleOwner.repeatOnLifecycle(STARTED)` —— 离开 STARTED 时取消、重新进入时重启。
 * 块内由 [adTestCollectScope] 派发 [ObserveAdTestStateJob] 与 [AdTestCollectJob] 两条收集。
 */
class AdTestLifecycleCollectJob(private val fragment: AdTestFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new AdTestLifecycleCollectJob(..., null) and launches it. */
    constructor(fragment: AdTestFragment, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke() {
        // repeatOnLifecycle does not return until the view lifecycle is destroyed; each restart
        // re-runs adTestCollectScope.
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            @Suppress("UNCHECKED_CAST")
            (RenderContinuation(fragment, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)(this)
        }
    }
}
