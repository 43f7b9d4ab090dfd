/*
 * Checks a new phone number and its verification code, then binds or changes the phone through
 * authRepository and sends one AuthEvent to the page. A failed check sends its own event and
 * returns before the state is touched. The submitting flag is set only once a request is made. It
 * is cleared after the request and before the result event goes out.
 */
package app.account

import app.account2.BindPhoneResult
import app.account2.ChangePhoneResult
import app.cyravia.support.runAndLogSuspend
import kotlinx.coroutines.flow.update
import login.InputValidator

// 绑定或更换手机号：先做本地校验，再调用接口并把结果转换为页面事件。
internal class AccountSubmitTask(
    private val code: String,
    private val authViewModel: AuthViewModel,
    private val verification: String,
    private val mode: PhoneChangeMode,
    private val password: String,
    private val currentPhone: String?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { with(authViewModel) {
    // The phone number in code is checked first, so a bad number is reported even when the other
    // fields are also missing.
    if (!InputValidator.isValidPhone(code)) {
        mutableEvents.send(AuthEvent.Invalid)
        return
    }
    if (verification.isBlank()) {
        mutableEvents.send(AuthEvent.Blank)
        return
    }
    // 更换手机号时需要密码，且新号码不能与当前号码相同。
    if (mode == PhoneChangeMode.CHANGE) {
        // Only an empty password is rejected here; a password made only of spaces passes to the
        // server.
        if (password.isEmpty()) {
            mutableEvents.send(AuthEvent.Empty)
            return
        }
        // Spaces are stripped so formats compare equal, for example "138 0000 0000" becomes
        // "13800000000" and matches that code; a null or blank current phone skips the check, so
        // an unbound account never gets SameAsCurrent.
        val current = currentPhone.normalizePhone().orEmpty().replace(" ", "")
        if (current.isNotBlank() && current == code) {
            mutableEvents.send(AuthEvent.SameAsCurrent)
            return
        }
    }
    // The first flag turns true only after every local check has passed; the other arguments stay
    // the same in both updates.
    mutableState.update { SubmitUiState.copy(it as SubmitUiState, true, false, 2) }
    val event = when (mode) {
        PhoneChangeMode.BIND -> when (
            runAndLogSuspend(BindPhoneResult.NetworkError) {
                authRepository.bindPhone(
                    code,
                    verification
                )
            }
        ) {
            BindPhoneResult.Success -> AuthEvent.Success(mode)
            BindPhoneResult.CodeInvalid -> AuthEvent.CodeInvalid
            BindPhoneResult.AlreadyBound -> AuthEvent.AlreadyBound
            // PhoneOccupied (number used by another account) and AlreadyBound (this account
            // already has a phone) lead to different events.
            BindPhoneResult.PhoneOccupied -> AuthEvent.PhoneAlreadyBound
            BindPhoneResult.TooFrequent -> AuthEvent.TooFrequent
            BindPhoneResult.Failed -> AuthEvent.ServerError
            BindPhoneResult.NetworkError -> AuthEvent.NetworkError
        }

        PhoneChangeMode.CHANGE -> when (
            runAndLogSuspend(ChangePhoneResult.NetworkError) {
                authRepository.changePhone(
                    code,
                    verification,
                    password
                )
            }
        ) {
            ChangePhoneResult.Success -> AuthEvent.Success(mode)
            ChangePhoneResult.WrongPassword -> AuthEvent.WrongPassword
            ChangePhoneResult.CodeInvalid -> AuthEvent.CodeInvalid
            ChangePhoneResult.CodeExpired -> AuthEvent.CodeExpired
            ChangePhoneResult.TooFrequent -> AuthEvent.TooFrequent
            ChangePhoneResult.ServerError -> AuthEvent.ServerError
            ChangePhoneResult.NetworkError -> AuthEvent.NetworkError
        }
    }
    // The flag is cleared before the event is sent, for every result.
    mutableState.update { SubmitUiState.copy(it as SubmitUiState, false, false, 2) }
    mutableEvents.send(event)
}
}
}
