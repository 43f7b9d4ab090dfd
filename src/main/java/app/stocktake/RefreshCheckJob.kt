/*
 * Runs a manual sync: it waits on the session-change gate while busy, records the update time,
 * clears busy and emits a success or failure event.
 */
package app.stocktake

import kotlin.coroutines.cancellation.CancellationException

suspend fun RefreshCheckJob(viewModel: StocktakeViewModel) {
    viewModel._busy.value = true
    // Cancellation is rethrown so the coroutine stops; any other error counts as not synced.
    val synced = runCatching { viewModel.confirmUseCase.syncGate.waitForSessionChange() }
        .onFailure { if (it is CancellationException) throw it }
        .getOrDefault(false)
    viewModel._lastUpdated.value = System.currentTimeMillis()
    viewModel._busy.value = false
    viewModel._events.tryEmit(
        if (synced) ManualSyncOk else ManualSyncFailed,
    )
}
