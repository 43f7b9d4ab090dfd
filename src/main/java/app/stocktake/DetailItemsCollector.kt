/*
 * Sends each loadingMore value from the fragment's view model to a StocktakeDetailCollector made
 * with the fragment and 3.
 */
package app.stocktake

import com.cyrorio.cyravia.ui.stocktake.StocktakeDetailFragment

/**
 * 盘点详情页 —— 收集 ViewModel.confirmedFlow，交给 StocktakeDetailCollector 处理。
 */
class DetailItemsCollector(private val fragment: StocktakeDetailFragment) {

    /**
     * One collector instance receives every emission, so any state it keeps lasts across values.
     */
    suspend fun run() {
        fragment.viewModel.loadingMore.collect(StocktakeDetailCollector(fragment, 3))
    }
}
