/*
 * Queues a one-time upload of local products and shelf-life records for the current store, but
 * only while neither table holds any row with a server id. runBackfill first checks the session's
 * store id against the store id saved under a preference key. It then reads the rows that have no
 * server id from the DAOs and resolves each product's group names through its relation rows.
 * Products, stock adjustments and life records are put on OperationQueue, and the store id is
 * saved so later calls return early.
 */
package app.sync

import app.data.SessionStore
import app.database.migration.ProductDao
import app.database.migration.ProductGroupDao
import app.database.migration.StockLifeDaoImpl
import app.database.migration.*
import app.cyravia.support.shelfLifeRecordToJson
import app.cyravia.support.upsertProduct

class BackfillUploader(
    private val productRepository: ProductDao,
    private val productGroupRepository: ProductGroupDao,
    private val lifeRecordRepository: StockLifeDaoImpl,
    private val syncEnqueuer: OperationQueue,
    private val session: SessionStore,
) {
    // 每個門市只執行一次：伺服器端尚無資料時，把本機未同步的商品與效期紀錄排入同步佇列
    suspend fun runBackfill(): Boolean {
        // Without a store, or with a store id of zero or less, nothing is saved, so a later call
        // checks again.
        if (!session.hasActiveStore()) return false
        val storeId = session.currentStoreIdFlow.value
        if (storeId <= 0L) return false
        val doneKey = "backfillDoneStoreId"
        val doneStoreId = session.prefs.getLong(doneKey, 0L)
        // Only one store id is kept, so switching from store A to B and back to A runs the checks
        // for A again.
        if (doneStoreId == storeId) return false

        // If any product or life record already has a server id, the store is marked done and
        // nothing is queued.
        val hasServerProducts = productRepository.countWithServerId()
        if (hasServerProducts > 0) {
            session.prefs.edit().putLong(doneKey, storeId).apply()
            return false
        }
        val hasServerLife = lifeRecordRepository.countWithServerId()
        if (hasServerLife > 0) {
            session.prefs.edit().putLong(doneKey, storeId).apply()
            return false
        }

        val nowMs = System.currentTimeMillis()
        val products = productRepository.getProductsWithoutServerId()
        val lifeRecords = lifeRecordRepository.getLifeRecordsWithoutServerId()

        if (products.isEmpty() && lifeRecords.isEmpty()) {
            session.prefs.edit().putLong(doneKey, storeId).apply()
            return false
        }

        val productIds = products.map { it.id }
        val relations = productRepository.findRelationsByProductIds(productIds)
        val groupsByProductId = relations.groupBy { it.productId }
        // A group shared by several products is fetched only once.
        val groupIds = groupsByProductId.values.flatten().map { it.groupId }.distinct()
        val groups = productGroupRepository.findByIds(groupIds)
        val groupNameById = groups.associateBy({ it.id }, { it.name })

        products.forEach { product ->
            val opId = if (product.clientOpId.isBlank()) {
                java.util.UUID.randomUUID().toString()
            } else {
                product.clientOpId
            }
            if (product.clientOpId.isBlank()) {
                productRepository.updateTimestamps(product.id, nowMs, opId)
            }
            // Group ids that have no entry in groupNameById are dropped, and products without
            // relations send an empty list.
            val groupNames = groupsByProductId[product.id]
                ?.mapNotNull { rel -> groupNameById[rel.groupId] }
                ?: emptyList()
            val productWithOp = product.copy(clientOpId = opId)
            upsertProduct(syncEnqueuer, productWithOp, false, groupNames)

            // 系統自動產出的初始化調整使用標準類型
            if (product.stockQuantity > 0) {
                val payload = org.json.JSONObject().apply {
                    put("barcode", product.barcode)
                    put("delta", product.stockQuantity)
                    put("reason", "BACKFILL")
                    put("sourceType", "BACKFILL")
                }
                syncEnqueuer.enqueueOperation(
                    "STOCK_ADJUST",
                    payload,
                    null
                )
            }
        }

        lifeRecords.forEach { record ->
            val opId = if (record.clientOpId.isBlank()) {
                java.util.UUID.randomUUID().toString()
            } else {
                record.clientOpId
            }
            if (record.clientOpId.isBlank()) {
                lifeRecordRepository.upsertLifeRecord(record.id, nowMs, opId)
            }
            val recordWithOp = record.copy(clientOpId = opId)
            syncEnqueuer.enqueueOperation(
                "SHELF_LIFE_UPSERT",
                shelfLifeRecordToJson(recordWithOp),
                recordWithOp.clientOpId
            )
        }

        // The result is true only when at least one product or record was queued.
        session.prefs.edit().putLong(doneKey, storeId).apply()
        return true
    }
}
