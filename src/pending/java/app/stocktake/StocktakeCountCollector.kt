package app.stocktake

import com.cyrorio.cyravia.ui.stocktake.StocktakeCountFragment

object StocktakeCountCollector {

    /** 狀態流收集 */
    suspend fun collectSaving(f: StocktakeCountFragment) {
        // A StateFlow collect never returns; cancel the calling coroutine to stop.
        f.viewModel.savingFlow.collect(StocktakeUpdateHandler(f, 2))
    }

}
