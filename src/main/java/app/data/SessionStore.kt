/*
 * Keeps the signed-in session in the private "cloud_session" preferences file and mirrors the
 * store id, user id and account flags into StateFlows that start from the stored values, so state
 * survives restarts. Most setters write the preference, update the matching flow, then call
 * bumpRevision so observers re-read values held only in preferences. Login checks combine a
 * non-blank access token with these flags. Device ids come from the Widevine source, a stored
 * override or a persisted random UUID. They are cached in a volatile field that loadDeviceId fills
 * under a mutex.
 */
package app.data

import android.content.Context
import app.drm.WidevineIdSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.UUID

class SessionStore(
    context: Context,
    private val widevineIdSource: WidevineIdSource,
) {
    /**
     * Every value below lives in this one file; apply() updates memory at once and writes to disk
     * asynchronously.
     */
    val prefs = context.getSharedPreferences("cloud_session", Context.MODE_PRIVATE)

    /**
     * 0L means no store is selected; hasActiveStore and getCurrentStoreId treat only ids above
     * zero as a store.
     */
    private val _currentStoreIdFlow = MutableStateFlow(prefs.getLong("currentStoreId", 0L))
    val currentStoreIdFlow: StateFlow<Long> = _currentStoreIdFlow

    /**
     * Not persisted: it restarts at 0 in each process, and only its changes carry meaning.
     */
    private val _revision = MutableStateFlow(0)
    val revision: StateFlow<Int> = _revision

    /**
     * The id is stored as a string, so a missing or non-numeric value reads as null.
     */
    private val _userIdFlow = MutableStateFlow(prefs.getString("userId", null)?.toLongOrNull())
    val userIdFlow: StateFlow<Long?> = _userIdFlow

    private val _phoneBoundFlow = MutableStateFlow(prefs.getBoolean("phoneBound", false))

    /**
     * If "authenticated" was never written, the stored "phoneBound" flag is used instead, so a
     * phone-bound account starts authenticated.
     */
    private val _authenticatedFlow = MutableStateFlow(
        prefs.getBoolean("authenticated", prefs.getBoolean("phoneBound", false))
    )
    val authenticatedFlow: StateFlow<Boolean> = _authenticatedFlow

    private val _wechatBoundFlow = MutableStateFlow(prefs.getBoolean("wechatBound", false))
    private val _passwordSetFlow = MutableStateFlow(prefs.getBoolean("passwordSet", false))
    @JvmField val passwordSetFlow: StateFlow<Boolean> = _passwordSetFlow

    private val mutex = Mutex()
    /**
     * Volatile so the unlocked first check in loadDeviceId sees a value another thread stored.
     */
    @Volatile private var deviceId: String? = null

    /**
     * Observers watch this counter to re-read values that are held only in preferences; the user
     * id flow takes the stored "userId" here too.
     */
    private fun bumpRevision() {
        _userIdFlow.value = userId
        _revision.value += 1
    }

    fun getLastSyncSuccessAt(): Long = prefs.getLong("lastSyncSuccessAt", 0L)
    fun updateLastSyncSuccessAt(time: Long) = prefs.edit().putLong("lastSyncSuccessAt", time).apply()
    fun setAccessToken(token: String?) {
        prefs.edit().putString("accessToken", token).apply()
        bumpRevision()
    }

    /**
     * A blank token such as "  " counts as absent.
     */
    fun hasAccessToken(): Boolean = !prefs.getString("accessToken", null).isNullOrBlank()

    fun setRefreshToken(token: String?) {
        prefs.edit().putString("refreshToken", token).apply()
    }

    /**
     * The account's tokens, store, flags and profile go; last sync time and device ids survive.
     */
    fun clearSession() {
        prefs.edit()
            .remove("accessToken")
            .remove("refreshToken")
            .remove("currentStoreId")
            .remove("currentStoreName")
            .remove("userId")
            .apply()
        // The flows get the same defaults the constructor would read from the cleared preferences,
        // so memory and storage agree.
        _currentStoreIdFlow.value = 0L
        _authenticatedFlow.value = false
        _phoneBoundFlow.value = false
        _wechatBoundFlow.value = false
        _passwordSetFlow.value = false
        prefs.edit()
            .putBoolean("authenticated", false)
            .putBoolean("phoneBound", false)
            .putBoolean("wechatBound", false)
            .putBoolean("passwordSet", false)
            .remove("wechatNickname")
            .remove("avatar")
            .remove("nickname")
            .remove("phone")
            .apply()
        // One bump after both batches, so revision observers re-read once and see userId as null.
        bumpRevision()
    }

    fun setCurrentStore(storeId: Long, storeName: String?) {
        prefs.edit()
            .putLong("currentStoreId", storeId)
            .putString("currentStoreName", storeName)
            .apply()
        _currentStoreIdFlow.value = storeId
        bumpRevision()
    }

    val isPhoneBound: Boolean get() = _phoneBoundFlow.value

    val isAuthenticated: Boolean get() = _authenticatedFlow.value

    val userId: Long?
        get() = prefs.getString("userId", null)?.toLongOrNull()

    /**
     * Example: token "abc" with only the WeChat flag true gives true; a blank token gives false
     * whatever the flags.
     */
    fun isLoggedIn(): Boolean = hasAccessToken() &&
        (isAuthenticated || isPhoneBound || _wechatBoundFlow.value)

    fun hasActiveStore(): Boolean =
        hasAccessToken() && _currentStoreIdFlow.value > 0L

    fun setAuthenticated(value: Boolean) {
        _authenticatedFlow.value = value
        prefs.edit().putBoolean("authenticated", value).apply()
        bumpRevision()
    }

    fun setPasswordSet(value: Boolean) {
        _passwordSetFlow.value = value
        prefs.edit().putBoolean("passwordSet", value).apply()
        bumpRevision()
    }

    fun setPhoneBound(value: Boolean) {
        _phoneBoundFlow.value = value
        prefs.edit().putBoolean("phoneBound", value).apply()
        bumpRevision()
    }

    fun setWechatBound(value: Boolean) {
        _wechatBoundFlow.value = value
        prefs.edit().putBoolean("wechatBound", value).apply()
        bumpRevision()
    }

    // Prefers the Widevine id, then a stored override, then a persisted random id.
    suspend fun loadDeviceId(): String = withContext(Dispatchers.IO) {
        // The second check under the lock stops two concurrent first callers from each generating
        // and persisting a different UUID.
        deviceId ?: mutex.withLock {
            deviceId ?: (
                widevineIdSource.widevineId()?.takeIf { it.isNotBlank() }
                    ?: prefs.getString("deviceIdOverride", null)?.takeIf { it.isNotBlank() }
                    ?: prefs.getString("deviceId", null)
                    ?: UUID.randomUUID().toString().also {
                        // Persisted so later processes reuse the same random id when there is
                        // neither a Widevine id nor an override.
                        prefs.edit().putString("deviceId", it).apply()
                    }
                ).also { deviceId = it }
        }
    }

    // Returns the newly generated override id, or null when a Widevine id is available.
    suspend fun resolveDeviceId(): String? {
        val widevineId = withContext(Dispatchers.IO) {
            widevineIdSource.widevineId()
        }?.takeIf { it.isNotBlank() }
        if (widevineId != null) {
            // A stale override is dropped and the cache switched to the Widevine id; without an
            // override the cache is left alone.
            if (prefs.getString("deviceIdOverride", null) != null) {
                prefs.edit().remove("deviceIdOverride").apply()
                deviceId = widevineId
            }
            return null
        }
        // Each call without a Widevine id replaces the previous override and the cache, and
        // loadDeviceId reads the override before the stored "deviceId".
        val resolved = UUID.randomUUID().toString()
        prefs.edit().putString("deviceIdOverride", resolved).apply()
        deviceId = resolved
        return resolved
    }

    /** The signed-in user's key (their id), or null when nobody is signed in. */
    fun userKey(): String? = if (isLoggedIn()) userId?.toString() else null

    /** The selected store's id, or null when no store is selected (app.media.ThunkDispatcher). */
    fun getCurrentStoreId(): Long? = _currentStoreIdFlow.value.takeIf { it > 0L }
}
