/*
 * Coordinates the suspend steps for scanning stock into a record, deleting a stock-in item,
 * updating a product's shelf life and counting barcodes into a stocktake draft. Each step is done
 * through the DAOs and upload methods of a StockRepository or StocktakeService passed in by the
 * caller. The class holds no state. Each method reads System.currentTimeMillis() once, so all rows
 * it writes share one timestamp. The stock-in methods finish by refreshing the record summary and
 * then syncing life records for the same record id.
 */
package app.account2

import com.cyrorio.cyravia.data.local.ProductEntity
import com.cyrorio.cyravia.data.local.StockInItemEntity
import com.cyrorio.cyravia.data.local.StockInRecordEntity
import com.cyrorio.cyravia.data.local.StocktakeDraftItemEntity
import app.database.migration.deleteById
import app.database.migration.findByBarcode
import app.database.migration.findById
import app.database.migration.insertRecord
import java.util.UUID
import kotlin.jvm.internal.Ref

/** 仓库扫码录入协程编排。 */
class CyraViaCoroutine {

    /** 扫码入库：无记录时新建记录，条目数量 +1，新商品建档并上传，最后记录库存流水。返回记录 id。 */
    suspend fun scanRecord(repo: StockRepository, recordIdArg: Long?, barcode: String): Long {
        val now = System.currentTimeMillis()
        val cliOp: String
        val recordId: Long
        if (recordIdArg != null) {
            val r = repo.stockInRecordDao.findRecordById(recordIdArg)
            // If the record is missing or has no client op id, cliOp is empty, and the stock
            // adjustment below then sends a null clientOpId.
            cliOp = r?.clientOpId ?: ""
            recordId = recordIdArg
        } else {
            // A new record gets a fresh UUID as its client operation id, and the uploaded stock
            // adjustment reuses it.
            cliOp = UUID.randomUUID().toString()
            recordId = StockInRecordEntity(
                createdAt = now,
                updatedAt = now,
                clientOpId = cliOp
            ).let { repo.stockInRecordDao.insertRecord(it) }
        }
        // Repeat scans of one barcode in one record raise a single row's quantity instead of
        // adding rows; a third scan moves it from 2 to 3.
        val existing = repo.stockInItemDao.findByRecordAndBarcode(recordId, barcode)
        if (existing != null) {
            repo.stockInItemDao.update(
                existing.copy(quantity = existing.quantity + 1, updatedAt = now)
            )
        } else {
            repo.stockInItemDao.insert(
                StockInItemEntity(
                    recordId = recordId,
                    barcode = barcode,
                    quantity = 1,
                    createdAt = now,
                    updatedAt = now
                )
            )
        }
        val product = repo.productDao.findByBarcode(barcode)
        if (product != null) {
            repo.productDao.markScanned(now, barcode)
        } else {
            // 未建档的条码先建一条空白商品，再上传
            val created = ProductEntity(
                barcode = barcode,
                productName = "",
                batchNo = "",
                spec = "",
                shelfLifeDays = 12,
                shelfLifeUnit = app.inventory.ShelfLifeDefaults.defaultUnit.value,
                category = null,
                updatedBy = "",
                remark = "",
                quantity = 1,
                createdAt = now,
                updatedAt = now,
                clientProductId = UUID.randomUUID().toString()
            )
            // The product is upserted locally before the upload, so the local row already exists
            // if uploadProduct throws.
            repo.productDao.upsert(created)
            repo.uploadProduct(created)
        }
        // A +1 adjustment is uploaded for known and new products alike.
        repo.uploadStockAdjust(barcode, 1, "SCAN", clientOpId = cliOp.takeIf { it.isNotBlank() })
        repo.updateStockInSummary(recordId, now)
        repo.syncLifeRecords(recordId)
        return recordId
    }

    /** 删除入库条目并回滚库存；条目不存在时不做任何处理。 */
    suspend fun deleteItem(
        repo: StockRepository,
        itemId: Long,
        lifeRecordId: Long?,
        deletedLifeRecord: Ref.ObjectRef<Any?>
    ) {
        val item = repo.stockInItemDao.findById(itemId) ?: return
        repo.stockInItemDao.delete(itemId)
        val now = System.currentTimeMillis()
        // Only a positive quantity is rolled back, by its negation: quantity 3 gives delta -3 both
        // locally and in the upload. A zero or negative quantity skips both steps.
        if (item.quantity > 0) {
            val delta = -item.quantity
            repo.productDao.updateQuantity(item.barcode, delta, now)
            repo.uploadStockAdjust(item.barcode, delta, "IN_ITEM_DELETE")
        }
        if (lifeRecordId != null) {
            // 删除前先取出记录交给调用方
            deletedLifeRecord.element = repo.stockLifeRecordDao.findById(lifeRecordId)
            repo.stockLifeRecordDao.deleteById(lifeRecordId)
        }
        // The record id comes from the item read before deletion, so the summary and sync still
        // target the right record.
        repo.updateStockInSummary(item.recordId, now)
        repo.syncLifeRecords(item.recordId)
    }

    /** 更新商品保质期后重新上传；商品不存在时返回 null。 */
    suspend fun resolveProduct(repo: StockRepository, productId: Long, shelfLife: Int?, remindDays: Int?): Unit? {
        val now = System.currentTimeMillis()
        // The update is issued before the lookup, so a missing productId still reaches
        // updateShelfLife before the method returns null.
        repo.productDao.updateShelfLife(shelfLife, remindDays, now, productId)
        val product = repo.productDao.findById(productId) ?: return null
        val serverId = repo.uploadProduct(product)
        // A null server id from the upload leaves the stored server id unchanged.
        if (serverId != null) {
            repo.productDao.updateServerId(product.id, now, serverId)
        }
        // Unit, as opposed to null, tells the caller that the product was found.
        return Unit
    }

    /** 盘点「计数」：无活跃草稿或草稿不在 COUNTING 状态时抛 IllegalStateException；已有条目数量 +1，否则新增一条。 */
    suspend fun countDraft(service: StocktakeService, barcode: String) {
        val draft = service.draftDao.loadFirstDraft()
            ?: throw IllegalStateException("无活跃盘点草稿，无法计数")
        if (draft.status != "COUNTING") {
            throw IllegalStateException("盘点已结束计数（status=${draft.status}），不能再累加")
        }
        val now = System.currentTimeMillis()
        val existing = service.draftDao.findItem(draft.id, barcode)
        // An existing item is incremented in the DAO. A new one starts at 1 and links a productId
        // only when the barcode is already on file.
        if (existing != null) {
            service.draftDao.incrementItemQuantity(existing.id)
        } else {
            service.draftDao.insertItem(
                StocktakeDraftItemEntity(
                    draftId = draft.id,
                    barcode = barcode,
                    productId = service.productDao.findByBarcode(barcode)?.id,
                    quantity = 1,
                    updatedAt = now
                )
            )
        }
        // The draft timestamps are touched after either branch, so any count marks the draft as
        // updated.
        service.draftDao.updateDraftTimestamps(draft.id, now)
    }
}
