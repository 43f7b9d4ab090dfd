/*
 * Reads the account state once and records in the form state whether the user counts as
 * authenticated.
 */
package app.feedback

import kotlinx.coroutines.flow.update

internal class StatusLoader(
    private val viewModel: FeedbackViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    val accountState = viewModel.authRepository.getAccountState()
    // Either flag is enough: authenticated false with phoneBound true still stores true.
    viewModel.state.update { (it as FeedbackFormState).copy(authenticated = accountState.authenticated || accountState.phoneBound) }
}
}
