/*
 * One page of stocktake summaries with the total, defaulting to page 1 of size 20.
 */
package com.cyrorio.cyravia.data.remote.dto

data class StocktakePageResponse(
    val list: List<StocktakeListItemResponse> = emptyList(),
    val total: Long = 0,
    val page: Long = 1,
    val pageSize: Long = 20
)
