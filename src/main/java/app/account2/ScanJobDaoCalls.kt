package app.account2

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import app.database.migration.DraftQueryTask
import app.database.migration.ProductDao
import app.database.migration.StockInItemDao
import app.database.migration.StockInItemQuery
import app.database.migration.StocktakeDraftDao
import app.database.migration.deleteGroupCrossRefs
import app.database.migration.execUpdate
import app.database.migration.insertEntity
import app.database.migration.insertGroupCrossRefs
import app.database.migration.insertItem
import app.database.migration.query
import app.database.migration.runStatement
import com.cyrorio.cyravia.data.local.ProductEntity
import com.cyrorio.cyravia.data.local.ProductGroupCrossRef
import com.cyrorio.cyravia.data.local.StockInItemEntity
import com.cyrorio.cyravia.data.local.StocktakeDraftItemEntity

// The DAO calls of the scan and product-edit jobs of this package (CyraViaCoroutine, ProductSaveCoroutine,
// ProductScanContinuation), under the names those jobs use; the kind numbers name the SQL in StockSqlStatement /
// StockSqlQueries.

// stock_in_item

/** The item of this barcode in the stock-in record, or null. */
suspend fun StockInItemDao.findByRecordAndBarcode(recordId: Long, barcode: String): StockInItemEntity? =
    CoroutinesRoom.execute(database as RoomDatabase, false, CancellationSignal(),
        StockInItemQuery(this, query("SELECT * FROM stock_in_item WHERE recordId = ? AND barcode = ? LIMIT 1", recordId, barcode), 1)) as StockInItemEntity?

suspend fun StockInItemDao.insert(item: StockInItemEntity): Long = insertItem(item)

suspend fun StockInItemDao.update(item: StockInItemEntity): Int =
    (database as RoomDatabase).execUpdate("UPDATE stock_in_item SET recordId = ?, barcode = ?, quantity = ?, createTime = ?, updateTime = ?, serverId = ?, storeId = ?, syncStatus = ? WHERE id = ?",
        item.recordId, item.barcode, item.quantity, item.createTime, item.updateTime, item.serverId, item.storeId, item.syncStatus, item.id)

suspend fun StockInItemDao.delete(itemId: Long): Int = (database as RoomDatabase).runStatement(updateStatement!!, itemId) // kind 21

// product

/** A scan-in of a known barcode: one more in stock. */
suspend fun ProductDao.markScanned(updatedAt: Long, barcode: String): Int = database.runStatement(statementKind10, updatedAt, barcode) // kind 10

suspend fun ProductDao.upsert(product: ProductEntity): Long = database.insertEntity(productInsertAdapter, product)

/** Adds [delta] to the stock of the product with [barcode] (never below 0). */
suspend fun ProductDao.updateQuantity(barcode: String, delta: Int, updatedAt: Long): Int =
    database.runStatement(expiryUpdateStatement, delta, updatedAt, barcode) // kind 2

/** Sets the shelf life and the reminder days (near-expiry days); a null value keeps the stored one. */
suspend fun ProductDao.updateShelfLife(shelfLife: Int?, remindDays: Int?, updatedAt: Long, productId: Long): Int =
    database.execUpdate("UPDATE product SET shelfLifeValue = COALESCE(?, shelfLifeValue), nearExpiryDays = COALESCE(?, nearExpiryDays), updateTime = ? WHERE id = ?",
        shelfLife, remindDays, updatedAt, productId)

/** Gives the product the operation id of its queued upload and marks it PENDING (kind 5). */
suspend fun ProductDao.markSynced(productId: Long, updatedAt: Long, clientOpId: String): Int =
    database.runStatement(statementKind5, clientOpId, updatedAt, productId)

suspend fun ProductDao.updateServerId(productId: Long, updatedAt: Long, clientOpId: String): Int = markSynced(productId, updatedAt, clientOpId)

/** Archives (true) or restores the product (kind 8). */
suspend fun ProductDao.setAccuracy(archived: Boolean, updatedAt: Long, productId: Long): Int =
    database.runStatement(statementKind8, archived, updatedAt, productId)

/** The product editor's save (kind 11). */
suspend fun ProductDao.updateProduct(name: String, remarkName: String, memo: String, shelfLifeValue: Int, shelfLifeUnit: String,
                                     imageUrl: String, spec: String, unit: String, manufacturer: String, retailPriceJiao: Int?,
                                     costPriceJiao: Int?, lowStockThreshold: Int, nearExpiryDays: Int, updatedAt: Long, productId: Long): Int =
    database.runStatement(statementKind11, name, remarkName, memo, shelfLifeValue, shelfLifeUnit, imageUrl, spec, unit, manufacturer,
        retailPriceJiao, costPriceJiao, lowStockThreshold, nearExpiryDays, updatedAt, productId)

suspend fun ProductDao.clearGroupRefs(productId: Long): Int = deleteGroupCrossRefs(productId)

suspend fun ProductDao.insertGroupRefs(refs: List<ProductGroupCrossRef>) = insertGroupCrossRefs(refs)

suspend fun ProductDao.getById(productId: Long): ProductEntity? = findById(productId)

// stocktake_draft / stocktake_draft_item

/** The draft's item of this barcode, or null. */
suspend fun StocktakeDraftDao.findItem(draftId: Long, barcode: String): StocktakeDraftItemEntity? =
    CoroutinesRoom.execute(database as RoomDatabase, false, CancellationSignal(),
        DraftQueryTask(this, query("SELECT * FROM stocktake_draft_item WHERE draftId = ? AND barcode = ? LIMIT 1", draftId, barcode), 5)) as StocktakeDraftItemEntity?

suspend fun StocktakeDraftDao.incrementItemQuantity(itemId: Long): Int = (database as RoomDatabase).runStatement(updateDraft, itemId) // kind 15

suspend fun StocktakeDraftDao.insertItem(item: StocktakeDraftItemEntity): Long = (database as RoomDatabase).insertEntity(insertDraftItem, item)

suspend fun StocktakeDraftDao.updateDraftTimestamps(draftId: Long, updatedAt: Long): Int =
    (database as RoomDatabase).runStatement(clearDraftItems, updatedAt, draftId) // kind 17

/** The product DAO under the name the stocktake count job (CyraViaCoroutine.countDraft) uses. */
val StocktakeDraftQueries.productDao: ProductDao get() = inventory
