/*
 * Holds the team screen's state and runs its store actions: loading teams and switching, joining
 * or selecting a store. A private UiState flow records pending and running switches. The init
 * coroutines copy its switching id and the session's current store id into stateFlowSource, which
 * is the state the screen collects. Each store change goes through authRepository.switchStore and
 * queues an expedited sync when that returns Switched. Results reach the screen as event objects
 * on a shared flow with one buffer slot, so events emitted while nothing collects are lost.
 */
package app.team

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.AuthRepository
import app.account2.StocktakeDraftQueries
import app.account2.StoreSwitchResult
import app.account2.SyncRepository
import app.account2.TeamWithMembers
import app.common.emitMessage
import app.data.SessionStore
import app.database.migration.SyncQueueDao
import app.sync.SyncScheduler
import com.cyrorio.cyravia.R
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * dispatcherProvider is the sync queue DAO; only its countPending flow is read here, as a gate
 * before guarded store changes.
 */
class TeamManageViewModel @Inject constructor(
    val teamRepository: SyncRepository,
    val authRepository: AuthRepository,
    val session: SessionStore,
    val dispatcherProvider: SyncQueueDao,
    val syncScheduler: SyncScheduler,
    val stocktakeDraftRepository: StocktakeDraftQueries,
    ) : ViewModel() {

    companion object {
        @JvmField val TEAM_CODE_PATTERN = Regex("^[2-9A-HJ-NP-Z]{8}$")
    }

    /**
     * Private state; init copies only its switching ids into stateFlowSource, and refreshTeams
     * writes teams there itself.
     */
    data class UiState(
        val loading: Boolean = false,
        val teams: List<TeamWithMembers> = emptyList(),
        val loadFailed: Boolean = false,
        val renaming: Boolean = false,
        val pendingDeleteStoreId: Long? = null,
        val pendingSwitchStoreId: Long? = null,
        val refreshing: Boolean = false,
        val currentStoreId: Long = 0L,
        val switchingStoreId: Long? = null,
        val creatingTeam: Boolean = false,
        val joiningTeam: Boolean = false,
        val errorMessage: String? = null,
    )

    private val state = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = state.asStateFlow()
    /**
     * With one extra buffer slot, tryEmit returns at once while a collector lags by one event; a
     * further event is dropped because tryEmit never suspends, and with no collector every event
     * is discarded.
     */
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val uiEvents: SharedFlow<Any> = events.asSharedFlow()

    /** The event flow under the name the team actions send to. */
    val eventChannel: MutableSharedFlow<Any> get() = events

    /**
     * The screen state TeamStateCollector renders and the actions update (TeamRefreshAction loads it);
     * it follows the session's current store and the switching store of [state]. The actions write
     * their team lists here, so [state]'s own list must not overwrite them.
     */
    val stateFlowSource = MutableStateFlow(app.team.UiState(false, emptyList<Any>(), false, false, null, null, false, 0L, null, false, false, null))

    init {
        viewModelScope.launch {
            // On each state change the running switch wins over the pending request; e.g.
            // switchingStoreId null with pendingSwitchStoreId 7 gives 7, and both null clear it.
            state.collect { s ->
                stateFlowSource.update { it.copy(switchingStoreId = s.switchingStoreId ?: s.pendingSwitchStoreId) }
            }
        }
        viewModelScope.launch {
            // The shown current store follows the session, not state.currentStoreId, which the
            // switch methods set but nothing copies.
            session.currentStoreIdFlow.collect { id -> stateFlowSource.update { it.copy(currentStoreId = id) } }
        }
    }

    suspend fun switchStore(storeId: Long, storeName: String) = implSwitchStore(storeId, storeName)

    /** Switches to the store of a tapped team row. */
    fun switchStore(storeId: Long) {
        viewModelScope.launch { SwitchStoreAction(this@TeamManageViewModel, storeId).run() }
    }

    suspend fun joinTeam(storeId: Long, storeName: String?) = implJoinTeam(storeId, storeName)

    suspend fun switchTeam(teamName: String, team: TeamWithMembers?) = implSwitchTeam(teamName, team)

    /**
     * Kotlin runs initializers in declaration order, so both copying collectors are launched
     * before the first load.
     */
    init {
        ensureLoaded()
    }

    fun ensureLoaded() {
        // Reads the loading flag of stateFlowSource, not that of the private state.
        if (stateFlowSource.value.loading) return
        viewModelScope.launch { TeamRefreshAction(this@TeamManageViewModel).run() }
    }

    fun requestSwitchStore(storeId: Long) {
        // 同 store 不开弹窗；已有切换进行中也不重入
        if (storeId == session.currentStoreIdFlow.value) return
        // Only a running switch blocks; a new request while one is merely pending replaces the
        // pending id.
        if (state.value.switchingStoreId != null) return
        // Records the request only; init then copies it as switchingStoreId while no switch is
        // running.
        viewModelScope.launch { state.update { it.copy(pendingSwitchStoreId = storeId) } }
    }

    suspend fun implSwitchStore(storeId: Long, storeName: String) {
        // Every refusal emits SwitchStoreEvent with success = false; the pending-sync, draft and
        // failed-switch paths follow it with a message.
        if (session.currentStoreIdFlow.value == storeId) {
            events.tryEmit(SwitchStoreEvent(storeName, success = false))
            return
        }
        // 切店前先查待同步队列，有待同步数据时不调用 switchStore
        val pendingCount = dispatcherProvider.countPending().first() as Int
        if (pendingCount > 0) {
            events.tryEmit(SwitchStoreEvent(storeName, success = false))
            emitMessage(R.string.store_switch_pending_block, events)
            return
        }
        // 有未完成的盘点草稿时阻断切店
        if (stocktakeDraftRepository.hasActiveDrafts()) {
            events.tryEmit(SwitchStoreEvent(storeName, success = false))
            emitMessage(R.string.stocktake_switch_block, events)
            return
        }
        when (authRepository.switchStore(storeId)) {
            StoreSwitchResult.Switched -> {
                // Success updates the private store id and queues an expedited sync before the
                // success event is emitted.
                state.update { it.copy(currentStoreId = storeId) }
                syncScheduler.enqueueExpediteSync()
                events.tryEmit(SwitchStoreEvent(storeName, success = true))
            }
            else -> {
                events.tryEmit(SwitchStoreEvent(storeName, success = false))
                emitMessage(R.string.store_switch_failed, events)
            }
        }
    }

    suspend fun refreshTeams() {
        // A null result keeps the previous list but sets loadFailed; e.g. teams [A, B] followed by
        // a null load keeps [A, B] with loadFailed true, while an empty list replaces them.
        val teams = teamRepository.loadTeams() as List<app.account2.TeamWithMembers>?
        state.update { it.copy(
            loading = false,
            teams = teams ?: it.teams,
            loadFailed = teams == null,
            refreshing = false,
        ) }
        stateFlowSource.update { it.copy(teams = teams ?: it.teams, loadFailed = teams == null) }
    }

    suspend fun selectFirstTeam(operation: String, teams: List<TeamWithMembers>) {
        val firstTeam = teams.firstOrNull()
        // With no teams the session is set to store 0 and the event carries a null name.
        if (firstTeam == null) {
            session.setCurrentStore(0L, null)
            state.update { it.copy(currentStoreId = 0L) }
            events.tryEmit(SelectFirstTeamEvent(operation, null))
            return
        }
        // Only the first team in list order is tried; a failed switch emits SelectTeamFailedEvent
        // without trying the rest.
        when (authRepository.switchStore(firstTeam.store.id)) {
            StoreSwitchResult.Switched -> {
                state.update { it.copy(currentStoreId = firstTeam.store.id) }
                syncScheduler.enqueueExpediteSync()
                events.tryEmit(SelectFirstTeamEvent(operation, firstTeam.store.name))
            }
            else -> {
                events.tryEmit(SelectTeamFailedEvent(operation))
            }
        }
    }

    suspend fun implJoinTeam(storeId: Long, storeName: String?) {
        // 同 store 不切换
        if (session.currentStoreIdFlow.value == storeId) {
            events.tryEmit(JoinTeamEvent(storeName, success = false))
            return
        }
        // 切店前必须确认待同步队列已清空
        val pendingCount = dispatcherProvider.countPending().first() as Int
        // Unlike implSwitchStore, refusals from here on emit only a ShowMessageEvent and no
        // JoinTeamEvent.
        if (pendingCount > 0) {
            events.tryEmit(ShowMessageEvent(R.string.team_join_blocked_pending))
            return
        }
        // 有未完成的盘点草稿时阻断并提示
        if (stocktakeDraftRepository.hasActiveDrafts()) {
            events.tryEmit(ShowMessageEvent(R.string.team_join_blocked_stocktake))
            return
        }
        when (authRepository.switchStore(storeId)) {
            StoreSwitchResult.Switched -> {
                state.update { it.copy(currentStoreId = storeId) }
                syncScheduler.enqueueExpediteSync()
                events.tryEmit(JoinTeamEvent(storeName, success = true))
            }
            else -> {
                events.tryEmit(ShowMessageEvent(R.string.team_join_switch_failed))
            }
        }
    }

    suspend fun implSwitchTeam(operation: String, team: TeamWithMembers?) {
        // Same outcome handling as selectFirstTeam, applied to the given team; null clears the
        // session store to 0.
        if (team == null) {
            session.setCurrentStore(0L, null)
            state.update { it.copy(currentStoreId = 0L) }
            events.tryEmit(SwitchTeamEvent(operation, null))
            return
        }
        when (authRepository.switchStore(team.store.id)) {
            StoreSwitchResult.Switched -> {
                state.update { it.copy(currentStoreId = team.store.id) }
                syncScheduler.enqueueExpediteSync()
                events.tryEmit(SwitchTeamEvent(operation, team.store.name))
            }
            else -> {
                events.tryEmit(SwitchTeamFailedEvent(operation))
            }
        }
    }
}
