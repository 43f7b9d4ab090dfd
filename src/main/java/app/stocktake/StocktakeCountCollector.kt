/*
 * A suspend function object that, when invoked, collects the fragment's savingFlow into a
 * StocktakeUpdateHandler built with the number 2.
 */
package app.stocktake

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.cyrorio.cyravia.ui.stocktake.StocktakeCountFragment

class StocktakeCountCollector(
    private val fragment: StocktakeCountFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched by StocktakeLaunchCollectors with the screen's other collectors. */
    override suspend fun invoke(scope: CoroutineScope) = collectSaving(fragment)

    /** 狀態流收集 */
    suspend fun collectSaving(f: StocktakeCountFragment) {
        // Suspends until the flow completes or the coroutine is cancelled.
        f.viewModel.savingFlow.collect(StocktakeUpdateHandler(f, 2))
    }

}
