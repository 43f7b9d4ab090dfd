/*
 * Room table of stock-in record headers, which stock_in_item rows point to by id. The secondary
 * constructor sets only the two times and clientOpId, leaving id at 0 for Room, both counts at 0
 * and syncStatus "PENDING".
 */
package com.cyrorio.cyravia.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "stock_in_record")
data class StockInRecordEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val createTime: Long,
    val updateTime: Long,
    val barcodeCount: Int = 0,
    val totalQuantity: Int = 0,
    val serverId: Long? = null,
    val storeId: Long = 0,
    val syncStatus: String = "PENDING",
    val clientOpId: String = ""
)
{
    // The scan jobs build a new record with createdAt/updatedAt for createTime/updateTime.
    constructor(createdAt: Long, updatedAt: Long, clientOpId: String) :
        this(createTime = createdAt, updateTime = updatedAt, clientOpId = clientOpId)
}
