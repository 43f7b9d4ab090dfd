package app.account

private suspend fun UpdateTimestampTask(
    viewModel: AccountSecurityViewModel
) {
    // The timestamp is set before the load, so it records when the sync began.
    viewModel.lastSyncTime.value = viewModel.session.currentTime()
    viewModel.userState.value = viewModel.authRepository.loadUserState()
}
