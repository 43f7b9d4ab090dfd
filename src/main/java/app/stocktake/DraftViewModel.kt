/*
 * Holds the state of one stocktake draft. The draft id comes from the saved-state key "draftId"
 * and is 0 when that key is absent. A saving flag is exposed under two names, a refresh event
 * stream buffers one extra value, and draftItems combines the draft's items with the product list
 * through StocktakeRowsMapper. draftItems is a StateFlow that starts as an empty list and runs
 * while it has subscribers. isDraftBlank discards the draft when it has no pending items.
 */
package app.stocktake

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.StockRepository
import app.account2.SettingsStore
import app.account2.StocktakeDraftQueries
import app.account2.IndexedSuspendFunction
import app.shelflife.ColdFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * 盘点草稿 ViewModel
 */
class DraftViewModel(
    savedStateHandle: SavedStateHandle,
    val draftRepository: StocktakeDraftQueries,
    stockRepository: StockRepository,
    @JvmField val settingsRepository: SettingsStore
) : ViewModel() {

    /** 草稿 ID(从路由参数获取) */
    @JvmField val draftId = savedStateHandle.get<Long>("draftId") ?: 0L

    @JvmField var lastSavedAt: Long = 0L

    /** 事件流 */
    @JvmField val refreshEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** 标记为已盘点后置为 true */
    val _saving = MutableStateFlow(false)
    /**
     * A read-only view of _saving, and saving is this same object, so every write to _saving, such
     * as the one after marking counted, reaches both names.
     */
    val savingFlow: StateFlow<Boolean> = _saving.asStateFlow()
    /** The same flag under the name the camera's scan filter (FeedbackDispatchFunction) reads. */
    @JvmField val saving: StateFlow<Boolean> = savingFlow

    /** The draft id under the name the counted-draft handler opens the result screen with. */
    @JvmField val sessionId: Long = draftId

    /** 草稿记录与库存数据合并后的列表 */
    val draftItems = combine(
        draftRepository.observeDraftItems(draftId),
        IndexedSuspendFunction(ColdFlow<Any?>(0, stockRepository.productDao.observeAll()), 0),
        { items, products -> StocktakeRowsMapper(3, null, 0).also { it.items = items; it.lookup = products as List<*> }.l(Unit) as List<Any?> }
    ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /** 对外只读的事件流 */
    val _refreshRequests: SharedFlow<String> = refreshEvents

    /**
     * 检查草稿是否为空白
     *
     * 没有记录时删除草稿。
     */
    suspend fun isDraftBlank(): Boolean {
        // The result is a collection, and only whether it is empty matters here.
        val pendingCount = draftRepository.pendingItems(draftId)

        // Any pending item keeps the draft, and the method returns false without changing
        // anything.
        if (pendingCount.isNotEmpty()) return false

        // 无记录,删除草稿
        draftRepository.discardDraft()
        // Returns true only after discardDraft returns; if that call throws, the exception
        // propagates and no result is returned.
        return true
    }

}
