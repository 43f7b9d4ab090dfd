package app.account

// The account-deletion tasks (send code, delete, empty input) name the AccountDeleteEvent objects
// that AccountSecurityHandler handles by these other names.

object AuthStateEvent {
    /** The code field was empty. */
    @JvmField val Close: AccountDeleteEvent = DeleteCodeEmpty
    @JvmField val CodeSent: AccountDeleteEvent = DeleteCodeSent
    @JvmField val TooFrequent: AccountDeleteEvent = DeleteTooFrequent
    @JvmField val SendFailed: AccountDeleteEvent = DeleteCodeFailed
    @JvmField val NetworkError: AccountDeleteEvent = DeleteNetworkError
    @JvmField val Unauthorized: AccountDeleteEvent = DeleteCodeInvalid
    @JvmField val Deleted: AccountDeleteEvent = DeleteSuccess
    @JvmField val Failed: AccountDeleteEvent = DeleteFailed
}

/** No phone to send the deletion code to. */
val LoadSettingsEvent: AccountDeleteEvent get() = DeleteCodeFailed
