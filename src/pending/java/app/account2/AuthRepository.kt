package app.account2

import app.auth.CyraViaApi
import app.cyravia.support.runAndLogSuspend
import app.data.SessionStore
import app.sync.SyncCursorStore
import com.cyrorio.cyravia.data.local.AppDatabase
import com.cyrorio.cyravia.data.remote.dto.ApiEnvelope
import com.cyrorio.cyravia.data.remote.dto.UserProfileResponse
import retrofit2.HttpException
import java.io.IOException

/**
 * The account and its session on this device: what the stored session amounts to, whether a sync
 * may run, the cold-start profile refresh, and dropping the session when the server refuses it.
 */
class AuthRepository(
    val api: CyraViaApi,
    val session: SessionStore,
    private val database: AppDatabase,
    private val cursorStore: SyncCursorStore,
    val entitlements: EntitlementRepository,
) {
    /** Store switches: the store that becomes current has its sync cursor cleared, so the next sync pulls it whole. */
    val storeChanges = StoreChanges(cursorStore)

    class StoreChanges(private val cursorStore: SyncCursorStore) {
        fun onStoreChanged(storeId: Long) = cursorStore.clear(storeId)
    }

    /** Switches the current store (tokens, store, profile, quotas); no answer counts as failed. */
    suspend fun switchStore(storeId: Long): StoreSwitchResult =
        runAndLogSuspend(StoreSwitchResult.Failed) { storeSwitchCoroutine(this, storeId) }

    /** Requests a phone code for [scene] (LOGIN, SET_PASSWORD, ...). */
    suspend fun sendCode(phone: String, scene: String): SmsSendResult =
        runAndLogSuspend(SmsSendResult.NetworkError) { apiActionCoroutine(this, phone, scene) }

    suspend fun refreshSession() = refreshSessionState()

    /** A logged-in account, a guest session (token only) or none. */
    suspend fun fetchLoginState(): LoginState = when {
        session.isLoggedIn() -> LoginState.LOGGED_IN
        session.hasAccessToken() -> LoginState.GUEST
        else -> LoginState.LOGGED_OUT
    }

    /** Whether a sync may run now: a session with a current store. */
    suspend fun ensureSignedIn(): AuthResult = when {
        !session.hasAccessToken() -> AuthResult.NO_SESSION
        !session.hasActiveStore() -> AuthResult.NO_STORE
        else -> AuthResult.OK
    }

    /**
     * Cold start: reads the profile (AuthInterceptor refreshes an expired token on the way) and
     * keeps its account flags; a refused session (code 4000) is dropped, a network error keeps it.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun refreshSessionState() {
        if (!session.hasAccessToken()) return
        val envelope = try {
            api.getUserProfile() as ApiEnvelope<UserProfileResponse>
        } catch (e: IOException) {
            return
        } catch (e: HttpException) {
            return
        }
        val profile = envelope.data
        if (envelope.code == 0 && profile != null) {
            session.setPhoneBound(profile.phoneBound)
            session.setAuthenticated(profile.authenticated)
            session.setWechatBound(profile.wechatBound)
            session.setPasswordSet(profile.passwordSet)
        } else if (envelope.code == 4000) {
            clearSession()
        }
    }

    /**
     * Drops the session the server refused: tokens and current store, and that store's sync
     * cursor so a later session pulls it afresh. Gives no StoreSwitch: no other store is taken.
     */
    fun clearSession(): Any? {
        val storeId = session.currentStoreIdFlow.value
        session.clearSession()
        if (storeId > 0L) cursorStore.clear(storeId)
        return null
    }
}
