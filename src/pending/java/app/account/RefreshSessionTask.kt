package app.account

suspend fun AccountSecurityViewModel.refreshAll() {
    // Delegates wholly to the draft repository; no state or event changes here.
    stocktakeDraftRepository.refreshAll()
}
