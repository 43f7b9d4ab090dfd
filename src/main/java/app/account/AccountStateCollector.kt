/*
 * Runs a profile fetch through the view model's auth repository and reports the outcome on
 * renameEvents as exactly one of four events.
 */
package app.account

import app.account2.NetworkErrorResult
import app.account2.ProfileFetchContinuation
import app.account2.ResultState
import app.cyravia.support.runAndLogSuspend

internal class AccountStateCollector(
    private val viewModel: AccountSecurityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    // NetworkErrorResult is the fallback result when the call fails
    when (runAndLogSuspend(NetworkErrorResult.INSTANCE, ProfileFetchContinuation(viewModel.authRepository, null, 2))) {
        // Success emits its event first and only then calls reloadAccount, so listeners get the
        // event before any reload work starts.
        ResultState.Success -> {
            viewModel.renameEvents.emit(ProfileFetchSuccess)
            viewModel.reloadAccount()
        }

        ResultState.Rejected -> viewModel.renameEvents.emit(ProfileFetchRejected)
        // The fallback object handed to runAndLogSuspend is matched by equality here. Any result
        // not covered by the three branches, including unlisted result types, ends up as
        // ProfileFetchFailed.
        NetworkErrorResult.INSTANCE -> viewModel.renameEvents.emit(ProfileFetchNetworkError)
        else -> viewModel.renameEvents.emit(ProfileFetchFailed)
    }
}
}
