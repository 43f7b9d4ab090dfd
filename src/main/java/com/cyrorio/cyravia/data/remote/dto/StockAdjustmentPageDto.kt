/*
 * Holds one page of stock-change items with a total, a hasMore flag and next-before values;
 * pageSize defaults to 20.
 */
package com.cyrorio.cyravia.data.remote.dto

data class StockAdjustmentPageDto(
    val list: List<StockAdjustmentItemDto> = emptyList(),
    val total: Long? = null,
    val hasMore: Boolean = false,
    val nextBeforeMs: Long? = null,
    val nextBeforeId: Long? = null,
    val pageSize: Long = 20
)
