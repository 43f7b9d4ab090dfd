/*
 * Shows each error message from the view model. collectLatest cancels a display still waiting out
 * its delay when a newer message arrives.
 */
package app.stockout.coroutines

import com.cyrorio.cyravia.ui.stockout.StockOutScanFragment
import kotlinx.coroutines.flow.collectLatest

class ErrorCollector(private val f: StockOutScanFragment) {
    suspend fun run() {
        f.viewModel.errorMessage.collectLatest { ErrorMessageDisplay(f).run(it) }
    }
}
