/*
 * Supplies an access token, refreshing it with the stored refresh token when needed. The mutex
 * makes concurrent callers take turns, so after one refresh the others find the new token and
 * reuse it.
 */
package app.auth

import com.cyrorio.cyravia.data.remote.dto.ApiEnvelope
import com.cyrorio.cyravia.data.remote.dto.LoginResponse
import com.cyrorio.cyravia.data.remote.dto.RefreshRequest
import app.data.SessionStore
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import retrofit2.HttpException
import java.io.IOException

class AuthRepository(
    private val session: SessionStore,
    private val api: dagger.Lazy<CyraViaApi>
) {
    private val mutex: Mutex = Mutex()

    suspend fun ensureAccessToken(brokenAccessToken: String?): String? {
        return mutex.withLock {
            val current = session.prefs.getString("accessToken", null)
            // The stored token is reused unless it is missing, blank or equal to the one the
            // caller reports as broken.
            if (current != null && !current.isBlank() && current != brokenAccessToken) {
                return@withLock current
            }
            // Without a refresh token nothing can be renewed, so null is returned.
            val refresh = session.prefs.getString("refreshToken", null) ?: return@withLock null
            try {
                val response: ApiEnvelope<LoginResponse> = api.get().refreshToken(RefreshRequest(refresh))
                val data = response.data
                if (response.code == 0 && data != null) {
                    session.setAccessToken(data.accessToken)
                    session.setRefreshToken(data.refreshToken)
                    data.accessToken
                } else {
                    // A non-zero code or missing data ends the session; network and HTTP errors
                    // below return null but keep the stored tokens.
                    session.clearSession()
                    null
                }
            } catch (e: IOException) {
                null
            } catch (e: HttpException) {
                null
            }
        }
    }
}
