package app.stockout.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.scan.ScanProductAdapter
import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment
import kotlinx.coroutines.CoroutineScope

class ResultCollectorLauncher(
    private val f: StockOutScanFragment,
    private val scanner: ScanProductAdapter,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        // Collectors run only while the view is STARTED; each restart launches fresh instances of
        // all six (StockOutItemsCollector: the list, events, error bubble, flow, count, record refresh).
        f.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED,
            StockOutItemsCollector(f, scanner, null) as suspend CoroutineScope.() -> Unit)
    }
}
