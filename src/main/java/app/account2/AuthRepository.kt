package app.account2

import app.auth.CyraViaApi
import app.cyravia.support.runAndLogSuspend
import app.data.SessionStore
import app.sync.SyncCursorStore
import com.cyrorio.cyravia.data.local.AppDatabase
import com.cyrorio.cyravia.data.remote.dto.AccountDeleteRequest
import com.cyrorio.cyravia.data.remote.dto.AccountPasswordRequest
import com.cyrorio.cyravia.data.remote.dto.AccountPhoneBindRequest
import com.cyrorio.cyravia.data.remote.dto.AccountPhoneChangeRequest
import com.cyrorio.cyravia.data.remote.dto.AnonymousLoginRequest
import com.cyrorio.cyravia.data.remote.dto.ApiEnvelope
import com.cyrorio.cyravia.data.remote.dto.LoginResponse
import com.cyrorio.cyravia.data.remote.dto.PasswordLoginRequest
import com.cyrorio.cyravia.data.remote.dto.PhoneClaimRequest
import com.cyrorio.cyravia.data.remote.dto.PhoneClaimResponse
import com.cyrorio.cyravia.data.remote.dto.UpdateProfileRequest
import com.cyrorio.cyravia.data.remote.dto.WechatBindRequest
import com.cyrorio.cyravia.data.remote.dto.UserProfileResponse
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException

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

    /** Phone-code login (discardGuestStore: drop the guest's store instead of merging it). */
    suspend fun loginWithSms(phone: String, code: String, discardGuestStore: Boolean): MergeResult2 {
        val envelope = runAndLogSuspend(null) { api.claimPhone(PhoneClaimRequest(phone, code, discardGuestStore)) }
            ?: return account.SmsLoginNetworkError
        return when (val result = handleLoginEnvelope(envelope)) {
            is LoginResult.Success -> MergeSuccess(result.merged)
            is LoginResult.Limited -> LimitReached(result.info)
            LoginResult.SmsError -> account.SmsCodeMismatch
            LoginResult.AccountLockedTemp -> account.SmsTooManyAttempts
            else -> account.SmsLoginFailed
        }
    }

    /** Phone and password login. */
    suspend fun loginWithPassword(phone: String, password: String, discardGuestStore: Boolean): LimitResult {
        val envelope = runAndLogSuspend(null) { api.loginWithPassword(PasswordLoginRequest(phone, password, discardGuestStore)) }
            ?: return account.PasswordLoginNetworkError
        if (envelope.code == 2008) return account.AccountNotFound
        return when (val result = handleLoginEnvelope(envelope)) {
            is LoginResult.Success -> MergeSuccess2(result.merged)
            is LoginResult.Limited -> LimitReached2(result.info)
            LoginResult.WrongPassword -> account.WrongPassword
            LoginResult.AccountLockedTemp -> account.PasswordTooManyAttempts
            LoginResult.AccountLockedPermanent -> account.AccountLocked
            else -> account.PasswordLoginFailed
        }
    }

    /** WeChat login with the authorization code the WeChat SDK returned. */
    suspend fun loginWithWechat(code: String, discardGuestStore: Boolean): SyncOutcome =
        runAndLogSuspend(WechatLoginResult.WechatNetworkError) { wechatLoginCoroutine(this, code, discardGuestStore) }

    /** Guest login under this device's id: a guest session with its own store. */
    suspend fun loginAsGuest(): AuthOutcome {
        val deviceId = session.resolveDeviceId() ?: session.loadDeviceId()
        val envelope = runAndLogSuspend(null) { api.loginAnonymous(AnonymousLoginRequest(deviceId)) } ?: return account.Rejected
        val data = envelope.data
        if (envelope.code != 0 || data == null) return account.Rejected
        saveLogin(data.accessToken, data.refreshToken, data.userId, data.phoneBound, data.authenticated, data.wechatBound, data.passwordSet)
        refreshStore()
        return account.Verified
    }

    /** The account-deletion code to the bound phone (its one caller is the delete dialog's send button). */
    suspend fun sendSmsCode(phone: String): SmsSendResult = sendCode(phone, "DELETE_ACCOUNT")

    /** Ends the session on this device (the server's tokens simply lapse); the store's sync cursor goes with it. */
    fun logout(): Any? = clearSession()

    /** The cold-start refresh of the account flags. */
    suspend fun refresh() = refreshSessionState()

    /** The signed-in state as the session holds it. */
    fun getAccountState(): CloudAccountState = CloudAccountState(
        session.isLoggedIn(), session.isPhoneBound, session.isAuthenticated, session.isWechatBound(),
        session.prefs.getString("wechatNickname", null), session.prefs.getBoolean("passwordSet", false),
        session.prefs.getString("avatar", null), session.prefs.getString("nickname", null),
        session.prefs.getString("phone", null), session.currentStoreIdFlow.value,
        session.prefs.getString("currentStoreName", null),
    )

    /** The account state after refreshing it from the server. */
    suspend fun loadUserState(): CloudAccountState {
        refreshSessionState()
        return getAccountState()
    }

    suspend fun fetchCloudAccountState(): CloudAccountState = loadUserState()

    /**
     * Finishes a login answer: on code 0 saves the tokens, account flags and current store (unless
     * the store limit stopped the merge); otherwise sorts the server's refusal.
     */
    suspend fun handleLoginEnvelope(envelope: ApiEnvelope<PhoneClaimResponse>): LoginResult {
        val data = envelope.data
        if (envelope.code == 0 && data != null) {
            if (data.limitBlocked) {
                return LoginResult.Limited(StoreLimitInfo(data.storeLimit ?: 0, data.validStoreCount ?: 0, data.guestStoreName,
                    data.guestProductCount ?: 0, data.guestDocumentCount ?: 0, data.guestActiveLifeCount ?: 0))
            }
            saveLogin(data.accessToken, data.refreshToken, data.userId, data.phoneBound, data.authenticated, data.wechatBound, data.passwordSet)
            session.prefs.edit().putString("nickname", data.nickname).apply()
            val storeId = data.storeId
            if (storeId != null && storeId > 0L) session.setCurrentStore(storeId, data.storeName) else refreshStores(true)
            return LoginResult.Success(data.merged)
        }
        return when (envelope.code) {
            2001 -> LoginResult.SmsError
            2007, 2008 -> LoginResult.WrongPassword
            2009 -> LoginResult.AccountLockedTemp
            2010 -> LoginResult.AccountLockedPermanent
            1003 -> LoginResult.WechatNotBound
            1002, 2015 -> LoginResult.PhoneRequired
            else -> LoginResult.WechatFlowEnded
        }
    }

    /** Cold start: the stored session's account flags refreshed (an expired token is renewed on the way). */
    suspend fun restoreSession() = refreshSessionState()

    /** The same refresh, run by the sync before it pushes. */
    suspend fun syncAccount() = refreshSessionState()

    /** The account state after a refresh from the server (the account screens). */
    suspend fun fetchAccount(): CloudAccountState = loadUserState()

    suspend fun loadState(): CloudAccountState = loadUserState()

    /** The account state as stored, without a server call. */
    suspend fun loadAccount(): CloudAccountState = getAccountState()

    /** Re-reads the account's stores (when none is current, or always when [force]); a current store no longer listed gives way to the first. */
    suspend fun refreshStores(force: Boolean) {
        val current = session.currentStoreIdFlow.value
        if (!force && current > 0L) return
        val stores = runAndLogSuspend(null) { api.listStores() }?.data ?: return
        if (stores.none { it.id == current }) stores.firstOrNull()?.let { session.setCurrentStore(it.id, it.name) }
    }

    /** Before a first WeChat login: a signed-in account without a phone must bind one first. */
    fun ensureFirstWechatPhoneBinding(): Any =
        if (session.hasAccessToken() && session.isAuthenticated && !session.isPhoneBound) PhoneBindingRequired else PhoneBindingReady

    /** Binds [phone] to this account with its BIND_PHONE code; the answer's renewed tokens and flags are kept. */
    suspend fun bindPhone(phone: String, code: String): BindPhoneResult {
        val envelope = try {
            api.bindPhone(AccountPhoneBindRequest(phone, code))
        } catch (e: IOException) {
            return BindPhoneResult.NetworkError
        }
        return when (envelope.code) {
            0 -> {
                envelope.data?.let { saveAccountAnswer(it) }
                session.prefs.edit().putString("phone", phone).putString("boundPhone", phone).apply()
                BindPhoneResult.Success
            }
            2001 -> BindPhoneResult.CodeInvalid
            2002 -> BindPhoneResult.TooFrequent
            2003 -> BindPhoneResult.PhoneOccupied
            2004 -> BindPhoneResult.AlreadyBound
            else -> BindPhoneResult.Failed
        }
    }

    /** Moves the account to [phone] (CHANGE_PHONE code, and the password when one is set). */
    suspend fun changePhone(phone: String, code: String, password: String): ChangePhoneResult {
        val envelope = try {
            api.changePhone(AccountPhoneChangeRequest(phone, code, password))
        } catch (e: IOException) {
            return ChangePhoneResult.NetworkError
        }
        return when (envelope.code) {
            0 -> {
                envelope.data?.let { saveAccountAnswer(it) }
                session.prefs.edit().putString("phone", phone).putString("boundPhone", phone).apply()
                ChangePhoneResult.Success
            }
            2001 -> ChangePhoneResult.CodeInvalid
            2002 -> ChangePhoneResult.TooFrequent
            2007 -> ChangePhoneResult.WrongPassword
            else -> ChangePhoneResult.ServerError
        }
    }

    /** Binds WeChat to this account with the authorization [code] the WeChat SDK returned. */
    suspend fun bind(code: String): SyncResult {
        val envelope = try {
            api.bindWechat(WechatBindRequest(code))
        } catch (e: SocketTimeoutException) {
            return SyncResult.Timeout
        } catch (e: IOException) {
            return SyncResult.NetworkError
        } catch (e: HttpException) {
            return if (e.code() == 401) SyncResult.Unauthorized else SyncResult.ServerError
        }
        return when (envelope.code) {
            0 -> {
                envelope.data?.let { saveAccountAnswer(it) }
                SyncResult.Success
            }
            1001 -> SyncResult.Unauthorized
            2003, 2004 -> SyncResult.Conflict
            else -> SyncResult.Unknown
        }
    }

    /**
     * The logout after its confirm: the session is dropped here and the server's tokens lapse.
     * Bound when a session was ended, Unbound when there was none to end, Conflict when it could not be dropped.
     */
    suspend fun checkPhoneStatus(): PhoneCheckResult {
        val hadSession = session.hasAccessToken()
        return try {
            clearSession()
            if (hadSession) PhoneCheckResult.Bound else PhoneCheckResult.Unbound
        } catch (e: RuntimeException) {
            PhoneCheckResult.Conflict
        }
    }

    /** Saves a new nickname (1-20 characters, the server trims it). */
    suspend fun updateNickname(nickname: String): AuthOutcome {
        val envelope = try {
            api.updateUserProfile(UpdateProfileRequest(nickname = nickname))
        } catch (e: IOException) {
            return NicknameNetworkError
        }
        val saved = envelope.data?.nickname ?: nickname.trim()
        if (envelope.code != 0) return NicknameRejected
        session.prefs.edit().putString("nickname", saved).apply()
        return NicknameSuccess(saved)
    }

    /** Sets the account password with the SET_PASSWORD [code] sent to the bound phone. */
    suspend fun setPassword(code: String, password: String, confirmPassword: String): AuthStatus {
        val envelope = try {
            api.setPassword(AccountPasswordRequest(code, password, confirmPassword))
        } catch (e: IOException) {
            return AuthStatus.NetworkError
        }
        return when (envelope.code) {
            0 -> {
                envelope.data?.let { saveAccountAnswer(it) }
                session.setPasswordSet(true)
                AuthStatus.Success
            }
            1000 -> AuthStatus.WeakPassword
            2001 -> AuthStatus.CodeInvalid
            2002 -> AuthStatus.TooFrequent
            else -> AuthStatus.Failed
        }
    }

    /** Deletes the account with the code of [scene] sent to its phone; on success the session goes too. */
    suspend fun deleteAccount(code: String, @Suppress("UNUSED_PARAMETER") scene: String): DeleteAccountResult {
        val envelope = try {
            api.deleteAccount(AccountDeleteRequest(code))
        } catch (e: IOException) {
            return DeleteAccountResult.NetworkError
        } catch (e: HttpException) {
            return if (e.code() == 401) DeleteAccountResult.Unauthorized else DeleteAccountResult.Failed
        }
        return when (envelope.code) {
            0 -> {
                clearSession()
                DeleteAccountResult.Success
            }
            1001, 2001 -> DeleteAccountResult.Unauthorized
            else -> DeleteAccountResult.Failed
        }
    }

    /** Drops the WeChat binding (the account keeps its phone). */
    suspend fun unbindWechat(): ResultState {
        val envelope = try {
            api.unbindWechat()
        } catch (e: IOException) {
            return NetworkErrorResult.INSTANCE
        }
        if (envelope.code != 0) return ResultState.Rejected
        session.setWechatBound(false)
        session.prefs.edit().remove("wechatNickname").apply()
        return ResultState.Success
    }

    /** Sets the profile picture to the uploaded image at [url]: the saved address, UpdateFailed or UpdateNetworkError. */
    suspend fun updateAvatar(url: String): Any {
        val envelope = try {
            api.updateUserProfile(UpdateProfileRequest(avatar = url))
        } catch (e: IOException) {
            return UpdateNetworkError
        }
        if (envelope.code != 0) return UpdateFailed
        val saved = envelope.data?.avatar?.takeIf { it.isNotEmpty() } ?: url
        session.prefs.edit().putString("avatar", saved).apply()
        return RemoteUrl(saved)
    }

    /** Keeps an account call's renewed tokens and account flags. */
    private fun saveAccountAnswer(data: LoginResponse) =
        saveLogin(data.accessToken, data.refreshToken, data.userId, data.phoneBound, data.authenticated, data.wechatBound, data.passwordSet)

    private fun saveLogin(access: String, refresh: String, userId: Long, phoneBound: Boolean, authenticated: Boolean, wechatBound: Boolean, passwordSet: Boolean) {
        session.setAccessToken(access)
        session.setRefreshToken(refresh)
        session.prefs.edit().putString("userId", userId.toString()).apply()
        session.setPhoneBound(phoneBound)
        session.setAuthenticated(authenticated)
        session.setWechatBound(wechatBound)
        session.setPasswordSet(passwordSet)
    }

    /** Takes the first of the account's stores as current when none is (a login answer names none). */
    private suspend fun refreshStore() {
        if (session.currentStoreIdFlow.value > 0L) return
        val stores = runAndLogSuspend(null) { api.listStores() }?.data ?: return
        stores.firstOrNull()?.let { session.setCurrentStore(it.id, it.name) }
    }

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
     * keeps its account flags while the same user is signed in; a refused session (code 4000) is dropped, a network error keeps it.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun refreshSessionState() {
        if (!session.hasAccessToken()) return
        val userId = session.userId
        val envelope = try {
            api.getUserProfile() as ApiEnvelope<UserProfileResponse>
        } catch (e: IOException) {
            return
        } catch (e: HttpException) {
            return
        }
        // An answer that lands after a logout or an account switch is not this session's: it would write the old account's flags back.
        if (session.userId != userId) return
        val profile = envelope.data
        if (envelope.code == 0 && profile != null) {
            session.setPhoneBound(profile.phoneBound)
            session.setAuthenticated(profile.authenticated)
            session.setWechatBound(profile.wechatBound)
            session.setPasswordSet(profile.passwordSet)
            // What getAccountState reads for the account screens; the set-password and change-phone screens read boundPhone.
            session.prefs.edit().putString("phone", profile.phone).putString("boundPhone", profile.phone).putString("nickname", profile.nickname)
                .putString("avatar", profile.avatar).putString("wechatNickname", profile.wechatNickname).apply()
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

    /**
     * Reads an account call's [envelope] with the codes [bindPhone] reads (2001 code invalid, 2002 too frequent,
     * 2003 phone taken, 2004 already bound, 5000/5001 service unavailable); code 0 without data passes only when
     * [acceptNullData]. A non-null [onMissing] stands for a missing envelope (the call got no answer).
     */
    fun toResult(envelope: ApiEnvelope<*>?, acceptNullData: Boolean, onMissing: AccountCallResult?): AccountCallResult = if (envelope == null) {
        onMissing ?: AccountCallResult.NoNetwork
    } else when (envelope.code) {
        0 -> if (acceptNullData || envelope.data != null) AccountCallResult.Success else AccountCallResult.ServerError
        2001 -> AccountCallResult.CodeInvalid
        2002 -> AccountCallResult.TooFrequent
        2003 -> AccountCallResult.PhoneOccupied
        2004 -> AccountCallResult.AlreadyBound
        5000, 5001 -> AccountCallResult.ServiceUnavailable
        else -> AccountCallResult.ServerError
    }

    /** Reloads the account (profile flags) after a change such as a phone bind. */
    suspend fun refreshAccount() = refreshSessionState()
}
