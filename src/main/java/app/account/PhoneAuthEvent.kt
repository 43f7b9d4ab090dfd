/*
 * Eleven stateless objects, so events compare by identity; SetPasswordHandler's when has a branch
 * for each and no else, so a new event needs a branch there to show anything.
 */
package app.account

/** One-off events of the set-password screen, handled by SetPasswordHandler. */
sealed interface PhoneAuthEvent {
    object InvalidPhone : PhoneAuthEvent
    object SetPasswordSent : PhoneAuthEvent
    object NetworkError : PhoneAuthEvent
    object ServerError : PhoneAuthEvent
    object EnterPhone : PhoneAuthEvent
    object PasswordTooWeak : PhoneAuthEvent
    object PasswordMismatch : PhoneAuthEvent
    object PasswordSet : PhoneAuthEvent
    object RateLimited : PhoneAuthEvent
    object InvalidCredential : PhoneAuthEvent
    object AccountLocked : PhoneAuthEvent
}
