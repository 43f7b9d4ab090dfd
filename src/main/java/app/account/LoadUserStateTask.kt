/*
 * When invoked, emits LoadUserEvent on the account view model's renameEvents, with no other state
 * read or changed.
 */
package app.account

internal class LoadUserStateTask(
    private val viewModel: AccountSecurityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    viewModel.renameEvents.emit(LoadUserEvent)
}
}
