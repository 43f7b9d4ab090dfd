/*
 * Records a scan-out of one barcode against a new or existing stock-out record, and deletes
 * stock-out records with optional stock return. scanOut rejects unknown or archived products, and
 * rejects empty stock unless forced or the record's line for that barcode already holds
 * over-stock. It then grows or creates the line, passes -1 to updateExpiry and the stock-adjust
 * upload, refreshes the record summary and over-stock bookkeeping, and uploads the record.
 * deleteOutRecord reads the record before deleting it so its client operation id can be queued for
 * remote deletion.
 */
package app.account2

import app.database.migration.*
import com.cyrorio.cyravia.data.local.StockOutItemEntity
import com.cyrorio.cyravia.data.local.StockOutRecordEntity
import java.util.UUID

// Scan-out of a single barcode into a stock-out record, and deletion of a stock-out record.
class ScanOutContinuation(
    private val repo: StockRepository,
) {
    suspend fun scanOut(barcode: String, opId: Long?, force: Boolean): Long? {
        val product = repo.productDao.findByBarcode(barcode) ?: return null
        if (product.archived) return null
        // Only an existing record can carry over-stock, so with a null opId this is false without
        // a lookup.
        val hasOverStock = opId != null && (run {
            repo.stockOutItemDao.findByRecordAndBarcode(opId, barcode)?.let{ it.overStockQty > 0 } ?: false
        })
        if (product.stockQuantity <= 0 && !force && !hasOverStock) return null

        val now = System.currentTimeMillis()
        val outRecordId: Long
        // Without an existing record a new one is created with a fresh client operation id.
        val clientOpId: String = if (opId == null) {
            val newClientOpId = UUID.randomUUID().toString()
            val record = StockOutRecordEntity(createdAt = now, updatedAt = now, clientOpId = newClientOpId)
            outRecordId = repo.stockOutRecordDao.insert(record)
            newClientOpId
        } else {
            outRecordId = opId
            // A missing record gives an empty id, which the upload call turns into null.
            repo.stockOutRecordDao.findById(opId)?.clientOpId ?: ""
        }

        // With stock 0 a scan adds 1 to both quantity and overStockQty, while with stock 3 only
        // quantity grows.
        val isOver = if (product.stockQuantity <= 0) 1 else 0
        val item = repo.stockOutItemDao.findByRecordAndBarcode(outRecordId, barcode)
        if (item != null) {
            repo.stockOutItemDao.update(item.copy(quantity = item.quantity + 1, updatedAt = now, overStockQty = item.overStockQty + isOver))
        } else {
            repo.stockOutItemDao.insert(StockOutItemEntity(outRecordId = outRecordId, barcode = barcode, quantity = 1, createdAt = now, updatedAt = now, overStockQty = isOver))
        }
        repo.productDao.updateExpiry(barcode, -1, now)
        repo.uploadStockAdjustSync(barcode, -1, "SCAN_OUT", clientOpId = clientOpId.ifBlank { null })
        repo.updateStockOutSummary(outRecordId, now)
        repo.recordOverStockOut(outRecordId, now)
        repo.uploadStockOutRecord(outRecordId)
        return outRecordId
    }

    suspend fun deleteOutRecord(recordId: Long, restoreStock: Boolean): String? {
        val record = repo.stockOutRecordDao.findById(recordId)
        if (restoreStock) {
            val now = System.currentTimeMillis()
            repo.stockOutItemDao.listByRecord(recordId).forEach { item ->
                // Over-stock quantities were never taken from stock, so only the rest is given back.
                val adjust = (item.quantity - item.overStockQty).coerceAtLeast(0)
                // For quantity 5 and overStockQty 2, 3 units are returned; lines that are wholly
                // over-stock are skipped.
                if (adjust == 0) return@forEach
                repo.productDao.updateExpiry(item.barcode, adjust, now)
                repo.uploadStockAdjustSync(item.barcode, adjust, "OUT_RECORD_DELETE")
            }
        }
        repo.stockOutRecordDao.deleteById(recordId)
        // Null when the record was missing or its client operation id is blank.
        return record?.clientOpId?.takeIf { it.isNotBlank() }?.let { repo.syncEnqueuer.enqueueDelete(it) }
    }
}
