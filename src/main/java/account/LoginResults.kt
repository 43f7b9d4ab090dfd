package account

import app.account2.AuthOutcome
import app.account2.LimitResult
import app.account2.MergeResult2
import app.account2.SyncOutcome

// Failure results of AuthRepository's logins, one family per login kind. The success and
// store-limit results of each family are the app.account2 classes that implement the same interface.

/** SMS-code login (success MergeSuccess, limit LimitReached). */
object SmsCodeMismatch : MergeResult2
object SmsCodeExpired : MergeResult2
object SmsTooManyAttempts : MergeResult2
object SmsLoginFailed : MergeResult2
object SmsLoginNetworkError : MergeResult2

/** Password login (success MergeSuccess2, limit LimitReached2). */
object WrongPassword : LimitResult
object AccountNotFound : LimitResult
object AccountLocked : LimitResult
object PasswordTooManyAttempts : LimitResult
object PasswordLoginFailed : LimitResult
object PasswordLoginNetworkError : LimitResult

/** WeChat login (success MergedResult, limit LimitReachedResult). */
object WechatAuthFailed : SyncOutcome
object NotConfigured : SyncOutcome
object AlreadyBound : SyncOutcome
object Cancelled : SyncOutcome
object WechatNetworkError : SyncOutcome
object WechatLoginFailed : SyncOutcome

/** Guest (anonymous) login. */
object Verified : AuthOutcome
object NeedsMfa : AuthOutcome
object Rejected : AuthOutcome
