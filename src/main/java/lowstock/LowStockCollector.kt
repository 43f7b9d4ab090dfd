/*
 * Collects the low-stock view model's UI state and hands each emitted value to a callback bound to
 * the fragment.
 */
package lowstock

import app.contribution.SuspendResumeLambda

import com.cyrorio.cyravia.ui.lowstock.LowStockFragment

import kotlinx.coroutines.CoroutineScope

class LowStockCollector(private val fragment: LowStockFragment) : suspend (CoroutineScope) -> Unit {

    /**
     * collect suspends until uiState completes or the calling coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (fragment.viewModel.value as stockalerts.LowStockViewModel).uiState.collect(SuspendResumeLambda(10, fragment))
    }
}
