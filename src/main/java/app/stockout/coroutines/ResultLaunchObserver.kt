/*
 * Runs the result screen's three collectors side by side while the view is at least STARTED.
 * repeatOnLifecycle cancels them when the view stops and launches fresh ones on the next start.
 */
package app.stockout.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.inventory.ui.ProductListAdapter
import com.cyrorio.cyravia.ui.stockout.StockOutResultFragment
import kotlinx.coroutines.launch

class ResultLaunchObserver(
    private val f: StockOutResultFragment,
    private val adapter: ProductListAdapter,
) {
    suspend fun run() {
        f.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { ResultCollector(f).run() }
            launch { ResultPoster(f, adapter).run() }
            launch { ItemCollector(f, adapter).run() }
        }
    }
}
