package app.account

suspend fun AuthStateViewModel.close() {
    // Close goes through _events, the same channel as request results.
    _events.send(AuthStateEvent.Close)
}
