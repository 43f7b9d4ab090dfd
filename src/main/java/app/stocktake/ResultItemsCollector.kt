/*
 * Sends each busy value from the result view model to a StocktakeResultObserver made with the
 * fragment and 3.
 */
package app.stocktake

import com.cyrorio.cyravia.ui.stocktake.StocktakeResultFragment

/**
 * 盘点结果页 —— 收集 ViewModel.busyFlow，交给 StocktakeResultObserver 处理。
 */
class ResultItemsCollector(private val fragment: StocktakeResultFragment) {

    /**
     * ResultStatusCollector also collects busy, with 2; each run is a separate collection.
     */
    suspend fun run() {
        fragment.viewModel.busy.collect(StocktakeResultObserver(fragment, 3))
    }
}
