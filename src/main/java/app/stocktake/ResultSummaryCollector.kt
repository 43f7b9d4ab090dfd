/*
 * Sends each lastUpdated value from the result view model to a StocktakeResultObserver made with
 * the fragment and 4.
 */
package app.stocktake

import com.cyrorio.cyravia.ui.stocktake.StocktakeResultFragment

/**
 * 盘点结果页 —— 收集 ViewModel.lastUpdatedFlow，交给 StocktakeResultObserver 处理。
 */
class ResultSummaryCollector(private val fragment: StocktakeResultFragment) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        fragment.viewModel.lastUpdated.collect(StocktakeResultObserver(fragment, 4))
    }
}
