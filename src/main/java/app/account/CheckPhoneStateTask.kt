/*
 * Checks the account's phone-binding status as a coroutine body and reports the result on
 * renameEvents. Bound and Unbound reload the account first and then emit their own event, while
 * Conflict only emits.
 */
package app.account

import app.account2.PhoneCheckResult

internal class CheckPhoneStateTask(
    private val viewModel: AccountSecurityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    val eventFlow = viewModel.renameEvents
    // Active stocktake drafts end the task here, so the phone status is never queried.
    if (viewModel.stocktakeDraftRepository.hasActiveDrafts()) {
        eventFlow.emit(RequireCodeEvent)
        return
    }
    when (viewModel.authRepository.checkPhoneStatus()) {
        PhoneCheckResult.Bound -> {
            viewModel.reloadAccount()
            eventFlow.emit(ReloadBoundEvent)
        }

        PhoneCheckResult.Unbound -> {
            viewModel.reloadAccount()
            eventFlow.emit(ReloadUnboundEvent)
        }

        PhoneCheckResult.Conflict -> {
            eventFlow.emit(ShowConflictEvent)
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
}
