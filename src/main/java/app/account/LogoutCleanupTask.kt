/*
 * Runs the logout steps in order on the view model's repositories. If a step throws, the steps
 * after it are skipped and the exception still propagates, but only after onDone has run.
 */
package app.account

/** 登出后取消同步任务并清除隐私授权，无论成败最后都调用 [onDone]。 */
internal class LogoutCleanupTask(
    private val authSettingsViewModel: AuthSettingsViewModel,
    private val onDone: AccountActionCallback,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(authSettingsViewModel) {
    try {
        authRepository.logout()
        // Sync is cancelled only if logout returned without throwing.
        syncScheduler.cancelSync()
        // 重置隐私授权
        settingsRepository.clearPrivacyAgreement()
    } finally {
        // Runs on success, exception or cancellation of the steps above.
        onDone()
    }
}
}
}
