package app.stocktake

import com.cyrorio.cyravia.ui.stocktake.StocktakeCountFragment

object StocktakeCountObserver {

    /** 收集 ViewModel 的事件流 */
    suspend fun collectEvents(f: StocktakeCountFragment) {
        // Suspends until the caller is cancelled, because a shared flow never completes.
        f.viewModel._refreshRequests.collect(StocktakeUpdateHandler(f, 1))
    }
}
