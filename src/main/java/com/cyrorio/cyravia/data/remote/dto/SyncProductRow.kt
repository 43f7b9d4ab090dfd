/*
 * Describes one product record exchanged with the sync server, with a default for every field
 * except serverId and barcode.
 */
package com.cyrorio.cyravia.data.remote.dto

/**
 * Both prices are nullable Int values, while stock, threshold and day counts default to zero.
 */
data class SyncProductRow(
    val serverId: Long,
    val barcode: String,
    val name: String = "",
    val remarkName: String = "",
    val memo: String = "",
    val shelfLifeValue: Int = 0,
    val shelfLifeUnit: String = "d",
    val imageUrl: String? = null,
    val archived: Boolean = false,
    val spec: String = "",
    val unit: String = "个",
    val manufacturer: String = "",
    val retailPriceJiao: Int? = null,
    val costPriceJiao: Int? = null,
    val lowStockThreshold: Int = 0,
    val nearExpiryDays: Int = 0,
    val stockQuantity: Int = 0,
    val deletedAt: String? = null,
    val updatedAt: String? = null,
)
