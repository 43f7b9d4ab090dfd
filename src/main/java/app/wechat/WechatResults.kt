package app.wechat

import kotlinx.coroutines.flow.MutableSharedFlow

/** Result of a WeChat authorization (login or bind), posted to bus.EventBus by the WeChat entry. */
sealed interface AuthResult

/** The user authorized; phone carries the authorization code WeChat returned. */
data class Success(val phone: String) : AuthResult

/** Authorization failed or was cancelled (code -2). */
data class Failure(val code: Int) : AuthResult

/** Results of WeChat Pay requests (0 paid, -2 cancelled, other failed). */
object PaySdk {
    val payResults = MutableSharedFlow<Int>(extraBufferCapacity = 1)
}
