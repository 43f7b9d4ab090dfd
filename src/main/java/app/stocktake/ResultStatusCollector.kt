/*
 * Sends each busy value from the result view model to a StocktakeResultObserver made with the
 * fragment and 2.
 */
package app.stocktake

import com.cyrorio.cyravia.ui.stocktake.StocktakeResultFragment

/**
 * 盘点结果页 —— 收集 ViewModel.confirmedFlow，交给 StocktakeResultObserver 处理。
 */
class ResultStatusCollector(private val fragment: StocktakeResultFragment) {

    /**
     * ResultItemsCollector also collects busy, with 3; each run is a separate collection.
     */
    suspend fun run() {
        fragment.viewModel.busy.collect(StocktakeResultObserver(fragment, 2))
    }
}
