/*
 * Room entity for one line of a stock-out record, holding a barcode, its quantity and
 * overStockQty, plus sync fields. The secondary constructor and the copy overload map another set
 * of parameter names onto these fields.
 */
package com.cyrorio.cyravia.data.local

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The key references ProductEntity.barcode rather than its id, which SQLite only accepts when that
 * column is unique. There is no onDelete action, so deleting a product that still has items here
 * fails while foreign keys are enforced.
 */
@Entity(
    tableName = "stock_out_item",
    foreignKeys = [ForeignKey(entity = ProductEntity::class, parentColumns = ["barcode"], childColumns = ["barcode"])],
    indices = [Index("barcode")]
)
data class StockOutItemEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val recordId: Long,
    val barcode: String,
    val quantity: Int,
    val createTime: Long,
    val updateTime: Long,
    val serverId: Long? = null,
    val storeId: Long = 0,
    val syncStatus: String = "PENDING",
    val overStockQty: Int = 0
)
{
    // The scan-out job writes an item with outRecordId/createdAt/updatedAt for recordId/createTime/updateTime.
    constructor(outRecordId: Long, barcode: String, quantity: Int, createdAt: Long, updatedAt: Long, overStockQty: Int) :
        this(recordId = outRecordId, barcode = barcode, quantity = quantity, createTime = createdAt, updateTime = updatedAt,
            overStockQty = overStockQty)

    /**
     * updatedAt has no default, so only calls that pass it pick this overload, and each of them
     * refreshes updateTime.
     */
    fun copy(quantity: Int = this.quantity, updatedAt: Long, overStockQty: Int = this.overStockQty): StockOutItemEntity =
        copy(quantity = quantity, updateTime = updatedAt, overStockQty = overStockQty)
}
