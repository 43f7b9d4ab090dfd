/*
 * Room table of scanned stock-in lines, each tied by recordId to a stock_in_record row, so
 * deleting that record deletes its items too. The secondary constructor takes createdAt/updatedAt
 * names and leaves id at 0 so Room generates it on insert.
 */
package com.cyrorio.cyravia.data.local

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "stock_in_item",
    foreignKeys = [
        ForeignKey(
            entity = StockInRecordEntity::class,
            parentColumns = ["id"],
            childColumns = ["recordId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index("recordId")]
)
data class StockInItemEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val recordId: Long,
    val barcode: String,
    val quantity: Int,
    val createTime: Long,
    val updateTime: Long,
    val serverId: Long? = null,
    val storeId: Long = 0,
    val syncStatus: String = "PENDING"
)
{
    // The scan jobs write an item with createdAt/updatedAt for createTime/updateTime.
    constructor(recordId: Long, barcode: String, quantity: Int, createdAt: Long, updatedAt: Long) :
        this(0, recordId, barcode, quantity, createdAt, updatedAt)

    /**
     * Changes only quantity and updateTime; because updatedAt has no default, copy(updatedAt = t)
     * still resolves here and keeps the current quantity.
     */
    fun copy(quantity: Int = this.quantity, updatedAt: Long): StockInItemEntity =
        copy(quantity = quantity, updateTime = updatedAt)
}
