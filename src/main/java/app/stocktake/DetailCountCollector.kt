/*
 * Sends each historyItems value from the fragment's view model to a single
 * StocktakeDetailCollector made with the fragment and 1.
 */
package app.stocktake

import com.cyrorio.cyravia.ui.stocktake.StocktakeDetailFragment

/**
 * 盘点详情页 —— 收集 ViewModel.isLoading，交给 StocktakeDetailCollector 处理。
 */
class DetailCountCollector(
    private val fragment: StocktakeDetailFragment,
) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        fragment.viewModel.historyItems.collect(StocktakeDetailCollector(fragment, 1))
    }
}
