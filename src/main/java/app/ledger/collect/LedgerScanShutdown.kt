/*
 * Requests one page fetch with no reset, no preload, and silent set.
 */
package app.ledger.collect

import kotlinx.coroutines.CoroutineScope

internal class LedgerScanShutdown(
    private val host: StockLedgerViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        host.fetchPage(reset = false, preloadMore = false, silent = true)
    }
}
