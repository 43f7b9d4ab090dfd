package app.account2

import kotlin.coroutines.Continuation

/** The WeChat unbind as a block for runAndLogSuspend (the account screen's unbind confirm). */
class ProfileFetchContinuation(
    private val repository: AuthRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : suspend () -> ResultState {
    override suspend fun invoke(): ResultState = repository.unbindWechat()
}

/** The avatar update to an uploaded image's [url], as a block for runAndLogSuspend. */
class ProfileActionContinuation(
    private val repository: AuthRepository,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : suspend () -> Any {
    override suspend fun invoke(): Any = repository.updateAvatar(url)
}
