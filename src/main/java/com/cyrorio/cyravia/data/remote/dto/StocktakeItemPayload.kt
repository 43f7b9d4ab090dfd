package com.cyrorio.cyravia.data.remote.dto

/**
 * 盘点条目
 */
data class StocktakeItemPayload(
    val barcode: String,
    val productId: Long? = null,
    val countedQty: Int,
    val bookQty: Int,
    val applied: Boolean = false,
    val delta: Int? = null
)
