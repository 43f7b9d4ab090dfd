/*
 * Asks the interceptor's token refresher for a usable access token, passing along the key already
 * found unusable.
 */
package app.auth

import kotlinx.coroutines.CoroutineScope

internal class AuthCoroutine(
    private val interceptor: AuthInterceptor,
    private val key: String?
) : suspend (CoroutineScope) -> String? {
    override suspend fun invoke(scope: CoroutineScope): String? {
        return interceptor.tokenRefresher.ensureAccessToken(key)
    }
}
