package app.ledger.collect

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the view model's busy flag set while the fetch runs.
 */
internal class LedgerBusyFlagScope(
    private val host: StockLedgerViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        host._refreshing.value = true
        // finally clears the busy flag even when the fetch throws or is cancelled.
        try {
            host.fetchPage(reset = true, preloadMore = true, silent = false)
        } finally {
            host._refreshing.value = false
        }
    }
}
