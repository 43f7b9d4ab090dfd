/*
 * Carries out SMS-code login in the same order as the password action. It validates the phone,
 * then the code, and stops with PendingBlock when hasSavedSession is true. It then calls the
 * repository with loggingIn raised, queues an expedited sync on a merged result, and sends one
 * event.
 */
package login

import app.account2.LimitReached
import app.account2.MergeSuccess
import account.SmsCodeExpired
import account.SmsCodeMismatch
import account.SmsLoginFailed
import account.SmsLoginNetworkError
import account.SmsTooManyAttempts
import kotlinx.coroutines.flow.update

/**
 * 短信验证码登录的业务分发。
 */
internal class SmsLoginAction(
    private val phone: String,
    private val code: String,
    private val rememberMe: Boolean,
    private val viewModel: LoginViewModel,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** Java starts this with new SmsLoginAction(..., null) and launches it. */
    constructor(phone: String, code: String, viewModel: LoginViewModel, rememberMe: Boolean, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(phone, code, rememberMe, viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        invoke()
    }

    private val authRepository = viewModel.authRepository
    private val uiState = viewModel.uiState
    private val syncScheduler = viewModel.syncScheduler
    private val eventChannel = viewModel.eventChannel

    suspend operator fun invoke() {
        val inputError = when {
            !InputValidator.isValidPhone(phone) -> InputError.INVALID_PHONE
            // isBlank also rejects a code made only of whitespace, such as "  ", whereas the
            // password action checks only isEmpty.
            code.isBlank() -> InputError.CODE_EMPTY
            else -> null
        }
        when (inputError) {
            InputError.INVALID_PHONE -> {
                eventChannel.send(InvalidPhone); return
            }
            InputError.CODE_EMPTY -> { eventChannel.send(CodeEmpty); return
            }
            else -> Unit
        }

        // This check comes after input validation, so bad input is still reported while a session
        // count is positive.
        if (viewModel.hasSavedSession()) {
            eventChannel.send(PendingBlock)
            return
        }

        uiState.update { it.copy(loggingIn = true) }
        val u = authRepository.loginWithSms(phone, code, rememberMe)
        uiState.update { it.copy(loggingIn = false) }

        val isMerged = u is MergeSuccess

        // The sync is queued before LoginSuccess is sent.
        if (isMerged) {
            syncScheduler.enqueueExpediteSync()
        }

        val logAndMerge = when {
            isMerged -> LoginSuccess
            u is LimitReached -> StoreLimitReached(u.info)
            // A mismatched code and an expired code both become BindCodeInvalid. Results outside
            // the listed cases throw NoWhenBranchMatchedException instead of sending an event.
            u == SmsCodeMismatch -> BindCodeInvalid
            u == SmsCodeExpired -> BindCodeInvalid
            u == SmsTooManyAttempts -> CodeTooFrequent
            u == SmsLoginFailed || u == SmsLoginNetworkError -> LoginFailed
            else -> throw NoWhenBranchMatchedException()
        }
        eventChannel.send(logAndMerge)
    }
}
