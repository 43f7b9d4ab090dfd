package app.account

suspend fun AccountSecurityViewModel.refreshAccount() {
    // Order matters: reloadAccount runs only after refresh returns.
    authRepository.refresh()
    reloadAccount()
}
