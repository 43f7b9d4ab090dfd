package app.account

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The rename dialog's local checks (ClickActionHandler): an empty or an over-long nickname only
// reports the problem; nothing is submitted.

class NicknameEmptyTask(
    private val viewModel: AccountSecurityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.renameEvents.emit(RenameEmpty)
    }
}

class NicknameTooLongTask(
    private val viewModel: AccountSecurityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.renameEvents.emit(RenameTooLong)
    }
}
