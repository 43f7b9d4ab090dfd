package app.account

// The bind / change phone senders (AccountSubmitTask, PhoneBindTask) name the ChangePhoneEvent
// objects that ChangePhoneFlowAdapter handles by these other names.

/** AccountSubmitTask's names for the submit outcomes. */
object AuthEvent {
    @JvmField val Invalid: ChangePhoneEvent = InvalidPhoneEvent
    @JvmField val Blank: ChangePhoneEvent = CodeEmptyEvent
    @JvmField val Empty: ChangePhoneEvent = PasswordRequiredEvent
    @JvmField val SameAsCurrent: ChangePhoneEvent = SamePhoneEvent
    @JvmField val CodeInvalid: ChangePhoneEvent = InvalidCodeEvent
    @JvmField val CodeExpired: ChangePhoneEvent = InvalidCodeEvent
    @JvmField val PhoneAlreadyBound: ChangePhoneEvent = PhoneOccupiedEvent
    @JvmField val TooFrequent: ChangePhoneEvent = CodeTooFrequentEvent
    @JvmField val ServerError: ChangePhoneEvent = BindFailedEvent
    @JvmField val NetworkError: ChangePhoneEvent = NetworkErrorEvent
    @JvmField val WrongPassword: ChangePhoneEvent = WrongPasswordEvent
    @JvmField val AlreadyBound: ChangePhoneEvent = AlreadyBoundEvent

    /** The phone was bound or changed. */
    fun Success(mode: PhoneChangeMode): ChangePhoneEvent = PhoneChangedEvent(mode)
}

/** PhoneBindTask's names for the send-code outcomes. */
val PhoneBindSuccessEvent: ChangePhoneEvent get() = CodeSentEvent
val CodeThrottledEvent: ChangePhoneEvent get() = CodeTooFrequentEvent
val SendCodeFailedEvent: ChangePhoneEvent get() = CodeFailedEvent
