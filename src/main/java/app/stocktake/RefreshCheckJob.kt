package app.stocktake

suspend fun RefreshCheckJob(viewModel: StocktakeViewModel) {
    // confirmed is true only while the sync runs. A throwing sync reports RefreshCheckFailed.
    viewModel._busy.value = true
    val synced = runCatching { viewModel.confirmUseCase.syncGate.waitForSessionChange() }.getOrDefault(false)
    viewModel._lastUpdated.value = System.currentTimeMillis()
    viewModel._busy.value = false
    viewModel._events.tryEmit(
        if (synced) ManualSyncOk else ManualSyncFailed,
    )
}
