package app.account

suspend fun AccountSecurityViewModel.logout() {
    // Only emits Logout; no session or repository state is cleared here.
    _uiState.emit(AccountSecurityEvent.Logout)
}
