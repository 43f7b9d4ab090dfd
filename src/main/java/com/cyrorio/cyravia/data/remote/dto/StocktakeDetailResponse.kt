package com.cyrorio.cyravia.data.remote.dto

/**
 * 盘点详情（分页快照）
 */
data class StocktakeDetailResponse(
    val id: Long = 0,
    val type: String = "",
    val clientRef: String = "",
    val itemCount: Int = 0,
    val diffCount: Int = 0,
    val appliedCount: Int = 0,
    val createdAt: String? = null,
    val page: Long = 1,
    val pageSize: Long = 50,
    val total: Long = 0,
    val items: List<StocktakeItemPayload> = emptyList()
)
