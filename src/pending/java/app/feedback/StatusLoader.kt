package app.feedback

import kotlinx.coroutines.flow.update

internal suspend fun statusLoader(viewModel: FeedbackViewModel) {
    val accountState = viewModel.authRepository.getAccountState()
    // A bound phone alone is enough to count as authenticated.
    viewModel.state.update { it.copy(authenticated = accountState.authenticated || accountState.phoneBound) }
}
