/*
 * Runs a StocktakeDetailLoader, built with the fragment and null, each time the fragment's view
 * lifecycle reaches STARTED.
 */
package app.stocktake

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.cyrorio.cyravia.ui.stocktake.StocktakeDetailFragment

/**
 * 盘点详情页 —— 在视图生命周期处于 STARTED 期间运行 StocktakeDetailLoader。
 */
class DetailLifecycleCollector(private val fragment: StocktakeDetailFragment) {

    /**
     * The block is cancelled when the view drops below STARTED and restarted on the next start;
     * run returns only once the view lifecycle is destroyed.
     */
    suspend fun run() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { StocktakeDetailLoader(fragment, null).invoke(this, null) }
    }
}
