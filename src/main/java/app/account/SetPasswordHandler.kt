/*
 * Turns the set-password screen's two flows into work on its fragment, one handler instance per
 * flow, chosen by kind; any kind other than 0 is treated as the event flow. Both paths do nothing
 * while the fragment has no binding. Both cast the value unchecked, so a value of the other type
 * throws ClassCastException.
 */
package app.account

import android.app.Activity
import android.widget.TextView
import com.cyrorio.cyravia.R
import com.cyrorio.cyravia.ui.mine.SetPasswordFragment
import kotlinx.coroutines.flow.FlowCollector
import login.LoginCodeTimer

/**
 * Collector of the set-password screen: kind 0 renders the ChangePhoneUiState (busy buttons),
 * kind 1 handles each PhoneAuthEvent.
 */
class SetPasswordHandler(private val fragment: SetPasswordFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // With no binding the value is dropped, not kept for later.
        val binding = fragment.binding ?: return
        if (kind == 0) {
            val state = value as ChangePhoneUiState
            (binding.btnSavePassword as TextView).isEnabled = !state.submitting
            (binding.btnSendSetCode as TextView).isEnabled = !state.sendingCode && fragment.countDownTimer == null
            return
        }
        when (value as PhoneAuthEvent) {
            PhoneAuthEvent.SetPasswordSent -> {
                fragment.showToast(R.string.bind_code_sent)
                fragment.codeSent = true
                // Cancelling any earlier timer first keeps two countdowns from running against the
                // same fragment.
                fragment.countDownTimer?.cancel()
                fragment.countDownTimer = LoginCodeTimer(2, fragment).also { it.start() }
            }
            PhoneAuthEvent.PasswordSet -> {
                fragment.showToast(R.string.set_password_success)
                // Setting RESULT_OK before finish lets the screen that started this one see that a
                // password was set.
                fragment.requireActivity().setResult(Activity.RESULT_OK)
                fragment.requireActivity().finish()
            }
            PhoneAuthEvent.InvalidPhone -> fragment.showToast(R.string.bind_invalid_phone)
            PhoneAuthEvent.EnterPhone -> fragment.showToast(R.string.set_password_need_phone)
            PhoneAuthEvent.PasswordTooWeak -> fragment.showToast(R.string.set_password_too_weak)
            PhoneAuthEvent.PasswordMismatch -> fragment.showToast(R.string.set_password_mismatch)
            PhoneAuthEvent.RateLimited -> fragment.showToast(R.string.login_code_too_frequent)
            PhoneAuthEvent.InvalidCredential -> fragment.showToast(R.string.bind_code_invalid)
            PhoneAuthEvent.AccountLocked -> fragment.showToast(R.string.login_account_disabled)
            PhoneAuthEvent.NetworkError -> fragment.showToast(R.string.bind_network_error)
            PhoneAuthEvent.ServerError -> fragment.showToast(R.string.login_code_failed)
        }
    }
}
