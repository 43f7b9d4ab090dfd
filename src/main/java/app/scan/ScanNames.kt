package app.scan

import android.os.Handler
import app.account2.CyraViaCoroutine
import app.account2.StockInAdjustJob
import app.database.migration.StockLifeDaoImpl
import app.database.migration.execUpdate
import app.kotlin.reflect.BooleanHolder
import app.stocktake2.LifeRecordPager
import android.os.Looper
import com.cyrorio.cyravia.ui.scan.ScanFragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// The names the scan tasks (Kotlin) give the scan view model's state, next to the Java names.

/** Scanning is paused (daily cap or ad window); the task files call it isPaused / awaitingAd. */
val ScanViewModel.isPaused get() = isCapReached
val ScanViewModel.awaitingAd get() = isCapReached
val ScanViewModel.blockReason get() = blockedReason
typealias ScanBlockReason = PauseReason
fun ScanViewModel.showBlock(reason: PauseReason) = showBlockedReason(reason)

/** The quota and entitlement source of the scan limits. */
val ScanViewModel.quotaManager get() = commerceRepository

/** The rewarded-ad unlock helper the component hands in (its fourth-from-last argument). */
val ScanViewModel.adCallback get() = clock

/** Set while an inbound-scan quota request runs, so a second one is not started. */
val ScanViewModel.boostInProgress get() = isSubmitting

/** The stock-in record the scans go to (null until the first scan creates one). */
val ScanViewModel.currentRecordId get() = recordIdState
val ScanViewModel.activeRecordId get() = recordIdState

val ScanViewModel.scanErrors get() = errorEvents
val ScanViewModel.scannedSymbols get() = scanEvents
/** A restored-from-archive scan: the Unit the screen turns into its toast. */
val ScanViewModel.newRecordEvents get() = scanEvents

/** Barcodes already offered for product entry; removed again once the scan is committed. */
@Suppress("UNCHECKED_CAST")
val ScanViewModel.pendingSymbols: MutableSet<String> get() = pendingBarcodes as MutableSet<String>

/** Runs [block] on the main thread: at once when already there, else posted to it. */
fun ScanFragment.runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}

/**
 * Shows one event of the scan view model's flows through the [ScanEventHandler] mode for its type:
 * a pause reason or none yet (0), a quota result (1), a scanned barcode (2: returned in lookup mode, else shown
 * in the hint bubble), a restored product (3), a limit count (4), a product to fill in (5), or
 * the paused flag (any other mode).
 */
fun ScanFragment.bindState(event: Any?) {
    if (event is String && scanViewModel.scanMode != ScanMode.LOOKUP) {
        scanViewModel.selectedRecord.value = event
        return
    }
    val mode = when (event) {
        is PauseReason, null -> 0
        is String -> 2
        is Unit -> 3
        is Int -> 4
        is app.inventory.Product -> 5
        is Boolean -> 6
        else -> 1
    }
    viewLifecycleOwner.lifecycleScope.launch { ScanEventHandler(this@bindState, mode).emit(event) }
}

/** A navigation request of the view model: the outcome of a quota request (mode 1 opens stock-in on success). */
fun ScanFragment.handleNavigation(event: Any?) = bindState(event)

/** Collects every flow of the scan screen while the view is started. */
suspend fun ScanFragment.startScanCollection(observer: ScanEventHandler) = coroutineScope {
    val fragment = this@startScanCollection
    launch { ScanSharedFlowWaiter(fragment) }
    launch { ScanLoadFlowRunner(fragment) }
    launch { ScanMidFlowRunner(fragment) }
    launch { ScanFlagFlowWaiter(fragment) }
    launch { ScanTopFlowObserver(fragment) }
    launch { ScanHintCollector(fragment) }
    launch { ScanShelfLifeFlowObserver(observer, fragment) }
    launch { scanViewModel.isCapReachedFlow.collect(ScanEventHandler(fragment, 6)) }
}

/** Keeps re-applying center focus on [camera] while launched (see runCenterFocusLoop). */
class PollingLoop(private val fragment: ScanFragment, private val camera: androidx.camera.core.Camera) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    constructor(fragment: ScanFragment, camera: androidx.camera.core.Camera, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(fragment, camera)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = fragment.runCenterFocusLoop(camera)
}

/** The id of the scan batch of [symbol] on the current record, or null when there is none yet. */
suspend fun ScanViewModel.findItemId(symbol: String): Long? {
    val recordId = recordIdState.value ?: return null
    val dao = database.database.lifeRecordDao
    val query = androidx.room.RoomSQLiteQuery.acquire(
        "SELECT id FROM stock_life_record WHERE recordId = ? AND barcode = ? AND source = 'scan' ORDER BY id LIMIT 1", 2,
    )
    query.bindLong(1, recordId)
    query.bindString(2, symbol)
    return androidx.room.CoroutinesRoom.execute(
        dao.database, false, android.os.CancellationSignal(), app.database.migration.StockLifeQueryTask(dao, query, 10),
    ) as Long?
}

/** The same lookup under the name the cache tasks use. */
suspend fun ScanViewModel.findScanRecordId(symbol: String): Long? = findItemId(symbol)

/**
 * The camera's scan entry (BarcodeAnalyzer hands each decoded barcode here): FeedbackDispatchFunction's case 6,
 * as for the stock-out and stocktake cameras. Scan-only mode returns the first barcode; the other modes take a
 * 13-digit code (with "domestic only" on, a 69 or 20-29 store code) outside the scan interval, unless paused.
 */
fun ScanViewModel.onBarcodeScanned(barcode: String) {
    app.feedback.FeedbackDispatchFunction(1, this, ScanViewModel::class.java, "onBarcodeScanned", "onBarcodeScanned(Ljava/lang/String;)V", 0, 0, 6)
        .invoke(barcode)
}

/** Adds a shelf-life batch of the product to the record (the scan screen's shelf-life monitor), in ShelfLifeSaver's argument order. */
suspend fun ScanFragment.addStockLifeRecord(
    productId: Long, barcode: String, productionDate: Long?, expireDate: Long, shelfLifeValue: Int,
    unit: app.inventory.ShelfLifeUnit, source: String, quantity: Int, recordId: Long?, remark: String?,
): Long = stockQueries.database.addLifeRecord(productId, barcode, recordId, productionDate, shelfLifeValue, unit, source, quantity, expireDate, remark)

/** Shows the record's scanned products in the screen's list, with the empty state when there are none. */
fun ScanEventHandler.onChanged(products: Any?) {
    val binding = fragment.binding ?: return
    val items = products as List<*>? ?: emptyList<Any?>()
    (binding.rvProducts.adapter as? ScanProductAdapter)?.submitList(items)
    binding.layoutEmpty.root.visibility = if (items.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
}

/**
 * Follow-ups of the scan screen's dialogs: kind 1 runs when the camera-permission-denied dialog
 * closes — a lookup scan has nothing left to do and closes, a stock-in falls back to typing the
 * barcode in the manual dialog.
 */
class ScanFragmentCallback(private val fragment: ScanFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind != 1 || !fragment.isAdded) return
        if (fragment.scanViewModel.scanOnly) fragment.requireActivity().finish() else fragment.showManualStockInDialog()
    }
}

/** The scan view model's stores under the names the scan tasks read: batches (SubmitScanTask) and the list's line actions (Cache*Task). */
val ScanViewModel.inventoryRepository get() = database.database
val ScanViewModel.countRepository get() = stockRepository
val ScanViewModel.timestampRepository get() = stockRepository

/** One less (ScanCacheTask) or [delta] more (CacheCountTask) on stock-in line [itemId] and its scan batch [lifeRecordId]. */
suspend fun LifeRecordPager.adjustStock(itemId: Long, delta: Int, lifeRecordId: Long?) =
    StockInAdjustJob(repository, itemId, delta, lifeRecordId, BooleanHolder()).run()

suspend fun LifeRecordPager.updateCount(itemId: Long, delta: Int, lifeRecordId: Long?) = adjustStock(itemId, delta, lifeRecordId)

/** Removes stock-in line [itemId] with its scan batch [lifeRecordId] (the delete the scan list confirms, DeferredActionRunner kind 7). */
suspend fun LifeRecordPager.updateTimestamp(itemId: Long, lifeRecordId: Long?) =
    CyraViaCoroutine().deleteItem(repository, itemId, lifeRecordId, kotlin.jvm.internal.Ref.ObjectRef())

/** A stock-in batch's quantity plus [delta] (a repeated scan of a barcode already on the record), never below 1. */
suspend fun StockLifeDaoImpl.adjustQuantity(id: Long, delta: Int) =
    database.execUpdate("UPDATE stock_life_record SET quantity = MAX(quantity + ?, 1), updateTime = ? WHERE id = ?", delta, System.currentTimeMillis(), id)
