/*
 * Pushes locally queued sync operations to the server in one batch and writes each outcome back to
 * the queue and the business tables. runSync checks sign-in and an active store, runs the backfill
 * uploader, loads up to 200 due queue rows, sends them, then for each row marks it done,
 * reschedules it with exponential backoff, or marks it failed along with its product, shelf-life
 * or stock document row. Successful results copy the server id into local rows, may overwrite a
 * product's grouped stock quantity, and may enqueue a follow-up SHELF_LIFE_UPDATE when the local
 * quantity changed after the push. The time of the run is saved in session prefs whenever at least
 * one row succeeds.
 */
package app.sync

import app.account2.AuthRepository
import app.account2.AuthResult
import app.auth.CyraViaApi
import app.data.SessionStore
import app.database.migration.ProductDao
import app.database.migration.StockInRecordDao
import app.database.migration.StockLifeDaoImpl
import app.database.migration.*
import app.database.migration.StockOutRecordDao
import app.database.migration.SyncQueueDao
import app.cyravia.support.formatDate
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.cyrorio.cyravia.data.local.SyncQueueEntity
import com.cyrorio.cyravia.data.remote.dto.SyncPushItem
import com.cyrorio.cyravia.data.remote.dto.SyncPushRequest
import com.cyrorio.cyravia.data.remote.dto.SyncPushResult
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.util.UUID

/**
 * 同步引擎：本地待同步队列（sync_queue）→ 批量推送 → 回写结果。
 */
class SyncManager(
    private val api: CyraViaApi,
    private val database: SyncQueueDao,
    private val productRepository: ProductDao,
    private val shelfLifeRepository: StockLifeDaoImpl,
    private val documentRepository: StockInRecordDao,
    private val outDocumentRepository: StockOutRecordDao,
    private val session: SessionStore,
    gson: Gson,
    private val authRepository: AuthRepository,
    private val repushBackfill: BackfillUploader,
    private val activity: RunTracker
) {

    /** 执行一次同步；返回本次的结果摘要。 */
    suspend fun runSync(now: Long): PushSummary {
        // 令牌校验失败 or activeStoreId 缺失：跳过本次同步
        if (authRepository.ensureSignedIn() != AuthResult.OK) {
            // Sign-in failure, a missing store and an empty queue all return zero counts with the
            // same last value, so callers cannot tell these three exits apart.
            return PushSummary(0, 0, 0, 0, 0x7F)
        }
        val hasActiveStore = session.hasActiveStore()
        if (!hasActiveStore) {
            return PushSummary(0, 0, 0, 0, 0x7F)
        }

        // 上传前补传缺失数据
        repushBackfill.runBackfill()

        // Only rows due at now are loaded, at most MAX_BATCH (200) per run; the rest wait for a
        // later run.
        val blocked = database.getDue(now, MAX_BATCH)
        if (blocked.isEmpty()) return PushSummary(0, 0, 0, 0, 0x7F)

        // Each stored payload string is parsed back into a JSON object so it is sent as nested
        // JSON rather than as a quoted string.
        val pushItems = blocked.map { item ->
            SyncPushItem(
                clientOpId = item.clientOpId,
                op = item.op,
                payload = JsonParser.parseString(item.payloadJson).asJsonObject
            )
        }
        // On a network or HTTP error no row is touched, so the whole batch stays due and is sent
        // again on the next run.
        val response = try {
            api.pushSync(SyncPushRequest(pushItems))
        } catch (e: IOException) {
            return PushSummary(blocked.size, 0, 0, 0, 0x6E)
        } catch (e: HttpException) {
            return PushSummary(blocked.size, 0, 0, 0, 0x6E)
        }
        // CODE_UNAUTHORIZED is compared with the body's code field, not the HTTP status; the batch
        // is left as is.
        if (response.code == CODE_UNAUTHORIZED) {
            return PushSummary(blocked.size, 0, 0, 0, 0x7E)
        }
        // Any other non-zero code, or a missing result list, also leaves every row unchanged.
        if (response.code != 0 || response.data == null) {
            return PushSummary(blocked.size, 0, 0, 0, 0x5E)
        }
        // If the server repeats a clientOpId, associateBy keeps the last result for it.
        val resultsById = response.data.associateBy { it.clientOpId }
        // Built before any row is applied so applyResult can skip stock overwrites for barcodes
        // that still have later local adjustments queued.
        val barcodeStockQuantity = collectBarcodes(blocked)

        var succeeded = 0
        var retried = 0
        var failed = 0

        for (item in blocked) {
            val result = resultsById[item.clientOpId]
            when {
                // A row the server did not answer is retried with backoff rather than failed.
                result == null -> {
                    database.scheduleRetry(item.clientOpId, computeBackoff(item.retryCount, now))
                    retried++
                }
                result.success -> {
                    database.markDone(item.clientOpId)
                    applyResult(item, result, barcodeStockQuantity, now)
                    succeeded++
                }
                // Error code 1004 is treated as temporary and retried; every other error is final.
                result.errorCode == 1004 -> {
                    database.scheduleRetry(item.clientOpId, computeBackoff(item.retryCount, now))
                    retried++
                }
                else -> {
                    // Final failures use the wall clock for the business row's timestamp, not the
                    // now passed in.
                    database.markFailed(item.clientOpId)
                    when (item.op) {
                        "PRODUCT_UPSERT" -> {
                            productRepository.updateSyncStatus(item.clientOpId, "FAILED", System.currentTimeMillis(), null)
                        }
                        "SHELF_LIFE_UPSERT", "SHELF_LIFE_UPDATE" -> {
                            shelfLifeRepository.updateSyncStatus(item.clientOpId, "FAILED", System.currentTimeMillis(), null)
                        }
                        "DOCUMENT_UPSERT" -> {
                            // Documents are routed by the payload's type field: only "OUT" goes to
                            // the stock-out table; any other value, including a missing or
                            // unreadable one, goes to the stock-in table.
                            val type = readJsonField(item.payloadJson, "type")
                            if (type == "OUT") {
                                outDocumentRepository.markFailedByClientOpId(item.clientOpId)
                            } else {
                                documentRepository.markFailedByClientOpId(item.clientOpId)
                            }
                        }
                    }
                    failed++
                }
            }
        }

        // The last-success time moves only when at least one row succeeded in this run.
        if (succeeded > 0) {
            session.prefs.edit().putLong(KEY_LAST_SUCCESS, now).apply()
        }

        return PushSummary(blocked.size, succeeded, retried, failed, 0x70)
    }

    /**
     * Returns null for unparseable JSON, a non-object root, a missing field, or a field that is an
     * object, array or JSON null; numbers come back as their string form.
     */
    private fun readJsonField(json: String, field: String): String? {
        return try {
            JsonParser.parseString(json).asJsonObject.get(field)?.takeIf { it.isJsonPrimitive }?.asString
        } catch (e: Exception) { null }
    }

    /** 同步成功后把服务端 id 回写到本地业务表，并处理库存微调。 */
    private suspend fun applyResult(
        item: SyncQueueEntity,
        result: SyncPushResult,
        barcodeStockQuantity: Set<String>,
        now: Long
    ) {
        when (item.op) {
            "PRODUCT_UPSERT" -> {
                productRepository.updateSyncStatus(item.clientOpId, "SYNCED", now, result.serverId)
                val barcode = readJsonField(item.payloadJson, "barcode")
                val stockQuantity = result.stockQuantity
                // The server's stock count is written only when it came back, the payload had a
                // barcode, and no later STOCK_ADJUST for that barcode is still pending, so a
                // queued local change is not overwritten before it is pushed.
                if (stockQuantity != null && barcode != null && barcode !in barcodeStockQuantity) {
                    productRepository.updateGroupSync(barcode, stockQuantity, now)
                }
            }
            "SHELF_LIFE_UPSERT", "SHELF_LIFE_UPDATE" -> {
                shelfLifeRepository.updateSyncStatus(item.clientOpId, "SYNCED", now, result.serverId)
                // Only SHELF_LIFE_UPSERT triggers the check, so the correction row it enqueues
                // cannot enqueue another.
                if (item.op == "SHELF_LIFE_UPSERT") {
                    enqueueShelfLifeFix(item, result, now)
                }
            }
            "DOCUMENT_UPSERT" -> {
                val type = readJsonField(item.payloadJson, "type")
                if (type == "OUT") {
                    outDocumentRepository.markSyncedByClientOpId(item.clientOpId, result.serverId, now)
                } else {
                    documentRepository.markSyncedByClientOpId(item.clientOpId, result.serverId, now)
                }
            }
            "DOCUMENT_DELETE" -> {
            }
        }
    }

    /** 本地数量与上报数量不一致时补发一条 SHELF_LIFE_UPDATE。 */
    private suspend fun enqueueShelfLifeFix(
        item: SyncQueueEntity,
        result: SyncPushResult,
        now: Long
    ) {
        val serverId = result.serverId ?: return
        val local = shelfLifeRepository.getByClientOpId(item.clientOpId) ?: return
        // The pushed quantity defaults to 1 when absent or not an integer; for example a push of 3
        // with a local row now at 5 enqueues an update carrying 5, while a local 3 returns here.
        val localQty = readJsonField(item.payloadJson, "quantity")?.toIntOrNull() ?: 1
        val corrected = local.quantity
        if (corrected == localQty) return

        // A fresh clientOpId keys both the new queue row and the payload, and is stored on the
        // local record below so that the update's result finds that record.
        val clientOpId = UUID.randomUUID().toString()
        val payload = JSONObject().apply {
            put("id", serverId)
            local.productionDate?.let { put("productionDate", formatDate(it)) }
            put("expireDate", formatDate(local.expireDate))
            put("shelfLifeValue", local.shelfLifeValue)
            put("shelfLifeUnit", local.shelfLifeUnit)
            put("quantity", local.quantity)
            put("clientOpId", clientOpId)
        }
        database.insert(
            SyncQueueEntity(
                clientOpId = clientOpId,
                op = "SHELF_LIFE_UPDATE",
                payloadJson = payload.toString(),
                createdAt = now
            )
        )
        shelfLifeRepository.upsertLifeRecord(local.id, now, clientOpId)
    }

    // 同步工具方法 =========================================================

    /** 收集本批次各条目之后仍待同步的 STOCK_ADJUST 中的 barcode。 */
    private suspend fun collectBarcodes(entities: List<SyncQueueEntity>): Set<String> {
        // A set keeps each barcode once however many batch rows report it.
        val barcodes = LinkedHashSet<String>()
        for (entity in entities) {
            // One query per batch row, each looking for pending adjustments queued after that
            // row's id.
            val payloads = productRepository.getPendingStockAdjustPayloadsAfter(entity.id)
            for (payload in payloads) {
                val barcode = readJsonField(payload, "barcode")
                if (barcode != null) {
                    barcodes.add(barcode)
                }
            }
        }
        return barcodes
    }

    suspend fun hasDuePending(now: Long): Boolean = database.countDue(now) > 0

    private fun computeBackoff(retryCount: Int, now: Long): Long {
        val effectiveRetry = minOf(retryCount, MAX_BACKOFF_RETRY)
        // The delay doubles from 30 s per retry: 0 gives 30 s and 3 gives 240 s, while 6 would
        // give 1,920,000 ms and is capped at 30 minutes; capping the count at 10 keeps the shift
        // small.
        val delay = minOf(MAX_BACKOFF_MS, BASE_BACKOFF_MS shl effectiveRetry)
        return now + delay
    }

    companion object {
        /**
         * Public so other code can read the same prefs key written after a successful run.
         */
        const val KEY_LAST_SUCCESS = "lastSyncSuccessAt"

        private const val MAX_BATCH = 200
        private const val MAX_BACKOFF_RETRY = 10
        private const val BASE_BACKOFF_MS = 30_000L
        private const val MAX_BACKOFF_MS = 30L * 60L * 1000L

        private const val CODE_UNAUTHORIZED = 4000
    }
}
