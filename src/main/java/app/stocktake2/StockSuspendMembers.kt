package app.stocktake2

import android.database.Cursor
import app.account2.StockRepository
import app.inventory.Product
import app.inventory.ProductSearchCriteria
import app.inventory.ShelfLifeStatus
import app.inventory.ShelfLifeSummary
import app.inventory.ShelfLifeUnit
import app.inventory.StockLifeRecord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

// The suspend members that Kotlin callers use (with named arguments) on the Java classes
// StockQueries, StockOperations and BatchUnlockChecker: Java cannot declare a suspend function,
// so each Java class extends one of these and hands in its StockRepository.

private suspend fun <T> StockRepository.rows(sql: String, args: Array<Any?>, row: (Cursor) -> T): List<T> =
    withContext(Dispatchers.IO) {
        database.openHelper.readableDatabase.query(sql, args).use { c ->
            val out = ArrayList<T>()
            while (c.moveToNext()) out.add(row(c))
            out
        }
    }

private suspend fun StockRepository.exec(sql: String, vararg args: Any?) =
    // In a Room transaction: its end tells the invalidation tracker, so the screens' flows reload.
    withContext(Dispatchers.IO) { database.runInTransaction(Runnable { database.openHelper.writableDatabase.execSQL(sql, args) }) }

private fun Cursor.str(col: String): String? = getColumnIndexOrThrow(col).let { if (isNull(it)) null else getString(it) }
private fun Cursor.lng(col: String): Long? = getColumnIndexOrThrow(col).let { if (isNull(it)) null else getLong(it) }
private fun Cursor.int(col: String): Int? = getColumnIndexOrThrow(col).let { if (isNull(it)) null else getInt(it) }

private fun unitOf(stored: String?): ShelfLifeUnit =
    ShelfLifeUnit.values().firstOrNull { it.value == stored } ?: ShelfLifeUnit.DAY

abstract class StockQueryMembers {
    abstract fun repository(): StockRepository

    /** One page of a product's batches for a status tab. */
    val dao: LifeRecordPager get() = LifeRecordPager(repository())

    /** Non-archived products of [groupId] (null = all) whose name, remark or barcode contains [keyword], in [sortOrder]. */
    suspend fun searchProducts(groupId: Long?, keyword: String, sortOrder: ProductSearchCriteria, limit: Int, offset: Int): List<Product> {
        val like = "%" + keyword.trim() + "%"
        val order = when (sortOrder) {
            ProductSearchCriteria.STOCK_DESC -> "p.stockQuantity DESC, p.id DESC"
            ProductSearchCriteria.STOCK_ASC -> "p.stockQuantity ASC, p.id ASC"
            ProductSearchCriteria.LOW_STOCK -> "(p.lowStockThreshold > 0 AND p.stockQuantity < p.lowStockThreshold) DESC, p.stockQuantity ASC, p.id ASC"
            else -> "p.createTime DESC, p.id DESC"
        }
        val sql = "SELECT p.*, (SELECT GROUP_CONCAT(r.groupId) FROM product_group_relation r WHERE r.productId = p.id) AS gids " +
            "FROM product p WHERE p.archived = 0 AND (? IS NULL OR p.id IN (SELECT productId FROM product_group_relation WHERE groupId = ?)) " +
            "AND (p.name LIKE ? OR p.remarkName LIKE ? OR p.barcode LIKE ?) ORDER BY " + order + " LIMIT ? OFFSET ?"
        return repository().rows(sql, arrayOf(groupId, groupId, like, like, like, limit, offset)) { c ->
            Product(c.lng("id")!!, c.str("barcode")!!, c.str("name")!!, c.str("remarkName")!!, c.str("memo")!!,
                c.int("shelfLifeValue")!!, unitOf(c.str("shelfLifeUnit")),
                c.str("gids")?.split(',')?.map { it.toLong() } ?: emptyList<Long>(),
                c.int("stockQuantity")!!, c.str("imageUrl"), c.str("spec")!!, c.str("unit")!!, c.str("manufacturer")!!,
                c.int("retailPriceJiao"), c.int("costPriceJiao"), c.int("lowStockThreshold")!!, c.int("nearExpiryDays")!!,
                c.int("archived")!! != 0, null)
        }
    }

    /** Deletes the group and its product links. */
    suspend fun deleteGroup(id: Long) {
        repository().exec("DELETE FROM product_group_relation WHERE groupId = ?", id)
        repository().exec("DELETE FROM product_group WHERE id = ?", id)
    }

    /** Deletes the group named [name], if there is one. */
    suspend fun safeDeleteGroupByName(name: String) {
        repository().rows("SELECT id FROM product_group WHERE name = ?", arrayOf(name)) { it.getLong(0) }.forEach { deleteGroup(it) }
    }

    suspend fun renameGroup(groupId: Long, name: String) {
        repository().exec("UPDATE product_group SET name = ?, syncStatus = 'PENDING' WHERE id = ?", name, groupId)
    }
}

/** Pages a product's shelf-life batches: MONITORING unhandled and not expired, EXPIRED unhandled and past, HISTORY handled. */
class LifeRecordPager(val repository: StockRepository) {
    suspend fun pageRecords(productId: Long, limit: Int, offset: Int, status: ShelfLifeStatus): List<StockLifeRecord> {
        val now = app.media.DateUtils.startOfToday()
        val where = when (status) {
            ShelfLifeStatus.MONITORING -> "handledAt IS NULL AND expireDate >= ? ORDER BY expireDate ASC, id ASC"
            ShelfLifeStatus.EXPIRED -> "handledAt IS NULL AND expireDate < ? ORDER BY expireDate ASC, id ASC"
            else -> "handledAt IS NOT NULL AND ? IS NOT NULL ORDER BY handledAt DESC, id DESC"
        }
        return repository.rows("SELECT * FROM stock_life_record WHERE productId = ? AND " + where + " LIMIT ? OFFSET ?",
            arrayOf(productId, now, limit, offset)) { c ->
            StockLifeRecord(c.lng("id")!!, c.lng("productId")!!, c.str("barcode")!!, c.lng("productionDate"), c.lng("expireDate")!!,
                c.int("shelfLifeValue")!!, unitOf(c.str("shelfLifeUnit")), c.str("source")!!, c.int("quantity")!!, c.str("batchNo")!!,
                c.lng("createTime")!!, c.lng("recordId"), c.lng("handledAt"), c.str("handledReason"), c.str("handledNote"))
        }
    }
}

abstract class StockOperationMembers {
    abstract fun repository(): StockRepository

    /** Per barcode: unhandled batches, their item count and the nearest expiry not before [nowMillis] (else the earliest). */
    suspend fun getShelfLifeSummaries(barcodes: List<String>, nowMillis: Long): Map<String, ShelfLifeSummary> {
        if (barcodes.isEmpty()) return emptyMap()
        val marks = barcodes.distinct().joinToString(",") { "?" }
        val args: Array<Any?> = listOf<Any?>(nowMillis).plus(barcodes.distinct()).toTypedArray()
        return repository().rows("SELECT barcode, COUNT(*), SUM(quantity), COALESCE(MIN(CASE WHEN expireDate >= ? THEN expireDate END), MIN(expireDate)) " +
            "FROM stock_life_record WHERE handledAt IS NULL AND barcode IN (" + marks + ") GROUP BY barcode", args) { c ->
            c.getString(0) to ShelfLifeSummary(c.getInt(1), c.getInt(2), c.getLong(3))
        }.toMap()
    }

    /** Adds a batch for the product with [barcode]; returns the new row id, or null when no such product. */
    suspend fun addNewShelfLifeRecord(barcode: String, shelfLifeUnit: ShelfLifeUnit, produceDate: Long?, expireDate: Long, quantity: Int, remark: String?): Long? {
        val repo = repository()
        val productId = repo.rows("SELECT id, shelfLifeValue FROM product WHERE barcode = ?", arrayOf(barcode)) { it.getLong(0) to it.getInt(1) }.firstOrNull()
            ?: return null
        val now = System.currentTimeMillis()
        repo.exec("INSERT INTO stock_life_record (productId, barcode, productionDate, expireDate, shelfLifeValue, shelfLifeUnit, source, quantity, batchNo, createTime, updateTime, clientOpId, handledNote) " +
            "VALUES (?, ?, ?, ?, ?, ?, 'MANUAL', ?, '', ?, ?, ?, ?)",
            productId.first, barcode, produceDate, expireDate, productId.second, shelfLifeUnit.value, quantity, now, now, UUID.randomUUID().toString(), remark)
        return repo.rows("SELECT MAX(id) FROM stock_life_record WHERE barcode = ?", arrayOf(barcode)) { it.getLong(0) }.firstOrNull()
    }
}

abstract class BatchUnlockGate {
    abstract fun remainingBatchQuota(productId: Long): Int
    abstract fun repository(): StockRepository

    /** True when the product may take another batch: no limit, or fewer unhandled batches than its quota. */
    suspend fun tryUnlockBatch(productId: Long): Boolean {
        val quota = remainingBatchQuota(productId)
        if (quota <= 0) return true
        val count = repository().rows("SELECT COUNT(*) FROM stock_life_record WHERE productId = ? AND handledAt IS NULL", arrayOf(productId)) { it.getInt(0) }
        return (count.firstOrNull() ?: 0) < quota
    }
}
