/*
 * A suspend function object that, when invoked, collects the fragment's refresh request stream
 * into StocktakeUpdateHandler.
 */
package app.stocktake

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import com.cyrorio.cyravia.ui.stocktake.StocktakeCountFragment

class StocktakeCountObserver(
    private val fragment: StocktakeCountFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /** Launched by StocktakeLaunchCollectors with the screen's other collectors. */
    override suspend fun invoke(scope: CoroutineScope) = collectEvents(fragment)

    /** 收集 ViewModel 的事件流 */
    suspend fun collectEvents(f: StocktakeCountFragment) {
        // Uses the same handler class as the saving collector, told apart from it by the number 1
        // passed here.
        f.viewModel._refreshRequests.collect(StocktakeUpdateHandler(f, 1))
    }
}
