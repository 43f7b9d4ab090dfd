/*
 * Marks the view model as checking, asks the sync scheduler to drain, publishes the result on
 * retryTrigger and refreshes the ledger when connected.
 */
package app.ledger.collect

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun StockLedgerViewModel.checkConnection() {
    _checking.value = true
    val connected =
        runCatching {
            syncScheduler.awaitSyncDrained(30_000)
        }.getOrDefault(false)
    if (connected) {
        // Waits at most five seconds for the pending count to reach zero; a timeout is ignored.
        withTimeoutOrNull(5_000) {
            pendingSyncCount.first { count -> count == 0 }
        }
    }
    _checking.value = false
    retryTrigger.emit(connected)
    if (connected) {
        refreshAll()
    }
}
