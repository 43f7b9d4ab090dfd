/*
 * Calls the auth repository's bind with the given string and turns each SyncResult into one event
 * on renameEvents; bindWechat passes its code straight through. Only Success also reloads the
 * account, after its event is emitted.
 */
package app.account

import app.account2.SyncResult

private suspend fun BindPhoneStateHandler(
    viewModel: AccountSecurityViewModel,
    phone: String
) {
    when (viewModel.authRepository.bind(phone)) {
        SyncResult.Success -> {
            viewModel.renameEvents.emit(PhoneBoundEvent)
            viewModel.reloadAccount()
        }

        SyncResult.Conflict -> viewModel.renameEvents.emit(PhoneConflictEvent)

        // Five transport and authorization failures share one event, so subscribers cannot tell
        // them apart.
        SyncResult.NetworkError,
        SyncResult.Offline,
        SyncResult.Timeout,
        SyncResult.ServerError,
        SyncResult.Unauthorized -> viewModel.renameEvents.emit(ShowNetworkErrorEvent)

        SyncResult.Unknown -> viewModel.renameEvents.emit(ShowUnknownErrorEvent)
        else -> throw NoWhenBranchMatchedException()
    }
}

/** Binds WeChat with the authorization [code] (SuspendResumeLambda kind 14) and emits the outcome event. */
suspend fun AccountSecurityViewModel.bindWechat(code: String) = BindPhoneStateHandler(this, code)
