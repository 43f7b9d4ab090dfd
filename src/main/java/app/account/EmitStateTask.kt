/*
 * Sends AuthStateEvent.Close on eventChannel without touching uiState, so closing leaves the
 * loading flags as they are.
 */
package app.account

internal class EmitStateTask(
    private val authStateViewModel: AuthStateViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(authStateViewModel) {
    eventChannel.send(AuthStateEvent.Close)
}
}
}
