/*
 * Starts StocktakeLaunchCollectors in a new coroutine each time the view lifecycle reaches
 * STARTED, and cancels it whenever the lifecycle falls below STARTED.
 */
package app.stocktake

import com.cyrorio.cyravia.ui.stocktake.StocktakeCountFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

object StocktakeLifecycleCollector {

    /** 生命週期啟動時開始收集 */
    suspend fun collectWhileStarted(f: StocktakeCountFragment) {
        f.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            StocktakeLaunchCollectors(f, null).invoke(this, null)
        }
    }
}
