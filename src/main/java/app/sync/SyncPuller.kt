/*
 * Pulls changed rows for the active store from the server and merges them into the local Room
 * tables, counting each row as merged, skipped or deleted. pullChanges fetches one envelope, then
 * applies products, groups, group links, shelf-life records and stock documents in that order, so
 * that links and shelf-life rows can find products and groups written earlier in the same pull.
 * Local rows still marked PENDING, or still queued in the sync queue, are left alone so that
 * unpushed edits are not overwritten. The cursor and last-success time are saved only after every
 * merge step has finished, so a pull that throws midway is fetched again from the old cursor next
 * time.
 */
package app.sync

import app.auth.CyraViaApi
import app.data.SessionStore
import app.database.migration.ProductDao
import app.database.migration.ProductGroupDao
import app.database.migration.StockInItemDao
import app.database.migration.StockInRecordDao
import app.database.migration.StockLifeDaoImpl
import app.database.migration.StockOutDao
import app.database.migration.StockOutRecordDao
import app.database.migration.SyncQueueDao
import app.database.migration.*
import app.util.parseDateTimeToEpochMillis
import app.util.parseDateToEpochMillis
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.cyrorio.cyravia.data.local.ProductEntity
import com.cyrorio.cyravia.data.local.ProductGroupCrossRef
import com.cyrorio.cyravia.data.local.ProductGroupEntity
import com.cyrorio.cyravia.data.local.StockInItemEntity
import com.cyrorio.cyravia.data.local.StockInRecordEntity
import com.cyrorio.cyravia.data.local.StockLifeRecordEntity
import com.cyrorio.cyravia.data.local.StockOutItemEntity
import com.cyrorio.cyravia.data.local.StockOutRecordEntity
import com.cyrorio.cyravia.data.remote.dto.SyncDocumentRow
import com.cyrorio.cyravia.data.remote.dto.SyncGroupRelationRow
import com.cyrorio.cyravia.data.remote.dto.SyncGroupRow
import com.cyrorio.cyravia.data.remote.dto.SyncProductRow
import com.cyrorio.cyravia.data.remote.dto.SyncShelfLifeRow
import java.io.IOException
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import kotlinx.coroutines.sync.Mutex

/**
 * Reads the session and cursor store for the active store and sync window, the sync queue to find
 * local operations not yet pushed, and the DAOs as merge targets.
 */
class SyncPuller(
    private val api: CyraViaApi,
    private val session: SessionStore,
    private val cursorStore: SyncCursorStore,
    private val productDao: ProductDao,
    private val productGroupDao: ProductGroupDao,
    private val shelfLifeDao: StockLifeDaoImpl,
    private val syncQueueDao: SyncQueueDao,
    private val stockInRecordDao: StockInRecordDao,
    private val stockInItemDao: StockInItemDao,
    private val stockOutRecordDao: StockOutRecordDao,
    private val stockOutItemDao: StockOutDao,
    private val gson: Gson,
    private val activity: RunTracker,
) {
    val mutex = Mutex()

    /**
     * Returns a PullSummary of merged, skipped and deleted counts plus a fixed final code for each
     * exit path. Only IOException and HttpException from the network call are caught; parsing or
     * database errors propagate to the caller.
     */
    suspend fun pullChanges(now: Long): PullSummary {
        // No active store, or a store id of zero or below, ends the pull before any network call.
        if (!session.hasActiveStore()) return PullSummary(0, 0, 0, 0x1F)
        val storeId = session.currentStoreIdFlow.value
        if (storeId <= 0L) return PullSummary(0, 0, 0, 0x1F)

        // A full pull (no cursor) is forced at most once a day per store.
        val forceFull = now - cursorStore.getLastFullSyncAt(storeId) >= 86400000L
        // A null cursor asks the server for everything. For example, if the last full pull was
        // 90,000,000 ms ago, that exceeds 86,400,000, so the stored cursor is ignored.
        val cursor = if (forceFull) null else cursorStore.getCursor(storeId)

        val response = try {
            val envelope = api.pullSync(cursor)
            // These returns leave the whole function from inside the try expression. Code 4000
            // ends with a different final code than other non-zero codes or a missing body, and
            // none of these paths touch the cursor.
            if (envelope.code == 4000) return PullSummary(0, 0, 0, 0x0F)
            if (envelope.code != 0 || envelope.data == null) return PullSummary(0, 0, 0, 0x1F)
            envelope.data
        } catch (e: IOException) {
            return PullSummary(0, 0, 0, 0x17)
        } catch (e: retrofit2.HttpException) {
            return PullSummary(0, 0, 0, 0x17)
        }

        var merged = 0
        var skipped = 0
        var deleted = 0

        // Products go first so that the group links and shelf-life rows below can look them up by
        // server id or barcode.
        response.products
            .map { gson.fromJson(it, SyncProductRow::class.java) }
            .forEach {
                when (upsertProduct(it, storeId, now)) {
                    MergeOutcome.MERGED -> merged++
                    MergeOutcome.SKIPPED -> skipped++
                    MergeOutcome.DELETED -> deleted++
                }
            }

        // Maps server group id to local group id, but only for live groups in this response. Links
        // that point at groups outside this map are resolved from local groups when linking.
        val groupMap = linkedMapOf<Long, Long>()
        response.groups
            .map { gson.fromJson(it, SyncGroupRow::class.java) }
            .forEach {
                val groupId = upsertGroup(it, storeId)
                if (groupId != null) groupMap[it.serverId] = groupId
                // Counted from the server row alone, so a deleted group with no local match still
                // adds to deleted.
                if (it.deletedAt == null) merged++ else deleted++
            }

        // Each relation row is parsed here but applied per product in linkProductGroups, after all
        // groups in this response are stored.
        val relationLines = response.groupRelations
            .map { gson.fromJson(it, SyncGroupRelationRow::class.java) }
        // Adds the number of links written, not the number of relation rows received.
        merged += linkProductGroups(relationLines, groupMap, now)

        // Server ids of shelf-life records whose local deletion is still waiting to be pushed.
        val pendingShelfLifeDeletes = syncQueueDao.getPendingByOp("SHELF_LIFE_DELETE")
            .mapNotNull { entity ->
                runCatching {
                    // Entries whose payload fails to parse, or has no id field, become null and
                    // are dropped by mapNotNull instead of aborting the pull.
                    gson.fromJson(entity.payloadJson, JsonObject::class.java)?.get("id")?.asLong
                }.getOrNull()
            }
            .toSet()

        response.shelfLifeRecords
            .map { gson.fromJson(it, SyncShelfLifeRow::class.java) }
            .forEach {
                // A live server row for a record the user has deleted locally would otherwise be
                // inserted again by upsertShelfLife, because the local row no longer exists;
                // skipping it keeps the queued delete in effect until it is pushed.
                if (it.deletedAt == null && it.serverId in pendingShelfLifeDeletes) {
                    skipped++
                    return@forEach
                }
                when (upsertShelfLife(it, storeId, now)) {
                    MergeOutcome.MERGED -> merged++
                    MergeOutcome.SKIPPED -> skipped++
                    MergeOutcome.DELETED -> deleted++
                }
            }

        // Documents go last; they are matched by clientOpId rather than server id.
        val documentMerge = applyDocuments(
            documents = response.documents.map { gson.fromJson(it, SyncDocumentRow::class.java) },
            storeId = storeId,
            now = now,
        )
        merged += documentMerge.merged
        skipped += documentMerge.skipped
        deleted += documentMerge.deleted

        // The server's own clock becomes the next cursor, so the next incremental pull does not
        // depend on the device clock.
        cursorStore.saveCursor(storeId, response.serverNow)
        // Only a successful full pull resets the daily timer; an incremental pull leaves it as it
        // was.
        if (forceFull) cursorStore.setLastFullSyncAt(storeId, now)
        session.updateLastSyncSuccessAt(now)
        return PullSummary(merged, skipped, deleted, 0x18)
    }

    /**
     * Applies stock-in and stock-out documents and returns the three counts for pullChanges to add
     * to its totals.
     */
    private suspend fun applyDocuments(
        documents: List<SyncDocumentRow>,
        storeId: Long,
        now: Long,
    ): DocumentMergeCount {
        if (documents.isEmpty()) return DocumentMergeCount(0, 0, 0)
        // Queued upserts and deletes are both collected, keyed by clientOpId, because either one
        // means the local copy is newer than the server copy.
        val pendingDocumentIds = (syncQueueDao.getPendingByOp("DOCUMENT_UPSERT") +
            syncQueueDao.getPendingByOp("DOCUMENT_DELETE")).map { it.clientOpId }.toSet()

        var merged = 0
        var skipped = 0
        var deleted = 0
        documents.forEach { document ->
            if (document.clientOpId.isBlank()) return@forEach
            // Documents with a blank clientOpId are dropped just before this without being
            // counted, since they cannot be matched to a local record.
            if (document.clientOpId in pendingDocumentIds) {
                skipped++
                return@forEach
            }
            // A server deletion counts as deleted only if a local record existed; if there was
            // none, it counts as skipped.
            if (document.deletedAt != null) {
                when (removeDocument(document)) {
                    MergeOutcome.MERGED -> Unit
                    MergeOutcome.SKIPPED -> skipped++
                    MergeOutcome.DELETED -> deleted++
                }
                return@forEach
            }
            // Only the exact type "OUT" is treated as stock-out; any other value, including null
            // or unknown types, is written as a stock-in document.
            when (document.type) {
                "OUT" -> merged += upsertStockOut(document, storeId, now, pendingDocumentIds)
                else -> merged += upsertStockIn(document, storeId, now, pendingDocumentIds)
            }
        }
        return DocumentMergeCount(merged, skipped, deleted)
    }

    /**
     * Creates or updates one stock-in record and replaces its items. Returns 1 when something was
     * written and 0 otherwise.
     */
    private suspend fun upsertStockIn(
        document: SyncDocumentRow,
        storeId: Long,
        now: Long,
        pendingDocumentIds: Set<String>,
    ): Int {
        val existing = stockInRecordDao.findByClientOpId(document.clientOpId)
        if (existing != null && document.clientOpId in pendingDocumentIds) return 0
        // A new document with no lines is not created. An existing record with no lines still goes
        // through, so its items are cleared and its totals become zero.
        if (existing == null && document.lines.isEmpty()) return 0

        // Server createdAt wins, then the record's existing createTime, then now. This way an
        // unparseable timestamp does not reset the creation time of a known record.
        val createTime = parseDateTimeToEpochMillis(document.createdAt) ?: existing?.createTime ?: now
        val updateTime = parseDateTimeToEpochMillis(document.updatedAt) ?: now

        // The insert returns the new row id, so both branches give the id that the items are
        // attached to.
        val recordId = if (existing == null) {
            stockInRecordDao.insertRecord(
                StockInRecordEntity(
                    createTime = createTime,
                    updateTime = updateTime,
                    serverId = document.serverId,
                    storeId = storeId,
                    syncStatus = "SYNCED",
                    clientOpId = document.clientOpId,
                )
            )
        } else {
            stockInRecordDao.updateRecord(
                id = existing.id,
                createTime = createTime,
                updateTime = updateTime,
                serverId = document.serverId,
                storeId = storeId,
            )
            existing.id
        }

        // Items are replaced as a set and the totals recomputed in insertStockInItems.
        insertStockInItems(recordId, document, storeId, createTime, updateTime)
        return 1
    }

    /**
     * The same flow as upsertStockIn for stock-out records, with the remark also copied in both
     * branches.
     */
    private suspend fun upsertStockOut(
        document: SyncDocumentRow,
        storeId: Long,
        now: Long,
        pendingDocumentIds: Set<String>,
    ): Int {
        val existing = stockOutRecordDao.findByClientOpId(document.clientOpId)
        if (existing != null && document.clientOpId in pendingDocumentIds) return 0
        if (existing == null && document.lines.isEmpty()) return 0

        val createTime = parseDateTimeToEpochMillis(document.createdAt) ?: existing?.createTime ?: now
        val updateTime = parseDateTimeToEpochMillis(document.updatedAt) ?: now

        val recordId = if (existing == null) {
            stockOutRecordDao.insertRecord(
                StockOutRecordEntity(
                    createTime = createTime,
                    updateTime = updateTime,
                    serverId = document.serverId,
                    storeId = storeId,
                    syncStatus = "SYNCED",
                    clientOpId = document.clientOpId,
                    remark = document.remark,
                )
            )
        } else {
            stockOutRecordDao.updateRecord(
                id = existing.id,
                createTime = createTime,
                updateTime = updateTime,
                serverId = document.serverId,
                storeId = storeId,
                remark = document.remark,
            )
            existing.id
        }

        // Items are deleted and inserted again, not merged, so lines removed on the server
        // disappear locally.
        stockOutItemDao.deleteByRecordId(recordId)
        document.lines.forEach { line ->
            stockOutItemDao.insertItem(
                StockOutItemEntity(
                    recordId = recordId,
                    barcode = line.barcode,
                    quantity = line.quantity,
                    createTime = createTime,
                    updateTime = updateTime,
                    storeId = storeId,
                    syncStatus = "SYNCED",
                    serverId = line.serverId,
                )
            )
        }
        // Totals come from the received lines. For example, quantities 2 and 3 give detailCount 2
        // and totalQuantity 5.
        stockOutRecordDao.updateTotals(
            id = recordId,
            detailCount = document.lines.size,
            totalQuantity = document.lines.sumOf { it.quantity },
            updateTime = updateTime,
        )
        return 1
    }

    /**
     * Routes on type the same way as applyDocuments, so a non-"OUT" deletion looks in the stock-in
     * table. No local match returns SKIPPED.
     */
    private suspend fun removeDocument(document: SyncDocumentRow): MergeOutcome {
        return if (document.type == "OUT") {
            val existing = stockOutRecordDao.findByClientOpId(document.clientOpId)
                ?: return MergeOutcome.SKIPPED
            stockOutRecordDao.deleteById(existing.id)
            MergeOutcome.DELETED
        } else {
            val existing = stockInRecordDao.findByClientOpId(document.clientOpId)
                ?: return MergeOutcome.SKIPPED
            stockInRecordDao.deleteById(existing.id)
            MergeOutcome.DELETED
        }
    }

    /**
     * Replaces all items of one stock-in record with the document lines, each marked SYNCED, then
     * rewrites the record's totals from those lines.
     */
    private suspend fun insertStockInItems(
        recordId: Long,
        document: SyncDocumentRow,
        storeId: Long,
        createTime: Long,
        updateTime: Long,
    ) {
        // Clearing first lets the loop below insert every line without checking for duplicates.
        stockInItemDao.deleteByRecordId(recordId)
        document.lines.forEach { line ->
            stockInItemDao.insertItem(
                StockInItemEntity(
                    recordId = recordId,
                    barcode = line.barcode,
                    quantity = line.quantity,
                    createTime = createTime,
                    updateTime = updateTime,
                    storeId = storeId,
                    syncStatus = "SYNCED",
                    serverId = line.serverId,
                )
            )
        }
        stockInRecordDao.updateTotals(
            id = recordId,
            detailCount = document.lines.size,
            totalQuantity = document.lines.sumOf { it.quantity },
            updateTime = updateTime,
        )
    }

    /**
     * Returns the local group id for a live row, or null for a deleted row, so deleted groups
     * never enter the groupMap.
     */
    private suspend fun upsertGroup(row: SyncGroupRow, storeId: Long): Long? {
        // The fallback by name lets a group created locally with the same name take on the server
        // id instead of being duplicated.
        val local = productGroupDao.findByServerId(row.serverId) ?: productGroupDao.findByName(row.name)
        // The sync status is cleared before the row is deleted. A deletion with no local match
        // does nothing.
        if (row.deletedAt != null) {
            local?.let {
                productGroupDao.clearSyncStatus(it.id)
                productGroupDao.deleteById(it.id)
            }
            return null
        }
        // The upsert result is used directly as the new group's local id.
        return if (local == null) {
            productGroupDao.upsert(
                ProductGroupEntity(
                    name = row.name,
                    sortOrder = row.sortOrder,
                    serverId = row.serverId,
                    storeId = storeId,
                    syncStatus = "SYNCED",
                )
            )
        } else {
            productGroupDao.updateGroup(
                id = local.id,
                name = row.name,
                sortOrder = row.sortOrder,
                serverId = row.serverId,
                storeId = storeId,
            )
            local.id
        }
    }

    /**
     * Rewrites each product's group links from the relation rows that mention it. Products with no
     * relation rows in this pull keep their links untouched.
     */
    private suspend fun linkProductGroups(
        rows: List<SyncGroupRelationRow>,
        groupMap: Map<Long, Long>,
        now: Long,
    ): Int {
        if (rows.isEmpty()) return 0
        // Grouping by product lets each product's links be replaced in one pass, using all of its
        // rows at once.
        val rowsByProduct = rows.groupBy { it.productId }
        var merged = 0
        rowsByProduct.forEach { (productServerId, relations) ->
            val product = productDao.findByServerId(productServerId) ?: return@forEach
            // Deleted relations are simply left out. Example: rows to group 7 (live, mapped to
            // local 3) twice and to group 9 (deleted) give one link to 3. Group ids found neither
            // in the map nor locally are dropped.
            val localGroupIds = relations.filter { it.deletedAt == null }
                .mapNotNull { relation ->
                    groupMap[relation.groupId] ?: productGroupDao.findByServerId(relation.groupId)?.id
                }
                .distinct()
            // All of the product's links are removed first, so if every relation is deleted, the
            // product ends with no groups.
            productDao.deleteGroupCrossRefs(product.id)
            productDao.insertGroupCrossRefs(
                localGroupIds.map { localGroupId ->
                    ProductGroupCrossRef(product.id, localGroupId, now, "SYNCED")
                }
            )
            // Counts only the links written, so a product whose relations were all deleted adds
            // nothing.
            merged += localGroupIds.size
        }
        return merged
    }

    /**
     * Inserts, updates or deletes one product and reports which happened.
     */
    private suspend fun upsertProduct(
        row: SyncProductRow,
        storeId: Long,
        now: Long,
    ): MergeOutcome {
        // Matching by barcode when there is no server-id match lets a product created locally
        // adopt the server row instead of being duplicated.
        val local = productDao.findByServerId(row.serverId) ?: productDao.findByBarcode(row.barcode)
        // A local product with unpushed edits wins over the server, even when the server marks it
        // deleted.
        if (local != null && local.syncStatus == "PENDING") return MergeOutcome.SKIPPED
        val updateTime = parseDateTimeToEpochMillis(row.updatedAt) ?: now
        // Group links are removed before the product itself.
        if (row.deletedAt != null) {
            if (local == null) return MergeOutcome.SKIPPED
            productDao.deleteGroupCrossRefs(local.id)
            productDao.deleteById(local.id)
            return MergeOutcome.DELETED
        }

        // A new product takes the server's updatedAt (or now) as both its create and update time.
        if (local == null) {
            productDao.insertProduct(
                ProductEntity(
                    barcode = row.barcode,
                    name = row.name,
                    remarkName = row.remarkName,
                    memo = row.memo,
                    shelfLifeValue = row.shelfLifeValue,
                    shelfLifeUnit = row.shelfLifeUnit,
                    imageUrl = row.imageUrl,
                    spec = row.spec,
                    unit = row.unit,
                    manufacturer = row.manufacturer,
                    retailPriceJiao = row.retailPriceJiao,
                    costPriceJiao = row.costPriceJiao,
                    lowStockThreshold = row.lowStockThreshold,
                    nearExpiryDays = row.nearExpiryDays,
                    archived = row.archived,
                    stockQuantity = row.stockQuantity,
                    createTime = updateTime,
                    updateTime = updateTime,
                    serverId = row.serverId,
                    storeId = storeId,
                    syncStatus = "SYNCED",
                )
            )
            return MergeOutcome.MERGED
        }

        // The existing row is updated from the server row using the local id; storeId and
        // updateTime come from this pull.
        productDao.updateProduct(local.id, row, updateTime, storeId)
        return MergeOutcome.MERGED
    }

    /**
     * Merges one shelf-life row. Unlike products, rows are matched only by server id.
     */
    private suspend fun upsertShelfLife(
        row: SyncShelfLifeRow,
        storeId: Long,
        now: Long,
    ): MergeOutcome {
        // No fallback by barcode, so a record created locally is only matched once it has a server
        // id.
        val local = shelfLifeDao.findByServerId(row.serverId)
        // A pending local row with no server id is overwritten with server values and counted as
        // merged. When it has a server id, the server row is skipped. A row without an expire date
        // is also skipped.
        if (local != null && local.syncStatus == "PENDING") {
            if (local.serverId != null) return MergeOutcome.SKIPPED
            val productionEpoch = row.productionDate?.let(::parseDateToEpochMillis)
            val expireDate = row.expireDate ?: return MergeOutcome.SKIPPED
            shelfLifeDao.updateRecord(
                local.id,
                productionEpoch,
                parseDateToEpochMillis(expireDate),
                row.shelfLifeValue,
                row.shelfLifeUnit,
                row.source.lowercase(),
                row.quantity.coerceAtLeast(1),
                row.batchNo,
                row.handledAt?.let(::parseDateTimeToEpochMillis),
                row.handledReason,
                row.handledNote,
                row.serverId,
                storeId,
                parseDateTimeToEpochMillis(row.updatedAt) ?: now,
            )
            return MergeOutcome.MERGED
        }

        // Deletion is checked only after the pending branch, so a pending local row is never
        // deleted here.
        if (row.deletedAt != null) {
            if (local == null) return MergeOutcome.SKIPPED
            shelfLifeDao.deleteById(local.id)
            return MergeOutcome.DELETED
        }
        // A row with no expire date is skipped, both for insert and update. Quantity is raised to
        // at least 1, so 0 or a negative value is stored as 1.
        val expireEpoch = row.expireDate?.let(::parseDateToEpochMillis) ?: return MergeOutcome.SKIPPED
        if (local == null) {
            // If the barcode has no local product, the record is stored with productId 0.
            val productId = findProductId(row.barcode)
            shelfLifeDao.insertRecord(
                StockLifeRecordEntity(
                    productId = productId,
                    barcode = row.barcode,
                    productionDate = row.productionDate?.let(::parseDateToEpochMillis),
                    expireDate = expireEpoch,
                    shelfLifeValue = row.shelfLifeValue,
                    shelfLifeUnit = row.shelfLifeUnit,
                    source = row.source.lowercase(),
                    quantity = row.quantity.coerceAtLeast(1),
                    batchNo = row.batchNo,
                    createTime = parseDateTimeToEpochMillis(row.updatedAt) ?: now,
                    updateTime = parseDateTimeToEpochMillis(row.updatedAt) ?: now,
                    serverId = row.serverId,
                    storeId = storeId,
                    syncStatus = "SYNCED",
                    handledAt = row.handledAt?.let(::parseDateTimeToEpochMillis),
                    handledReason = row.handledReason,
                    handledNote = row.handledNote,
                )
            )
            return MergeOutcome.MERGED
        }
        shelfLifeDao.updateRecord(
            local.id,
            row.productionDate?.let(::parseDateToEpochMillis),
            expireEpoch,
            row.shelfLifeValue,
            row.shelfLifeUnit,
            row.source.lowercase(),
            row.quantity.coerceAtLeast(1),
            row.batchNo,
            row.handledAt?.let(::parseDateTimeToEpochMillis),
            row.handledReason,
            row.handledNote,
            row.serverId,
            storeId,
            parseDateTimeToEpochMillis(row.updatedAt) ?: now,
        )
        return MergeOutcome.MERGED
    }

    /**
     * Looks up the local product by barcode and returns its id, or 0 when none exists.
     */
    private suspend fun findProductId(barcode: String): Long {
        return productDao.findByBarcode(barcode)?.id ?: 0L
    }

    companion object {
        /**
         * Parses a seconds-precision local timestamp with a 'T' separator and an optional fraction
         * of 1 to 9 digits after a decimal point. For example, ".5" is read as 500,000,000
         * nanoseconds.
         */
        @JvmField val timestampFormat: DateTimeFormatter = DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd'T'HH:mm:ss")
            .optionalStart()
            .appendFraction(ChronoField.NANO_OF_SECOND, 1, 9, true)
            .optionalEnd()
            .toFormatter()
    }
}
