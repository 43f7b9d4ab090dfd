/*
 * Sends each errorMessage value from the fragment's view model to a StocktakeDetailCollector made
 * with the fragment and 4.
 */
package app.stocktake

import com.cyrorio.cyravia.ui.stocktake.StocktakeDetailFragment

/**
 * 盘点详情页 —— 收集 ViewModel.busyFlow，交给 StocktakeDetailCollector 处理。
 */
class DetailSummaryCollector(private val fragment: StocktakeDetailFragment) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun run() {
        fragment.viewModel.errorMessage.collect(StocktakeDetailCollector(fragment, 4))
    }
}
