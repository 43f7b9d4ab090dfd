package app.account2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import app.database.migration.ProductDao
import app.database.migration.ProductGroupDao
import app.database.migration.ProductQueryTask
import app.database.migration.StockInItemDao
import app.database.migration.StockInRecordDao
import app.database.migration.StockLifeDaoImpl
import app.database.migration.StockOutDao
import app.database.migration.StockOutRecordDao
import app.database.migration.findByBarcode
import app.database.migration.findItemsByRecord
import app.database.migration.findOpIdAndRemark
import app.database.migration.deleteById
import app.database.migration.execUpdate
import app.database.migration.findByRecordAndBarcodeList
import app.database.migration.findLifeRecord
import app.database.migration.insertRecord
import app.inventory.ProductEditDraft
import app.inventory.ShelfLifeUnit
import app.inventory.StockLifeRecord
import com.cyrorio.cyravia.data.local.StockLifeRecordEntity
import java.util.UUID
import app.database.migration.insertProduct
import app.database.migration.query
import app.database.migration.read
import app.inventory.Product
import com.cyrorio.cyravia.data.local.StockOutRecordEntity
import app.inventory.OverStock
import app.inventory.Ready
import app.inventory.ScanResult
import app.inventory.StockCheckArchived
import app.inventory.StockCheckMissing
import app.inventory.ProductSearchCriteria
import com.cyrorio.cyravia.data.remote.dto.ArchiveLookupResponse
import app.sync.OperationQueue
import com.cyrorio.cyravia.data.local.AppDatabase
import com.cyrorio.cyravia.data.local.ProductEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.Callable
import app.database.migration.startOfDay
import app.database.migration.upsertLifeRecord
import com.cyrorio.cyravia.data.local.StockOutItemEntity

/**
 * Local stock data: products and their stock, written through the DAOs and queued for the
 * server through the sync outbox ([OperationQueue]).
 */
class StockRepository(
    val database: AppDatabase,
    @JvmField val stockInRecordDao: StockInRecordDao,
    @JvmField val stockInItemDao: StockInItemDao,
    @JvmField val stockOutRecordDao: StockOutRecordDao,
    @JvmField val stockOutDao: StockOutDao,
    @JvmField val productDao: ProductDao,
    @JvmField val productGroupDao: ProductGroupDao,
    @JvmField val lifeRecordDao: StockLifeDaoImpl,
    val operationQueue: OperationQueue,
) {
    /** Every product, again after each change of the product table. */
    @Suppress("UNCHECKED_CAST")
    fun observeProducts(): Flow<List<ProductEntity>> = productDao.observeAll() as Flow<List<ProductEntity>>

    /** The product with this id, or null. */
    suspend fun findProduct(productId: Long): ProductEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM product WHERE id = ?", 1)
        query.bindLong(1, productId)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), ProductQueryTask(productDao, query, 9)) as ProductEntity?
    }

    /**
     * Adds each (productId, delta) to that product's stock, never below 0 (stocktake confirm). Nothing is queued:
     * the submitted stocktake carries these deltas and the server applies them.
     */
    suspend fun applyStockAdjustments(adjustments: List<Pair<Long, Int>>) {
        for ((productId, delta) in adjustments) {
            write(productDao.timeUpdateStatement, delta, System.currentTimeMillis(), productId)
        }
    }

    /** Sets a product's retail and cost prices (in jiao, null clears) and queues its PRODUCT_UPSERT. */
    suspend fun updatePrices(productId: Long, retailJiao: Int?, costJiao: Int?) {
        val product = findProduct(productId) ?: return
        write(productDao.updateCategoryStatement, retailJiao, costJiao, System.currentTimeMillis(), productId)
        val payload = JSONObject().put("barcode", product.barcode)
            .put("retailPriceJiao", retailJiao ?: JSONObject.NULL)
            .put("costPriceJiao", costJiao ?: JSONObject.NULL)
        operationQueue.enqueueOperation("PRODUCT_UPSERT", payload, null)
    }

    /** The stock-out item DAO under the name the summary screens read. */
    @JvmField val stockOutItemDao: StockOutDao = stockOutDao

    /** The sync outbox under the name the stock jobs use. */
    val syncEnqueuer: OperationQueue get() = operationQueue

    /** The shelf-life record DAO under the name the stock jobs use. */
    @JvmField val stockLifeRecordDao: StockLifeDaoImpl = lifeRecordDao

    /**
     * Queues a STOCK_ADJUST of [quantity] (signed) for [barcode], [operationType] being its reason (SCAN, ITEM_EDIT,
     * OUT_ITEM_DELETE, ...), under an op id of its own: [clientOpId] is the scan's stock-in/out record, whose document goes
     * under that id, and rides along as the ledger's batchKey.
     */
    suspend fun uploadStockAdjust(barcode: String, quantity: Int, operationType: String, clientOpId: String? = null): String? =
        operationQueue.enqueueOperation("STOCK_ADJUST", JSONObject().put("barcode", barcode).put("delta", quantity).put("reason", operationType)
            .put("batchKey", clientOpId), null)

    /** Notes in a stock-out record's remark the units taken out beyond the system stock (barcode×units), or clears it. */
    suspend fun recordOverStockOut(recordId: Long, now: Long): Int {
        val over = stockOutDao.findItemsByRecord(recordId).filter { it.overStockQty > 0 }.map { "${it.barcode}×${it.overStockQty}" }
        return write(stockOutRecordDao.markSyncedAdapter, if (over.isEmpty()) "" else "超库存出库 " + over.joinToString("、"), now, recordId) // kind 13
    }

    /** Queues a stock-out record as its DOCUMENT_UPSERT (type OUT, its lines and remark) under the record's clientOpId. */
    suspend fun uploadStockOutRecord(recordId: Long): String? {
        val (clientOpId, remark) = stockOutRecordDao.findOpIdAndRemark(recordId) ?: return null
        val lines = JSONArray()
        for (item in stockOutDao.findItemsByRecord(recordId)) {
            val line = JSONObject().put("barcode", item.barcode).put("quantity", item.quantity)
            productNameOf(item.barcode)?.takeIf { it.isNotBlank() }?.let { line.put("productName", it) }
            lines.put(line)
        }
        val payload = JSONObject().put("type", "OUT").put("lines", lines)
        if (remark.isNotBlank()) payload.put("remark", remark)
        return operationQueue.enqueueOperation("DOCUMENT_UPSERT", payload, clientOpId)
    }

    /** The products a stocktake counts (those not archived), again after each change of the product table. */
    @Suppress("UNCHECKED_CAST")
    fun observeCountableProducts(): Flow<List<ProductEntity>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("product"),
            ProductQueryTask(productDao, RoomSQLiteQuery.acquire("SELECT * FROM product WHERE archived = 0", 0), 5)) as Flow<List<ProductEntity>>

    /** Same as [observeProducts]. */
    fun observeAll(): Flow<List<ProductEntity>> = observeProducts()

    /** How many products are not archived (the plan's product limit counts these). */
    suspend fun countActiveProducts(): Int {
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM product WHERE archived = ?", 1)
        query.bindLong(1, 0L)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = database.query(query, null)
            try { if (cursor.moveToFirst()) cursor.getInt(0) else 0 } finally { cursor.close(); query.release() }
        })
    }

    /** Archives or restores a product and queues its PRODUCT_UPSERT. */
    suspend fun setArchived(productId: Long, archived: Boolean) {
        val product = findProduct(productId) ?: return
        write(productDao.statementKind8, if (archived) 1 else 0, System.currentTimeMillis(), productId)
        operationQueue.enqueueOperation("PRODUCT_UPSERT", JSONObject().put("barcode", product.barcode).put("archived", archived), null)
    }

    /** Recounts a stock-in record's lines and total quantity from its items. */
    suspend fun updateStockInSummary(recordId: Long, now: Long = System.currentTimeMillis()): Int {
        val (lines, total) = itemTotals("SELECT COUNT(*), COALESCE(SUM(quantity), 0) FROM stock_in_item WHERE recordId = ?", recordId)
        return write(stockInRecordDao.itemUpdateAdapter, lines, total, now, recordId) // kind 26
    }

    /** Recounts a stock-out record's lines and total quantity from its items. */
    suspend fun updateStockOutSummary(recordId: Long, now: Long = System.currentTimeMillis()): Int {
        val (lines, total) = itemTotals("SELECT COUNT(*), COALESCE(SUM(quantity), 0) FROM stock_out_item WHERE recordId = ?", recordId)
        return write(stockOutRecordDao.updateStatusStatement, lines, total, now, recordId) // kind 12
    }

    /** The name of the product with this barcode, or null when there is none. */
    suspend fun productNameOf(barcode: String): String? = productDao.findByBarcode(barcode)?.name

    /** Deletes every shelf-life record of this barcode (its product is being deleted). */
    suspend fun deleteLifeRecordsByBarcode(barcode: String): Int = write(lifeRecordDao.deleteLifeByBarcodeStmt, barcode)

    /** The shelf-life batches of this stock-in record and barcode. */
    suspend fun listLifeRecordsOf(recordId: Long, barcode: String): List<StockLifeRecord> =
        lifeRecordDao.findByRecordAndBarcodeList(recordId, barcode).map {
            StockLifeRecord(it.id, it.productId, it.barcode, it.productionDate, it.expireDate, it.shelfLifeValue,
                ShelfLifeUnit.findUnitByValue(it.shelfLifeUnit), it.source, it.quantity, it.batchNo, it.createTime,
                it.recordId, it.handledAt, it.handledReason, it.handledNote)
        }

    /** Inserts a shelf-life batch (under the product's store) and queues its SHELF_LIFE_UPSERT; returns its id. */
    suspend fun addLifeRecord(productId: Long, barcode: String, recordId: Long?, productionDate: Long?, shelfLifeValue: Int,
                              unit: ShelfLifeUnit, source: String, quantity: Int, expireDate: Long, remark: String?): Long {
        val now = System.currentTimeMillis()
        val record = StockLifeRecordEntity(productId = productId, barcode = barcode, productionDate = productionDate,
            expireDate = expireDate, shelfLifeValue = shelfLifeValue, shelfLifeUnit = unit.value, source = source,
            quantity = if (quantity < 1) 1 else quantity, batchNo = remark ?: "", createTime = now, updateTime = now,
            storeId = findProduct(productId)?.storeId ?: 0L, clientOpId = UUID.randomUUID().toString(), recordId = recordId)
        val id = lifeRecordDao.insertRecord(record)
        operationQueue.enqueueOperation("SHELF_LIFE_UPSERT", lifeRecordJson(record), record.clientOpId)
        return id
    }

    /** Deletes a shelf-life batch and queues its SHELF_LIFE_DELETE (by server id) when the server knows it. */
    suspend fun deleteLifeRecord(id: Long) {
        val record = lifeRecordDao.findLifeRecord(id) ?: return
        lifeRecordDao.deleteById(id)
        record.serverId?.let { operationQueue.enqueueOperation("SHELF_LIFE_DELETE", JSONObject().put("id", it), null) }
    }

    /** Same as [deleteLifeRecord] (the shelf-life list's multi-delete). */
    suspend fun deleteById(recordId: Long) = deleteLifeRecord(recordId)

    /** Rewrites a batch's dates, shelf life and batch note, and queues its SHELF_LIFE_UPSERT. */
    suspend fun updateRecord(id: Long, produceDate: Long?, expireDate: Long, shelfLifeValue: Int, unit: ShelfLifeUnit, remark: String) {
        val record = lifeRecordDao.findLifeRecord(id) ?: return
        val now = System.currentTimeMillis()
        database.execUpdate("UPDATE stock_life_record SET productionDate = ?, expireDate = ?, shelfLifeValue = ?, shelfLifeUnit = ?, " +
            "batchNo = ?, updateTime = ?, syncStatus = 'PENDING' WHERE id = ?", produceDate, expireDate, shelfLifeValue, unit.value, remark, now, id)
        database.execUpdate("UPDATE product SET shelfLifeValue = ?, shelfLifeUnit = ?, updateTime = ? WHERE id = ? AND (shelfLifeValue IS NULL OR shelfLifeValue = 0)",
            shelfLifeValue, unit.value, now, record.productId)
        val updated = record.copy(productionDate = produceDate, expireDate = expireDate, shelfLifeValue = shelfLifeValue,
            shelfLifeUnit = unit.value, batchNo = remark, updateTime = now)
        operationQueue.enqueueOperation("SHELF_LIFE_UPSERT", lifeRecordJson(updated), record.clientOpId.ifEmpty { null })
    }

    private fun lifeRecordJson(record: StockLifeRecordEntity): JSONObject {
        val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
        val json = JSONObject().put("barcode", record.barcode)
        record.productionDate?.let { json.put("productionDate", day.format(java.util.Date(it))) }
        return json.put("expireDate", day.format(java.util.Date(record.expireDate))).put("shelfLifeValue", record.shelfLifeValue)
            .put("shelfLifeUnit", record.shelfLifeUnit).put("source", record.source.uppercase()).put("quantity", record.quantity)
            .put("batchNo", record.batchNo).put("handled", record.handledAt != null)
    }

    /** The product with this barcode, with its group ids, or null. */
    suspend fun findProductWithGroups(barcode: String): Product? {
        val entity = productDao.findByBarcode(barcode) ?: return null
        return toProduct(entity, groupIdsOf(entity.id))
    }

    /**
     * Records one scan of [barcode] on stock-in record [recordId] (a new record when null), as ArchiveLookup.checkCanArchive
     * hands it on: [CyraViaCoroutine.scanRecord] adds the item or one more of it, creates a missing product and books the
     * stock. Returns the record's id.
     */
    suspend fun saveProduct(recordId: Long?, barcode: String): Long = CyraViaCoroutine().scanRecord(this, recordId, barcode)

    /** Non-archived products whose name, remark name or barcode contains [keyword], of [groupId] when given, in [criteria] order. */
    suspend fun queryProducts(groupId: Long?, keyword: String, criteria: ProductSearchCriteria, limit: Int, offset: Int): List<Product> {
        val order = when (criteria) {
            ProductSearchCriteria.CREATE_TIME -> "createTime DESC"
            ProductSearchCriteria.STOCK_DESC -> "stockQuantity DESC"
            ProductSearchCriteria.STOCK_ASC -> "stockQuantity ASC"
            ProductSearchCriteria.LOW_STOCK -> "(stockQuantity <= lowStockThreshold) DESC, stockQuantity ASC"
        }
        val like = "%$keyword%"
        val args = mutableListOf<Any>(like, like, like)
        var sql = "SELECT * FROM product WHERE archived = 0 AND (name LIKE ? OR remarkName LIKE ? OR barcode LIKE ?)"
        if (groupId != null) { sql += " AND id IN (SELECT productId FROM product_group_relation WHERE groupId = ?)"; args += groupId }
        args += limit; args += offset
        val query = query("$sql ORDER BY $order, id DESC LIMIT ? OFFSET ?", *args.toTypedArray())
        @Suppress("UNCHECKED_CAST")
        val rows = CoroutinesRoom.execute(database, false, CancellationSignal(), ProductQueryTask(productDao, query, 5)) as List<ProductEntity>
        return rows.map { toProduct(it, groupIdsOf(it.id)) }
    }

    /** Sets a product's stock to [stock] (a confirmed count) and queues the difference as a STOCK_ADJUST with [operation] as its reason. */
    suspend fun adjustProductStock(productId: Long, stock: Int, remark: String, attrLabel: String, operation: String) {
        val product = findProduct(productId) ?: return
        val delta = stock - product.stockQuantity
        if (delta == 0) return
        database.execUpdate("UPDATE product SET stockQuantity = ?, updateTime = ? WHERE id = ?", stock, System.currentTimeMillis(), productId)
        val payload = JSONObject().put("barcode", product.barcode).put("delta", delta).put("reason", operation)
        if (remark.isNotBlank()) payload.put("remark", remark)
        if (attrLabel.isNotBlank()) payload.put("attrLabel", attrLabel)
        operationQueue.enqueueOperation("STOCK_ADJUST", payload, null)
    }

    /** Fills the blank fields of the product of [barcode] from its cloud archive entry; queues PRODUCT_UPSERT when anything changed. */
    suspend fun mergeArchiveProduct(barcode: String, archive: ArchiveLookupResponse) {
        val product = productDao.findByBarcode(barcode) ?: return
        // A product with no name yet is the blank one a scan created, whose shelf life is only the default.
        val ownShelfLife = product.shelfLifeValue > 0 && (product.name.isNotBlank() || product.remarkName.isNotBlank()) ||
            (archive.shelfLifeValue ?: 0) <= 0
        val merged = product.copy(
            name = product.name.ifBlank { archive.name.orEmpty() },
            spec = product.spec.ifBlank { archive.spec.orEmpty() },
            manufacturer = product.manufacturer.ifBlank { archive.manufacturer.orEmpty() },
            shelfLifeValue = if (ownShelfLife) product.shelfLifeValue else archive.shelfLifeValue ?: 0,
            shelfLifeUnit = if (ownShelfLife) product.shelfLifeUnit else archive.shelfLifeUnit ?: product.shelfLifeUnit,
            imageUrl = product.imageUrl?.takeIf { it.isNotBlank() } ?: archive.imageUrl,
        )
        if (merged == product) return
        database.execUpdate("UPDATE product SET name = ?, spec = ?, manufacturer = ?, shelfLifeValue = ?, shelfLifeUnit = ?, imageUrl = ?, " +
            "updateTime = ? WHERE id = ?", merged.name, merged.spec, merged.manufacturer, merged.shelfLifeValue, merged.shelfLifeUnit,
            merged.imageUrl, System.currentTimeMillis(), product.id)
        // The whole product under its own op id, so this takes the place of its upload still queued (a new product's nameless one).
        uploadProduct(merged)
    }

    /** The stock-out line's "−": one unit less, never below 1, given back to stock: [StockOutAdjustJob]. */
    suspend fun cancelStockOut(itemId: Long) = StockOutAdjustJob(this, itemId).run()

    /**
     * Checks a stock-out scan of [barcode] into record [recordId] before it is made: missing or
     * archived products are refused; at no stock, unless this record already holds an over-stock
     * line of the barcode, it is an [OverStock] to confirm; else [Ready].
     */
    suspend fun checkStockOut(recordId: Long?, barcode: String): ScanResult {
        val product = productDao.findByBarcode(barcode) ?: return StockCheckMissing
        if (product.archived) return StockCheckArchived
        val line = recordId?.let { id -> stockOutDao.findItemsByRecord(id).firstOrNull { it.barcode == barcode } }
        if (product.stockQuantity > 0 || (line != null && line.overStockQty > 0)) return Ready(barcode)
        return OverStock((line?.quantity ?: 0) + 1, product.stockQuantity, barcode, product.name)
    }

    /** The stock-out records made in [from, to), newest first, again after each change of the stock-out tables. */
    fun observeOutRecordsBetween(from: Long, to: Long): Flow<List<StockOutRecordEntity>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("stock_out_record"), Callable {
            val cursor = database.query(query("SELECT id, createTime, updateTime, barcodeCount, totalQuantity, serverId, storeId, syncStatus, " +
                "clientOpId, remark FROM stock_out_record WHERE createTime >= ? AND createTime < ? ORDER BY createTime DESC", from, to), null)
            try {
                val rows = ArrayList<StockOutRecordEntity>()
                while (cursor.moveToNext()) rows += StockOutRecordEntity(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2), cursor.getInt(3),
                    cursor.getInt(4), if (cursor.isNull(5)) null else cursor.getLong(5), cursor.getLong(6), cursor.getString(7),
                    cursor.getString(8), cursor.getString(9))
                rows
            } finally { cursor.close() }
        })

    /** How many distinct barcodes went out in [from, to), again after each change of the stock-out tables. */
    fun observeOutBarcodeCount(from: Long, to: Long): Flow<Int> =
        CoroutinesRoom.createFlow(database, false, arrayOf("stock_out_record", "stock_out_item"), Callable {
            val cursor = database.query(query("SELECT COUNT(DISTINCT i.barcode) FROM stock_out_item i JOIN stock_out_record r ON r.id = i.recordId " +
                "WHERE r.createTime >= ? AND r.createTime < ?", from, to), null)
            try { if (cursor.moveToFirst()) cursor.getInt(0) else 0 } finally { cursor.close() }
        })

    /** [observeOutRecordsBetween] as the stock tab's day view lists and sums them: StockInRecord rows, as the stock-out summary maps them. */
    fun observeStockOutRecords(from: Long, to: Long): Flow<List<app.inventory.StockInRecord>> = observeOutRecordsBetween(from, to)
        .map { rows -> rows.map { app.inventory.StockInRecord(it.barcodeCount, it.totalQuantity, it.id, it.createTime, it.remark) } }

    /** Same as [observeOutBarcodeCount] (the stock-in tab's day view). */
    fun countStockOutBarcodes(from: Long, to: Long): Flow<Int> = observeOutBarcodeCount(from, to)

    private suspend fun groupIdsOf(productId: Long): List<Long> =
        database.read(query("SELECT groupId FROM product_group_relation WHERE productId = ?", productId)) { c ->
            val ids = ArrayList<Long>()
            while (c.moveToNext()) ids += c.getLong(0)
            ids
        }

    private fun toProduct(e: ProductEntity, groupIds: List<Long>) = Product(e.id, e.barcode, e.name, e.remarkName, e.memo,
        e.shelfLifeValue, ShelfLifeUnit.findUnitByValue(e.shelfLifeUnit), groupIds, e.stockQuantity, e.imageUrl, e.spec, e.unit,
        e.manufacturer, e.retailPriceJiao, e.costPriceJiao, e.lowStockThreshold, e.nearExpiryDays, e.archived, null)

    private suspend fun itemTotals(sql: String, recordId: Long): Pair<Int, Int> {
        val query = RoomSQLiteQuery.acquire(sql, 1)
        query.bindLong(1, recordId)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = database.query(query, null)
            try { if (cursor.moveToFirst()) cursor.getInt(0) to cursor.getInt(1) else 0 to 0 } finally { cursor.close(); query.release() }
        })
    }

    /** Runs one of the DAOs' shared statements in a transaction, binding [args] in order (null binds NULL). */
    private suspend fun write(statement: SharedSQLiteStatement, vararg args: Any?): Int =
        // runInTransaction's end tells the invalidation tracker, so the screens' flows reload.
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable {
            val bound = statement.acquire()
            try {
                args.forEachIndexed { i, arg ->
                    when (arg) {
                        null -> bound.bindNull(i + 1)
                        is String -> bound.bindString(i + 1, arg)
                        else -> bound.bindLong(i + 1, (arg as Number).toLong())
                    }
                }
                bound.executeUpdateDelete()
            } finally {
                statement.release(bound)
            }
        }) })

    // The static forms the Java continuations re-enter with their repository.
    companion object {
        @JvmStatic suspend fun updateStockInSummary(repo: StockRepository, recordId: Long, now: Long) = repo.updateStockInSummary(recordId, now)
        @JvmStatic suspend fun updateStockOutSummary(repo: StockRepository, recordId: Long, now: Long) = repo.updateStockOutSummary(recordId, now)
        @JvmStatic suspend fun productNameOf(repo: StockRepository, barcode: String) = repo.productNameOf(barcode)
        @JvmStatic suspend fun deleteLifeRecordsByBarcode(repo: StockRepository, barcode: String) = repo.deleteLifeRecordsByBarcode(barcode)
        @JvmStatic suspend fun recordOverStockOut(repo: StockRepository, recordId: Long, now: Long) = repo.recordOverStockOut(recordId, now)
        @JvmStatic suspend fun uploadStockOutRecord(repo: StockRepository, recordId: Long) = repo.uploadStockOutRecord(recordId)
        @JvmStatic suspend fun uploadStockInRecord(repo: StockRepository, recordId: Long) = repo.uploadStockInRecord(recordId)
    }

    // The members the app/account2 stock jobs call (scan-out, item edits, shelf-life batches, product uploads).

    /** Same as [uploadStockAdjust] (the scan-out job's name). */
    suspend fun uploadStockAdjustSync(barcode: String, quantity: Int, operationType: String, clientOpId: String? = null): String? =
        uploadStockAdjust(barcode, quantity, operationType, clientOpId)

    /** Whether batch [row] has these day-normalized dates and this shelf life, so that more of the same goes into it. */
    fun matchesLifeRecord(row: StockLifeRecordEntity, productionDate: Long?, expireDate: Long, shelfLifeValue: Int, unit: ShelfLifeUnit): Boolean =
        row.productionDate?.startOfDay() == productionDate && row.expireDate.startOfDay() == expireDate &&
            row.shelfLifeValue == shelfLifeValue && row.shelfLifeUnit == unit.value

    /**
     * Queues a changed shelf-life batch: a SHELF_LIFE_UPDATE by its server id under a new operation id
     * (the row is linked to it and PENDING again) when the server knows it, else its SHELF_LIFE_UPSERT.
     */
    suspend fun syncLifeRecordUpdate(id: Long): String? {
        val record = lifeRecordDao.findLifeRecord(id) ?: return null
        val serverId = record.serverId
            ?: return operationQueue.enqueueOperation("SHELF_LIFE_UPSERT", lifeRecordJson(record), record.clientOpId.ifEmpty { null })
        val clientOpId = operationQueue.enqueueOperation("SHELF_LIFE_UPDATE", lifeRecordJson(record).put("id", serverId), UUID.randomUUID().toString())
        clientOpId?.let { lifeRecordDao.upsertLifeRecord(id, System.currentTimeMillis(), it) }
        return clientOpId
    }

    /** Recounts a stock-in record after one of its items changed, stamping [now] as its update time. */
    suspend fun updateStockInRecordTime(recordId: Long, now: Long) = updateStockInSummary(recordId, now)

    /** Queues a stock-in record as its DOCUMENT_UPSERT (type IN and its lines) under the record's clientOpId. */
    suspend fun uploadStockInRecord(recordId: Long): String? {
        val clientOpId = stockInRecordDao.findRecordById(recordId)?.clientOpId ?: return null
        val lines = JSONArray()
        for (item in stockInItemDao.findItemsByRecord(recordId)) {
            val line = JSONObject().put("barcode", item.barcode).put("quantity", item.quantity)
            productNameOf(item.barcode)?.takeIf { it.isNotBlank() }?.let { line.put("productName", it) }
            lines.put(line)
        }
        return operationQueue.enqueueOperation("DOCUMENT_UPSERT", JSONObject().put("type", "IN").put("lines", lines), clientOpId)
    }

    /** Same as [uploadStockInRecord] (the item edit's name). */
    suspend fun refreshStockInRecord(recordId: Long) = uploadStockInRecord(recordId)

    /** Same as [uploadStockInRecord]: the scan-in jobs send the record again after its lines and batches changed. */
    suspend fun syncLifeRecords(recordId: Long) = uploadStockInRecord(recordId)

    /** Same as [deleteLifeRecordsByBarcode] (a product switched to exact counting drops its batches). */
    suspend fun purgeLifeRecords(barcode: String) = deleteLifeRecordsByBarcode(barcode)

    /** The group DAO and the sync outbox under the names the product save uses. */
    val groupDao: ProductGroupDao get() = productGroupDao
    val syncer: OperationQueue get() = operationQueue

    /** The lines of stock-out record [recordId], each joined with its product as a ProductItem, again after each change. */
    fun observeStockOutItems(recordId: Long): Flow<List<Any?>> = mapFlow(stockOutRows(recordId), app.media.ExtractorFunction(13))

    private fun stockOutRows(recordId: Long): Flow<List<StockOutItemEntity>> =
        CoroutinesRoom.createFlow(database, false, arrayOf("stock_out_item"), Callable {
            val cursor = database.query(query("SELECT id, recordId, barcode, quantity, createTime, updateTime, serverId, storeId, syncStatus, " +
                "overStockQty FROM stock_out_item WHERE recordId = ? ORDER BY id", recordId), null)
            try {
                val rows = ArrayList<StockOutItemEntity>()
                while (cursor.moveToNext()) rows += StockOutItemEntity(cursor.getLong(0), cursor.getLong(1), cursor.getString(2), cursor.getInt(3),
                    cursor.getLong(4), cursor.getLong(5), if (cursor.isNull(6)) null else cursor.getLong(6), cursor.getLong(7),
                    cursor.getString(8), cursor.getInt(9))
                rows
            } finally { cursor.close() }
        })

    /** Same as [mapFlow] (the stock-in day list's name). */
    fun mapItems(flow: Flow<*>, transform: app.callbacks.DateCallback): Flow<List<Any?>> = mapFlow(flow, transform)

    /** Whether the product holds fewer open (not handled) shelf-life batches than [limit], so one more may be added. */
    suspend fun canAddBatch(productId: Long, limit: Int): Boolean =
        database.read(query("SELECT COUNT(*) FROM stock_life_record WHERE productId = ? AND handledAt IS NULL", productId)) { c ->
            if (c.moveToFirst()) c.getInt(0) else 0
        } < limit

    /** Gives the product this shelf life when it has none yet (a batch saved with one), and queues its PRODUCT_UPSERT. */
    suspend fun createLifeRecord(productId: Long, shelfLifeValue: Int, unit: ShelfLifeUnit) {
        val product = findProduct(productId) ?: return
        val changed = database.execUpdate("UPDATE product SET shelfLifeValue = ?, shelfLifeUnit = ?, updateTime = ? WHERE id = ? AND shelfLifeValue = 0",
            shelfLifeValue, unit.value, System.currentTimeMillis(), productId)
        if (changed > 0) operationQueue.enqueueOperation("PRODUCT_UPSERT",
            JSONObject().put("barcode", product.barcode).put("shelfLifeValue", shelfLifeValue).put("shelfLifeUnit", unit.value), null)
    }

    // Members the stock screens' flows and jobs read (s3flows).

    /** The shelf-life record DAO under the name StockQueries reads. */
    @JvmField val stockLifeDao: StockLifeDaoImpl = lifeRecordDao

    /**
     * Each list of stock-in item rows that [flow] emits, turned into models by [transform] and joined with their
     * products and the products' groups as ProductItems ([ProductGroupJoinCollector]), again when products change.
     */
    @Suppress("UNCHECKED_CAST")
    fun mapFlow(flow: Flow<*>, transform: app.callbacks.DateCallback): Flow<List<Any?>> =
        kotlinx.coroutines.flow.combine(flow, productDao.observeAll() as Flow<*>, productDao.observeRelations() as Flow<*>) { items, products, refs ->
            ProductGroupJoinCollector(transform, null).invoke(items, products, refs, null) as List<Any?>
        }

    /** Saves the edit form's [draft] onto product [productId] (its fields and groups) and queues its PRODUCT_UPSERT. */
    suspend fun updateProduct(productId: Long, draft: ProductEditDraft) {
        val product = findProduct(productId) ?: return
        database.execUpdate("UPDATE product SET name = ?, remarkName = ?, memo = ?, spec = ?, unit = ?, manufacturer = ?, retailPriceJiao = ?, " +
            "costPriceJiao = ?, lowStockThreshold = ?, nearExpiryDays = ?, shelfLifeValue = ?, shelfLifeUnit = ?, imageUrl = ?, updateTime = ? " +
            "WHERE id = ?", draft.name, draft.remarkName, draft.memo, draft.spec, draft.unit, draft.manufacturer,
            draft.retailPriceJiao, draft.costPriceJiao, draft.lowStockThreshold, draft.nearExpiryDays, draft.shelfLifeValue,
            draft.shelfLifeUnit.value, draft.imageUrl, System.currentTimeMillis(), productId)
        val groupIds = draft.groupIds.map { (it as Number).toLong() }
        database.execUpdate("DELETE FROM product_group_relation WHERE productId = ?", productId)
        for (groupId in groupIds) database.execUpdate("INSERT OR IGNORE INTO product_group_relation (productId, groupId, storeId) " +
            "SELECT ?, ?, storeId FROM product WHERE id = ?", productId, groupId, productId)
        val payload = JSONObject().put("barcode", product.barcode).put("name", draft.name).put("remarkName", draft.remarkName)
            .put("memo", draft.memo).put("spec", draft.spec).put("unit", draft.unit).put("manufacturer", draft.manufacturer)
            .put("retailPriceJiao", draft.retailPriceJiao ?: JSONObject.NULL).put("costPriceJiao", draft.costPriceJiao ?: JSONObject.NULL)
            .put("lowStockThreshold", draft.lowStockThreshold).put("nearExpiryDays", draft.nearExpiryDays)
            .put("shelfLifeValue", draft.shelfLifeValue).put("shelfLifeUnit", draft.shelfLifeUnit.value)
            .put("imageUrl", draft.imageUrl ?: JSONObject.NULL).put("groupIds", JSONArray(groupIds))
        // Under the product's own op id (upsertProduct's rule for a product that exists), so this takes the place of
        // its upload still queued, such as the nameless one a scan's new product queued just before.
        operationQueue.enqueueOperation("PRODUCT_UPSERT", payload, product.clientOpId.ifBlank { null })
    }

    /** A batch from the scan screen's shelf-life dialog: [addLifeRecord] in the order the scan view model passes. */
    suspend fun commitScan(productId: Long, barcode: String, productionDate: Long?, expireDate: Long, shelfLifeValue: Int, unit: ShelfLifeUnit,
                           source: String, quantity: Int, recordId: Long?, remark: String): Long =
        addLifeRecord(productId, barcode, recordId, productionDate, shelfLifeValue, unit, source, quantity, expireDate, remark)
}
