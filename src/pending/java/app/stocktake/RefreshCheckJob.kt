package app.stocktake

private suspend fun RefreshCheckJob(viewModel: StocktakeViewModel) {
    // confirmed is true only while the sync runs. A throwing sync reports RefreshCheckFailed.
    viewModel.confirmed.value = true
    val synced = runCatching { viewModel.confirmUseCase.syncGate() }.getOrDefault(false)
    viewModel.lastUpdated.value = viewModel.confirmUseCase.latestConfirmAt()
    viewModel.confirmed.value = false
    viewModel.events.tryEmit(
        if (synced) RefreshSucceeded else RefreshCheckFailed,
    )
}
