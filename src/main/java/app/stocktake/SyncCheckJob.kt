/*
 * Waits on the session-change gate, records the update time, reloads expected counts and checks
 * the confirmed lock, emitting an event only when the sync fails.
 */
package app.stocktake

import kotlin.coroutines.cancellation.CancellationException

suspend fun SyncCheckJob(
    viewModel: StocktakeViewModel,
) {
    // Cancellation propagates; other errors become false.
    val synced = runCatching { viewModel.confirmUseCase.syncGate.waitForSessionChange() }
        .onFailure { if (it is CancellationException) throw it }
        .getOrDefault(false)
    viewModel._lastUpdated.value = System.currentTimeMillis()
    viewModel.loadExpectedCounts()
    if (!synced) {
        viewModel._events.tryEmit(EntrySyncFailed)
    }
    viewModel.checkIfConfirmedLocked()
}
