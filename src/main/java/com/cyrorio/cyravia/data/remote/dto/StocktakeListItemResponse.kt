/*
 * Summary row for one stocktake in a list; every field has a default, so omitted values fall back
 * to zero, empty or null.
 */
package com.cyrorio.cyravia.data.remote.dto

data class StocktakeListItemResponse(
    val id: Long = 0,
    val type: String = "",
    val itemCount: Int = 0,
    val diffCount: Int = 0,
    val appliedCount: Int = 0,
    val createdAt: String? = null
)
