/*
 * Builds one stock-life record, upserts it through the repository's DAO, then queues a
 * SHELF_LIFE_UPSERT sync operation for it and returns the upsert's id. Each call makes a new
 * random client operation id, so calling the same instance twice writes and queues two separate
 * operations rather than reusing one.
 */
package app.account2

import app.database.migration.startOfDay
import app.inventory.DateFormats
import app.inventory.ShelfLifeUnit
import app.cyravia.support.shelfLifeRecordToJson
import com.cyrorio.cyravia.data.local.StockLifeRecordEntity
import java.util.UUID

/**
 * 保存一条保质期记录，并加入同步队列。
 */
internal class SaveShelfLifeRecord(
    private val productId: Long,
    private val barcode: String,
    private val openedAt: Long?,
    private val expireAt: Long,
    private val source: Int,
    private val product: ShelfLifeUnit,
    private val note: String,
    private val quantity: Int,
    private val shelfCode: String,
    private val batchId: Long? = null,
    private val repo: StockRepository,
) : suspend () -> Long {
    // LifeRecordAllocationJob's names for the same values, in the same order: the mode is the shelf-life value, the
    // product name the source, the batch number the shelf code and the reference the stock-in record.
    constructor(sessionId: Long, barcode: String, normalizedOutDate: Long?, normalizedNewDate: Long, savedMode: Int,
                savedUnit: ShelfLifeUnit, productName: String, totalQty: Int, newBatchNo: String, refId: Long, repository: StockRepository) :
        this(sessionId, barcode, normalizedOutDate, normalizedNewDate, savedMode, savedUnit, productName, totalQty, newBatchNo, batchId = refId, repo = repository)

    override suspend fun invoke(): Long {
        val now = System.currentTimeMillis()
        val openedDay = openedAt?.startOfDay()
        val expireDay = expireAt.startOfDay()
        val shelfCodeValue = DateFormats.normalize(shelfCode)
            .ifEmpty { DateFormats.format(2, now) }   // 未输入时取当前时间格式化后的值

        val entity = StockLifeRecordEntity(
            productId = productId,
            barcode = barcode,
            openedAt = openedDay,
            expireDate = expireDay,
            source = source,
            shelfLifeUnit = product.unitName,
            note = note,
            quantity = if (quantity < 1) 1 else quantity,
            shelfCode = shelfCodeValue,
            createdAt = now,
            updatedAt = now,
            clientOpId = UUID.randomUUID().toString(),
            batchId = batchId,
        )

        // The row is written before the sync job is queued, so if the upsert throws, nothing is
        // queued.
        val id = repo.stockLifeRecordDao.upsert(entity)
        // The payload is built from the same entity object that was just upserted.
        repo.syncEnqueuer.enqueue(
            "SHELF_LIFE_UPSERT",
            shelfLifeRecordToJson(entity),
            entity.clientOpId,
        )
        return id
    }
}
