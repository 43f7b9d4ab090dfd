package app.stockout.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.scan.ScanProductAdapter
import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment
import kotlinx.coroutines.launch

class ResultCollectorLauncher(
    private val f: StockOutScanFragment,
    private val scanner: ScanProductAdapter,
) {
    suspend fun run() {
        // Collectors run only while the view is STARTED; each restart launches fresh instances of
        // all three.
        f.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { ScanCollector(f, scanner).run() }
            launch { ScanItemSender(f, scanner).run() }
            launch { ScanFlowCollector(f, scanner).run() }
        }
    }
}
