/*
 * Request body for a product upsert; only barcode is required, and shelf life defaults to 0 with
 * unit "d".
 */
package com.cyrorio.cyravia.data.remote.dto

data class ProductUpsertRequest(
    val barcode: String,
    val name: String = "",
    val remarkName: String = "",
    val memo: String = "",
    val shelfLifeValue: Int = 0,
    val shelfLifeUnit: String = "d",
    val imageUrl: String? = null,
    val clientOpId: String = "",
    val groupIds: List<Long>? = null,
)
