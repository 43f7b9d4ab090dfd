/*
 * Models one shelf-life record row for sync, with dates and timestamps kept as strings.
 */
package com.cyrorio.cyravia.data.remote.dto

/**
 * Only serverId and barcode lack defaults; the rest default to null, zero, unit "d", source
 * "MANUAL", quantity 1 or an empty batchNo.
 */
data class SyncShelfLifeRow(
    val serverId: Long,
    val barcode: String,
    val productId: Long? = null,
    val productionDate: String? = null,
    val expireDate: String? = null,
    val shelfLifeValue: Int = 0,
    val shelfLifeUnit: String = "d",
    val source: String = "MANUAL",
    val quantity: Int = 1,
    val batchNo: String = "",
    val handledAt: String? = null,
    val handledReason: String? = null,
    val handledNote: String? = null,
    val deletedAt: String? = null,
    val updatedAt: String? = null,
)
