package login

/** One-off events of the login screen, sent by LoginViewModel's actions and handled by LoginCallback. */
interface LoginEvent

object CodeSent : LoginEvent
object CodeTooFrequent : LoginEvent
object CodeFailed : LoginEvent
object InvalidPhone : LoginEvent
object CodeEmpty : LoginEvent
object PasswordEmpty : LoginEvent
object PasswordWrong : LoginEvent
object PasswordNotSet : LoginEvent
object AccountAlreadyBound : LoginEvent
object AccountDisabled : LoginEvent
object PendingBlock : LoginEvent
object BindCodeInvalid : LoginEvent
object LoginFailed : LoginEvent
object LoginSuccess : LoginEvent
object BindRequired : LoginEvent
object GuestTooFrequent : LoginEvent
object GuestFailed : LoginEvent
