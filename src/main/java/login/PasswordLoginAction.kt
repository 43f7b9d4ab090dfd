/*
 * Carries out password login for the view model. It checks the input, stops while hasSavedSession
 * reports a positive count, and calls the repository with loggingIn raised. It then maps the
 * result to a single event on the view model's channel, and a merged result also queues an
 * expedited sync.
 */
package login

import account.AccountLocked
import account.AccountNotFound
import app.account2.LimitReached2
import account.PasswordLoginFailed
import account.PasswordLoginNetworkError
import app.account2.MergeSuccess2
import account.PasswordTooManyAttempts
import account.WrongPassword
import kotlinx.coroutines.flow.update

/**
 * 密码登录的业务分发。
 */
internal class PasswordLoginAction(
    private val phone: String,
    private val password: String,
    private val rememberMe: Boolean,
    private val viewModel: LoginViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new PasswordLoginAction(..., null) and launches it. */
    constructor(phone: String, password: String, viewModel: LoginViewModel, rememberMe: Boolean, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(phone, password, rememberMe, viewModel)

    /**
     * The launching scope is not used; the work runs in whichever coroutine calls invoke.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }

    private val authRepository = viewModel.authRepository
    private val uiState = viewModel.uiState
    private val syncScheduler = viewModel.syncScheduler
    private val eventChannel = viewModel.eventChannel

    suspend operator fun invoke() {
        // The phone is checked before the password, so an invalid phone with an empty password
        // reports only InvalidPhone.
        val inputError = when {
            !InputValidator.isValidPhone(phone) -> InputError.INVALID_PHONE
            password.isEmpty() -> InputError.PASSWORD_EMPTY
            else -> null
        }
        when (inputError) {
            InputError.INVALID_PHONE -> {
                eventChannel.send(InvalidPhone)
                return
            }
            InputError.PASSWORD_EMPTY -> {
                eventChannel.send(PasswordEmpty)
                return
            }

            else -> Unit
        }

        // A positive count yields PendingBlock and returns before loggingIn is touched or any
        // repository call is made.
        if (viewModel.hasSavedSession()) {
            eventChannel.send(PendingBlock)
            return
        }

        // loggingIn is raised only around the repository call and is cleared before the outcome is
        // examined.
        uiState.update { it.copy(loggingIn = true) }
        val l = authRepository.loginWithPassword(
            phone, password, rememberMe,
        )
        uiState.update { it.copy(loggingIn = false) }

        val isMerged = l is MergeSuccess2

        if (isMerged) {
            syncScheduler.enqueueExpediteSync()
        }
        // Any result other than those listed throws NoWhenBranchMatchedException out of invoke,
        // and no event is sent for it.
        val f = when {
            isMerged -> LoginSuccess
            l is LimitReached2 -> StoreLimitReached(l.info)
            // A wrong password and an unknown account both produce PasswordWrong, and too many
            // attempts reuses CodeTooFrequent, the event SendCodeAction sends for TooFrequent.
            l == WrongPassword -> PasswordWrong
            l == AccountNotFound -> PasswordWrong
            l == AccountLocked -> AccountDisabled
            l == PasswordTooManyAttempts -> CodeTooFrequent
            l == PasswordLoginFailed || l == PasswordLoginNetworkError -> LoginFailed
            else -> throw NoWhenBranchMatchedException()
        }
        eventChannel.send(f)
    }
}
