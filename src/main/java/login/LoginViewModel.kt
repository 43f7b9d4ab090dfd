/*
 * Holds the login page's state and the plumbing it shares with the action classes. The actions
 * update a MutableStateFlow of LoginUiState directly and send one-shot events into a buffered
 * channel. The fragment reads both through read-only views, and each action borrows the
 * repository, scheduler, state and channel from this object.
 */
package login

import app.account2.AuthRepository
import androidx.lifecycle.ViewModel
import app.database.migration.SyncQueueDao
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.sync.SyncScheduler

/**
 * 登录页状态与行为：
 * 通过 StateFlow 暴露界面状态，通过 Channel 发出一次性事件，
 * 调用 AccountRepository 完成登录与验证码发送。
 */
internal class LoginViewModel(
    internal val authRepository: AuthRepository,
    private val preferences: SyncQueueDao,
    internal val syncScheduler: SyncScheduler,
) : ViewModel() {

    /** 登录类型默认为短信验证码。 */
    @JvmField val uiState = MutableStateFlow(LoginUiState(LoginType.SMS, false, false))
    val uiStateFlow: StateFlow<LoginUiState> = uiState.asStateFlow()

    /**
     * With BUFFERED, send suspends only once the default buffer is full, and receiveAsFlow below
     * hands each element to exactly one collector.
     */
    internal val eventChannel = Channel<Any>(Channel.BUFFERED)
    val events: Flow<Any> = eventChannel.receiveAsFlow()

    /**
     * 读取 preferences 计数流的首个值，大于 0 时返回 true。
     */
    internal suspend fun hasSavedSession(): Boolean =
        (preferences.countPending().first() as Int) > 0

    /**
     * 更新登录类型（短信 ↔ 密码）。
     */
    fun updateStep(step: LoginType) {
        // The equality check skips building a copy when the mode is unchanged.
        if (uiState.value.mode != step) {
            uiState.update { it.copy(mode = step) }
        }
    }

    /** 微信授权成功后用授权码登录；kind 9 已先把 loggingIn 置为 true。 */
    internal suspend fun loginWithWechat(code: String, bindAfterLogin: Boolean) =
        WechatLoginAction(code, bindAfterLogin, this)()
}
