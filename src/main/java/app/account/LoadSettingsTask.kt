/*
 * When invoked, sends LoadSettingsEvent on the auth view model's eventChannel, suspending if the
 * channel cannot take it yet.
 */
package app.account

internal class LoadSettingsTask(
    private val viewModel: AuthStateViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
    viewModel.eventChannel.send(LoadSettingsEvent)
}
}
