/*
 * Describes one stock change: delta, quantities before and after, source, operator and creation
 * time.
 */
package com.cyrorio.cyravia.data.remote.dto

/**
 * Every field has a default, and only batchKey and operatorId may be null.
 */
data class StockAdjustmentItemDto(
    val id: Long = 0,
    val barcode: String = "",
    val productName: String = "",
    val delta: Int = 0,
    val beforeQty: Int = 0,
    val afterQty: Int = 0,
    val sourceType: String = "",
    val reason: String = "",
    val remark: String = "",
    val batchKey: String? = null,
    val operatorId: Long? = null,
    val operatorName: String = "",
    val createdAtMs: Long = 0
)
