package app.account

private suspend fun LoadSettingsTask(
    viewModel: AuthStateViewModel
) {
    // This only sends the event; no settings are read here.
    viewModel.eventChannel.send(LoadSettingsEvent)
}
