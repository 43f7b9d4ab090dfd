/*
 * Room row for one stock-out record, holding barcode and quantity totals, store, an optional
 * server id, and a sync status with a client operation id.
 */
package com.cyrorio.cyravia.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room assigns id on insert while it stays 0; the secondary constructor leaves all other fields at
 * their defaults.
 */
@Entity(tableName = "stock_out_record")
data class StockOutRecordEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val createTime: Long,
    val updateTime: Long,
    val barcodeCount: Int = 0,
    val totalQuantity: Int = 0,
    val serverId: Long? = null,
    val storeId: Long = 0,
    val syncStatus: String = "PENDING",
    val clientOpId: String = "",
    val remark: String = ""
)
{
    // The scan-out job builds a new record with createdAt/updatedAt for createTime/updateTime.
    constructor(createdAt: Long, updatedAt: Long, clientOpId: String) :
        this(createTime = createdAt, updateTime = updatedAt, clientOpId = clientOpId)
}
