package app.stocktake

private suspend fun SyncCheckJob(
    viewModel: StocktakeViewModel,
) {
    // A throwing sync counts as not synced. Counts and time are still reloaded before the failure
    // event.
    val synced = runCatching { viewModel.confirmUseCase.syncGate() }.getOrDefault(false)
    viewModel.lastUpdated.value = viewModel.confirmUseCase.latestConfirmAt()
    viewModel.loadExpectedCounts()
    if (!synced) {
        viewModel.events.tryEmit(RefreshFailed)
    }
    viewModel.checkIfConfirmedLocked()
}
