/*
 * Room entity for one dated batch of a product, holding its expiry, shelf life, quantity and sync
 * state. Rows are linked to a product by productId, and deleting that product deletes its batches
 * too. The secondary constructor leaves id, serverId, storeId, syncStatus and the handled fields
 * at their defaults. So a batch built that way starts as PENDING with id 0, and Room assigns the
 * key on insert.
 */
package com.cyrorio.cyravia.data.local

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The productId index backs the foreign-key lookup done on cascade deletes. The expireDate index
 * speeds queries that filter or sort by expiry.
 */
@Entity(
    tableName = "stock_life_record",
    foreignKeys = [
        ForeignKey(
            entity = ProductEntity::class,
            parentColumns = ["id"],
            childColumns = ["productId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("productId"), Index("expireDate")]
)
/**
 * productionDate may be null but expireDate is required. shelfLifeValue is read together with
 * shelfLifeUnit, which defaults to "d". The three handled fields stay null until a row is given
 * values for them.
 */
data class StockLifeRecordEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val productId: Long,
    val barcode: String,
    val productionDate: Long?,
    val expireDate: Long,
    val shelfLifeValue: Int,
    val shelfLifeUnit: String = "d",
    val source: String,
    val quantity: Int = 1,
    val batchNo: String = "",
    val createTime: Long,
    val updateTime: Long,
    val serverId: Long? = null,
    val storeId: Long = 0,
    val syncStatus: String = "PENDING",
    val clientOpId: String = "",
    val recordId: Long? = null,
    val handledAt: Long? = null,
    val handledReason: String? = null,
    val handledNote: String? = null
)
{
    // SaveShelfLifeRecord writes a new batch under these names: openedAt is the production date, source the shelf-life
    // value, note the source, shelfCode the batch number and batchId the stock-in record.
    constructor(productId: Long, barcode: String, openedAt: Long?, expireDate: Long, source: Int, shelfLifeUnit: String,
                note: String, quantity: Int, shelfCode: String, createdAt: Long, updatedAt: Long, clientOpId: String,
                batchId: Long?) :
        this(productId = productId, barcode = barcode, productionDate = openedAt, expireDate = expireDate,
            shelfLifeValue = source, shelfLifeUnit = shelfLifeUnit, source = note, quantity = quantity, batchNo = shelfCode,
            createTime = createdAt, updateTime = updatedAt, clientOpId = clientOpId, recordId = batchId)
}
