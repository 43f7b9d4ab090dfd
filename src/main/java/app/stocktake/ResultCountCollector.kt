/*
 * Sends each confirmed value from the result view model to a StocktakeResultObserver made with the
 * fragment and 1.
 */
package app.stocktake

import com.cyrorio.cyravia.ui.stocktake.StocktakeResultFragment

/**
 * 盘点结果页 —— 收集 ViewModel.uiState，交给 StocktakeResultObserver 处理。
 */
class ResultCountCollector(
    private val fragment: StocktakeResultFragment,
) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        fragment.viewModel.confirmed.collect(StocktakeResultObserver(fragment, 1))
    }
}
