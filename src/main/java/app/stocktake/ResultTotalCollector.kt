/*
 * Sends each pendingClear value from the result view model to a StocktakeResultObserver made with
 * the fragment and 6.
 */
package app.stocktake

import com.cyrorio.cyravia.ui.stocktake.StocktakeResultFragment

/**
 * 盘点结果页 —— 收集 ViewModel.pendingActionFlow，交给 StocktakeResultObserver 处理。
 */
class ResultTotalCollector(private val fragment: StocktakeResultFragment) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        fragment.viewModel.pendingClear.collect(StocktakeResultObserver(fragment, 6))
    }
}
