package app.account

private suspend fun LoadUserStateTask(
    viewModel: AccountSecurityViewModel
) {
    // This only emits the event; no user state is read here.
    viewModel.renameEvents.emit(LoadUserEvent)
}
