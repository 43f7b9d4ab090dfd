/*
 * Sends each warning value from the result view model to a StocktakeResultObserver made with the
 * fragment and 5.
 */
package app.stocktake

import com.cyrorio.cyravia.ui.stocktake.StocktakeResultFragment

/**
 * 盘点结果页 —— 收集 ViewModel.warningFlow，交给 StocktakeResultObserver 处理。
 */
class ResultPageCollector(private val fragment: StocktakeResultFragment) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        fragment.viewModel.warning.collect(StocktakeResultObserver(fragment, 5))
    }
}
