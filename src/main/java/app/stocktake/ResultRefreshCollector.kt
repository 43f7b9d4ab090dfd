/*
 * Sends each events value from the result view model to a FragmentRenderer made with 2 and the
 * fragment.
 */
package app.stocktake

import app.commerce.FragmentRenderer
import com.cyrorio.cyravia.ui.stocktake.StocktakeResultFragment

/**
 * 盘点结果页 —— 收集 ViewModel.eventsFlow 的事件，交给 FragmentRenderer 处理。
 */
class ResultRefreshCollector(private val fragment: StocktakeResultFragment) {

    /**
     * FragmentRenderer takes the number first and the fragment second, unlike the observers.
     */
    suspend fun run() {
        fragment.viewModel.events.collect(FragmentRenderer(2, fragment))
    }
}
