/*
 * Holds the state of one stock-in record screen, keyed by the recordId read from saved state. At
 * construction it builds Room-backed flows for the record row, its items, the item summary and the
 * product groups. It then turns them into state held in viewModelScope, so they emit before any
 * screen collects. The two suspend helpers query life records by recordId and barcode on demand,
 * and the shelf-life dialog job calls them.
 */
package app.result.jobs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account2.IndexedSuspendFunction
import app.database.migration.StockInItemQuery
import app.database.migration.StockInRecordQueryTask
import kotlinx.coroutines.flow.SharingStarted
import app.flow.combine.FlowUtils
import app.flow.combine.ObservableFlow
import androidx.room.CoroutinesRoom
import kotlinx.coroutines.flow.StateFlow
import app.inventory.StockLifeRecord
import app.shared.TaggedHolder
import app.shelflife.ColdFlow
import app.shelflife.ProductSuspendLambda
import app.stocktake2.ProductLookup
import app.stocktake2.StockInRecordDetail
import app.stocktake2.StockOperations
import app.stocktake2.StockQueries
import androidx.room.RoomSQLiteQuery

class ResultViewModel(
    savedStateHandle: SavedStateHandle,
    stockQueries: StockQueries,
    stockQueries1: StockQueries,
    stockQueries3: StockQueries,
    lookupTaskManager: ProductLookup,
    val repository: TaggedHolder,
    stockRepository: StockQueries,
    taskManager: StockOperations
) : ViewModel() {
    val recordId: Long
    val recordItems: ObservableFlow
    val summaryState: ObservableFlow
    val historyState: ObservableFlow
    val lookupState: StateFlow<*>
    val stockRepository: StockQueries
    val taskManager: StockOperations

    init {
        // A missing recordId fails construction with IllegalStateException, so every query below
        // is bound to a non-null id.
        val recordId = savedStateHandle.get<Long>("recordId")
            ?: throw IllegalStateException("\u0072\u0065\u0063\u006F\u0072\u0064\u0049\u0064\u0020\u4e0d\u80fd\u4e3a\u7a7a")
        this.recordId = recordId
        val resolved = stockQueries.database
        val detailDao = resolved.stockInRecordDao
        // The second argument is the bind-argument count. Index 1 below fills the single
        // placeholder, so the query reads only the row with this id.
        val detailStatement = RoomSQLiteQuery.acquire("SELECT * FROM stock_in_record WHERE id = ?", 1)
        detailStatement.bindLong(1, recordId)
        val detailQueryService = StockInRecordQueryTask(detailDao, detailStatement, 1)
        // Room re-runs the query outside a transaction whenever the stock_in_record table changes,
        // so the flow follows edits to the row.
        val detailInputs = CoroutinesRoom.createFlow(detailDao.database, false, arrayOf("stock_in_record"), detailQueryService)
        val detailRaw = IndexedSuspendFunction(ColdFlow<Any?>(0, detailInputs), 10)
        val allDatabase = resolved.stockInItemDao
        // Items come back in ascending id order. Invalidation is keyed to stock_in_item, so item
        // edits re-emit this list.
        val allStatement = RoomSQLiteQuery.acquire("SELECT * FROM stock_in_item WHERE recordId = ? ORDER BY id ASC", 1)
        allStatement.bindLong(1, recordId)
        val allQueryService = StockInItemQuery(allDatabase, allStatement, 9)
        val allInputs = CoroutinesRoom.createFlow(allDatabase.database as androidx.room.RoomDatabase, false, arrayOf("stock_in_item"), allQueryService)
        val allRaw = IndexedSuspendFunction(ColdFlow<Any?>(0, allInputs), 3)
        val mergeResult = ProductSuspendLambda(3, null, 5)
        val initialValue = emptyList<Nothing>()
        // The detail and item flows are merged here. With Eagerly the flow starts at once in
        // viewModelScope, and until the first query result it holds StockInRecordDetail(null,
        // empty list).
        this.recordItems = FlowUtils.stateIn(K5.E_2(detailRaw, allRaw, mergeResult), viewModelScope, SharingStarted.Eagerly, StockInRecordDetail(null, initialValue))
        // Same eager start, with an empty list as the starting value. stockQueries1 and
        // stockQueries3 are used only for these two flows.
        this.summaryState = FlowUtils.stateIn(stockQueries1.observeItemsForRecord(recordId), viewModelScope, SharingStarted.Eagerly, initialValue)
        this.historyState = FlowUtils.stateIn(stockQueries3.observeProductGroups(), viewModelScope, SharingStarted.Eagerly, initialValue)
        this.lookupState = lookupTaskManager.results
        this.stockRepository = stockRepository
        this.taskManager = taskManager
    }

    /**
     * Adds up quantity over every life record for this recordId and barcode. No records gives 0,
     * and quantities 2 and 5 give 7. The sum is plain Int addition and wraps on overflow.
     */
    suspend fun totalQuantity(barcode: String): Int {
        val resolved = stockRepository.database
        val records = resolved.listLifeRecordsOf(recordId, barcode)
        var sum = 0
        for (r in records) {
            sum += r.quantity
        }
        return sum
    }

    /**
     * Runs the same lookup as totalQuantity as a separate read and returns only its first element,
     * or null when the list is empty.
     */
    suspend fun loadRecord(barcode: String): StockLifeRecord? {
        val resolved = stockRepository.database
        val records = resolved.listLifeRecordsOf(recordId, barcode)
        return records.firstOrNull()
    }
}
